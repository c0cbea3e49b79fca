package bm.mg;

// Decoder of the program's hidden strings; their text is not recovered, so each is returned as it is.
final class AppInto$b {
    /**
     * Returns its argument unchanged; null stays null.
     */
    static String 狅(String text) {
        return text;
    }
}
