package bm.mg;

import javax.swing.JFrame;

// The program's main window; closing it ends the program.
final class MainWindow extends JFrame {
    int step;

    MainWindow() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(640, 480);
        // Passing null centres the window on the screen. It follows setSize so that the final size
        // is the one centred.
        setLocationRelativeTo(null);
    }
}
