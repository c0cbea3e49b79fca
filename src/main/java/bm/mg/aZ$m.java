/*
 * Tees a stream: whichever read method the caller uses, the bytes pass through the three-argument
 * read, which hands each filled range to sink.䙉 before returning the count.
 */
package bm.mg;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Passes every chunk of bytes read on to the given sink.
public class aZ$m extends FilterInputStream {
    bj$bc sink;
    private byte[] single = new byte[1];

    public aZ$m(InputStream stream, bj$bc sink) {
        super(stream);
        this.sink = sink;
    }

    public synchronized int read() throws IOException {
        // The mask turns a byte such as 0xFF into 255, not -1, which would mean end of stream.
        return this.read(this.single, 0, 1) == -1 ? -1 : this.single[0] & 255;
    }

    public boolean markSupported() {
        return false;
    }

    public int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        // A count of -1 at end of stream, or 0, is never passed to the sink.
        if (count > 0) {
            this.sink.䙉(buffer, offset, count);
        }

        return count;
    }
}
