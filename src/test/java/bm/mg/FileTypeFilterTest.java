/*
 * Checks that the chooser filter accepts a directory.
 */
package bm.mg;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class FileTypeFilterTest {

    @Test
    public void acceptsADirectory() throws Exception {
        assertTrue(new FileTypeFilter().accept(Files.createTempDirectory("chooser").toFile()));
    }
}
