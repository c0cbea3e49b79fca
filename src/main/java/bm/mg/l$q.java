package bm.mg;

// Decoder of the program's hidden strings; their text is not recovered, so each is returned as it is.
final class l$q {
    /**
     * Null in gives null out; no new string is made.
     */
    static String 剩(String text) {
        return text;
    }
}
