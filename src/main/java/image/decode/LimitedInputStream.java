/*
 * Delegating stream whose available() reports a fixed large count until a read returns -1, and
 * zero after that. Reads, skip and close all go straight to the wrapped stream.
 */
package image.decode;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream
{
    public final InputStream wrapped;

    /**
     * 2^30 bytes. It does not shrink as bytes are read; only end of stream resets it.
     */
    public int available = 1073741824;

    /**
     * Only the -1 end marker changes state; byte counts pass through untouched.
     */
    public final int recordRead(int read) {
        if (read == -1)
            available = 0;
        return read;
    }

    public LimitedInputStream(InputStream wrapped)
    {
        this.wrapped = wrapped;
    }

    @Override
    public int available() {
        return available;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public int read() throws IOException {
        return recordRead(wrapped.read());
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping never updates the reported count, even when it passes the end.
        return wrapped.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return recordRead(wrapped.read(b));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return recordRead(wrapped.read(b, off, len));
    }
}
