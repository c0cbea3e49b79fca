/*
 * Tests Driver against a fresh pseudo-terminal pair for each test. The driver opens one end and
 * the test reads and writes raw bytes at the other through jssc. The tests cover framing, holding
 * a queued command until a reply arrives, a reply timeout that clears the queue, raw logo data,
 * and sending nothing on a closed port.
 */
package bm.mg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jssc.SerialPort;
import jssc.SerialPortTimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The device is the far end of a socat pty pair.
public class DriverTest {
    private File dir;
    private Process socat;
    private SerialPort device;
    private Driver driver;
    private final CountDownLatch timedOut = new CountDownLatch(1);

    @Before
    public void openThePair() throws Exception {
        dir = Files.createTempDirectory("pty").toFile();
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + dir + "/driver",
                "pty,raw,echo=0,link=" + dir + "/device").start();
        // Waits up to 50 × 100 ms for socat to create both links.
        for (int i = 0; i < 50 && !(new File(dir, "driver").exists() && new File(dir, "device").exists()); i++) {
            Thread.sleep(100);
        }
        device = new SerialPort(dir + "/device");
        device.openPort();
        driver = new Driver();
        // A driver thread still blocked after a test cannot keep the JVM running.
        driver.setDaemon(true);
        // noReplyTimesOutAndClearsTheQueue expects this callback to be run once a reply times out.
        assertTrue(driver.openPort(dir + "/driver", 0, timedOut::countDown));
    }

    @After
    public void closeThePair() throws Exception {
        driver.closePort();
        device.closePort();
        socat.destroy();
        socat.waitFor();
    }

    private byte[] read(int count) throws Exception {
        return device.readBytes(count, 2000);
    }

    private void assertNothingArrives() throws Exception {
        try {
            // Reaching fail means a byte arrived within 500 ms; the timeout exception is the
            // passing path.
            fail("unexpected " + driver.bytesToHexString(device.readBytes(1, 500)));
        } catch (SerialPortTimeoutException expected) {
        }
    }

    @Test
    public void commandIsFramedWithDleDoubledAndChecksummed() throws Exception {
        driver.SendCommand(new byte[] {0x04, 0x10, 0x05});
        driver.start();
        // 0x10 is sent twice inside the frame. The checksum is 0x100 − (0x04 + 0x10 + 0x05) =
        // 0x100 − 0x19 = 0xE7, with the doubled byte counted once.
        assertArrayEquals(new byte[] {0x10, 0x02, 0x04, 0x10, 0x10, 0x05, (byte) 0xE7, 0x10, 0x03}, read(9));
    }

    @Test
    public void nextCommandWaitsForTheReply() throws Exception {
        driver.SendCommand(new byte[] {0x04, 0x01});
        driver.SendCommand(new byte[] {0x04, 0x02});
        driver.start();
        assertArrayEquals(new byte[] {0x10, 0x02, 0x04, 0x01, (byte) 0xFB, 0x10, 0x03}, read(7));
        // The second command stays queued until the device replies.
        assertNothingArrives();

        // The reply frame; once it arrives, the second command goes out with checksum 0x100 − 0x06
        // = 0xFA.
        device.writeBytes(new byte[] {0x10, 0x02, 0x04, 0x10, 0x10, 0x10, 0x03});
        assertArrayEquals(new byte[] {0x10, 0x02, 0x04, 0x02, (byte) 0xFA, 0x10, 0x03}, read(7));
    }

    // The UI thread queues commands while the driver thread takes them off the queue.
    @Test
    public void queueingWhileTheDriverSendsKeepsBothRunning() throws Exception {
        driver.start();
        byte[] command = {0x04, 0x01};
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            // For about 1.5 s, each round writes a 0x10 0x03 pair to the driver and queues 100000
            // commands; only the driver thread's survival is checked.
            device.writeBytes(new byte[] {0x10, 0x03});
            for (int i = 0; i < 100000; i++) {
                driver.SendCommand(command);
            }
        }
        assertTrue(driver.isAlive());
        driver.interrupt();
    }

    @Test
    public void noReplyTimesOutAndClearsTheQueue() throws Exception {
        driver.SendCommand(new byte[] {0x04, 0x00});
        driver.SendCommand(new byte[] {0x05, 0x00});
        driver.start();
        // Only the first command's frame is sent.
        assertEquals(7, read(7).length);

        // With no reply, the callback must run within 3 s, and the dropped second command must
        // never be sent.
        assertTrue(timedOut.await(3, TimeUnit.SECONDS));
        assertNothingArrives();
    }

    @Test
    public void testCommandAndLogoChecksum() throws Exception {
        // No start() here, so TestComand writes its frame directly, with checksum 0x100 − 0x07 =
        // 0xF9.
        driver.TestComand();
        assertArrayEquals(new byte[] {0x10, 0x02, 0x04, 0x03, (byte) 0xF9, 0x10, 0x03}, read(7));

        driver.Logo2ProcessFREE(new byte[] {0x01, 0x02, (byte) 0xF0});
        // Logo data is sent unframed, with 0x0D appended.
        assertArrayEquals(new byte[] {0x01, 0x02, (byte) 0xF0, 0x0D}, read(4));
    }

    @Test
    public void closedOrMissingPortSendsNothing() throws Exception {
        // Opening a path with nothing behind it reports false.
        assertFalse(new Driver().openPort(dir + "/missing", 0, timedOut::countDown));
        assertTrue(driver.closePort());
        driver.TestComand();
        assertNothingArrives();
    }
}
