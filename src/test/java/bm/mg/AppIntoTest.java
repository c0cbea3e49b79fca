/*
 * Starts the application and checks that a visible MainWindow exists and that AppInto.driver is
 * running.
 */
package bm.mg;

import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.Test;

public class AppIntoTest {

    @Test
    public void startShowsTheMainWindowAndRunsTheDriver() throws Exception {
        AppInto.main(new String[0]);
        // Waiting on an empty task lets work that main queued on the event thread finish first.
        EventQueue.invokeAndWait(() -> { });

        boolean shown = false;
        for (Frame frame : Frame.getFrames()) {
            shown |= frame instanceof MainWindow && frame.isVisible();
        }
        assertTrue(shown);
        assertTrue(AppInto.driver.isAlive());
    }
}
