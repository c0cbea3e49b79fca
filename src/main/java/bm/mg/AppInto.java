package bm.mg;

import java.awt.EventQueue;

// The program's start: runs the serial driver and shows the main window.
public final class AppInto {
    static Driver driver;

    public static void main(String[] args) {
        driver = new Driver();
        driver.start();
        EventQueue.invokeLater(new F());
    }
}
