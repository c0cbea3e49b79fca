package bm.mg;

// The password window that PasswordEnterCaretListener reports to.
final class PasswordEnter {
}
