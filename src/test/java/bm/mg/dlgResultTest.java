/*
 * Shows text through ViewResult and reads it back from the dialog's text area.
 */
package bm.mg;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

public class dlgResultTest {

    @Test
    public void viewResultShowsTheTextInTheTextArea() throws Exception {
        EventQueue.invokeAndWait(() -> {
            dlgResult dialog = new dlgResult(new JFrame(), true);
            dialog.ViewResult("measured 12.5");

            // Relies on the first component in the content pane being a scroll pane whose view is
            // the text area; another layout would make these casts fail.
            JScrollPane scrollPane = (JScrollPane) dialog.getContentPane().getComponent(0);
            assertEquals("measured 12.5", ((JTextArea) scrollPane.getViewport().getView()).getText());
            dialog.dispose();
        });
    }
}
