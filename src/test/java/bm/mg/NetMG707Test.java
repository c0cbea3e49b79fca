/*
 * Points NetMG707 at a loopback socket that listens but never accepts or replies. It expects
 * RequestState to return an empty string and succeeded to stay false.
 */
package bm.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class NetMG707Test {

    @Test
    public void requestStateWithoutAReachableDeviceIsEmpty() throws Exception {
        // Port 0 picks a free port and the backlog is 1.
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            NetMG707 net = new NetMG707("127.0.0.1", device.getLocalPort());
            assertEquals("", net.RequestState());
            assertFalse(net.succeeded);
        }
    }
}
