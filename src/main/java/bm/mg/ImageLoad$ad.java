package bm.mg;

import java.util.zip.Inflater;

// Inflates a compressed resource stream of bj$bc; nothing is decrypted.
final class ImageLoad$ad extends Inflater {
    ImageLoad$ad(bj$bc stream) {
    }
}
