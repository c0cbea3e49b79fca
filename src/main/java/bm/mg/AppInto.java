package bm.mg;

import java.awt.EventQueue;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.pushingpixels.substance.api.SubstanceLookAndFeel;
import org.pushingpixels.substance.api.skin.BusinessSkin;

// The program's start: sets the kept Substance skin, runs the serial driver and shows the main window.
public final class AppInto {
    /**
     * A relative path, resolved against the working directory.
     */
    static final String SETTINGS = "settings.properties";

    static Driver driver;

    public static void main(String[] args) throws Exception {
        final Properties settings = new Properties();
        // A missing or unreadable settings file leaves the defaults in place.
        try (InputStream in = new FileInputStream(SETTINGS)) {
            settings.load(in);
        } catch (IOException none) {
        }
        // SkinSaver keeps the skin's class name under this key
        final String skin = settings.getProperty(z$q.骴(""), BusinessSkin.class.getName());
        // Blocks until the skin is set, so the window queued below is built with it.
        EventQueue.invokeAndWait(() -> SubstanceLookAndFeel.setSkin(skin));
        Runtime.getRuntime().addShutdownHook(new SkinSaver(settings, SETTINGS));

        driver = new Driver();
        driver.start();
        EventQueue.invokeLater(new ShowMainWindow());
    }
}
