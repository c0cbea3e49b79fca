package bm.mg;

// The model that H reads from the main window.
final class a {
}
