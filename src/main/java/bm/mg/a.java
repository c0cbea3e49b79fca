package bm.mg;

// The model that SendSequence reads from the main window.
final class a {
}
