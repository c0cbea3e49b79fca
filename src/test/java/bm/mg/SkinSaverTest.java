/*
 * Sets a skin, runs SkinSaver against a temporary properties file, and reloads the file to find
 * the skin's class name among its values.
 */
package bm.mg;

import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;
import org.pushingpixels.substance.api.SubstanceLookAndFeel;
import org.pushingpixels.substance.api.skin.GraphiteSkin;

public class SkinSaverTest {

    @Test
    public void keepsTheCurrentSkinsClassName() throws Exception {
        // The skin is set on the event thread and awaited, so it is in effect before run() reads
        // it.
        EventQueue.invokeAndWait(() -> SubstanceLookAndFeel.setSkin(new GraphiteSkin()));
        File file = File.createTempFile("settings", ".properties");
        file.deleteOnExit();

        new SkinSaver(new Properties(), file.getPath()).run();

        Properties kept = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            kept.load(in);
        }
        // Only a value is checked, so the key it is saved under can change.
        assertTrue(kept.containsValue(GraphiteSkin.class.getName()));
    }
}
