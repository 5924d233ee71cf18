/*
 * Presents a BufferedSource as a java.io.InputStream. Reads are served from the source's buffer.
 * When the buffer is empty, up to 8192 bytes are first requested from upstream, and an upstream -1
 * is reported as end of stream. After the source is closed, read and available call
 * ErrorUtils.fail("closed").
 */
package unnamed;

import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    public final BufferedSource source;

    public SourceInputStream(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final int read() {
        final Buffer source = this.source.buffer;
        if (!this.source.closed) {
            if (source.size == 0L && this.source.upstream.read(8192L, source) == -1L) {
                return -1;
            }
            // Masking maps the signed byte to 0..255, so byte -1 becomes 255 and cannot be
            // mistaken for the end-of-stream -1.
            return source.readByte() & 0xFF;
        }
        ErrorUtils.fail("closed");
        return 0;
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) {
        array.getClass();
        final Buffer source = this.source.buffer;
        if (!this.source.closed) {
            // Offset and count are validated against the array before any upstream read happens.
            BitmapUtils.checkOffsetAndCount(array.length, n, n2);
            if (source.size == 0L && this.source.upstream.read(8192L, source) == -1L) {
                return -1;
            }
            return source.read(array, n, n2);
        }
        ErrorUtils.fail("closed");
        return 0;
    }

    @Override
    public final String toString() {
        return this.source + ".inputStream()";
    }

    @Override
    public final void close() {
        source.close();
    }

    @Override
    public final int available() {
        if (!this.source.closed) {
            // Counts only bytes already buffered, capped at Integer.MAX_VALUE, and never reads
            // upstream.
            return (int)Math.min(source.buffer.size, Integer.MAX_VALUE);
        } else {
            ErrorUtils.fail("closed");
            return 0;
        }
    }
}
