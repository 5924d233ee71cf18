/*
 * Reads a response body of known byte length from an HTTP codec, never handing out more than
 * bytesRemaining bytes. When the count reaches zero, at construction or after a read, it signals
 * responseBodyComplete. An early end of stream stops new exchanges on the connection and raises
 * ProtocolException. close tries to drain leftover bytes so the connection can stay in use, and
 * otherwise stops new exchanges on it.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends AbstractSource {

    public final HttpStreamCodec source;

    public long bytesRemaining;

    @Override
    public final long read(long byteCount, DataBuffer sink) {

        try {

            // Acts as a null check on sink.
            sink.getClass();

            if (byteCount < 0) {

                Failures.illegalArgument(HashUtils.concat("byteCount < 0: ", byteCount));

                return 0L;
            }

            if (closed) {

                Failures.illegalState("closed");

                return 0L;
            }

            // Once the declared length is consumed, end of stream is reported without reading the
            // underlying source.
            if (bytesRemaining == 0) {

                return -1L;
            }

            // Caps the request at the bytes left, so 10 remaining and 8192 requested reads at most
            // 10.
            long read = super.read(Math.min(bytesRemaining, byteCount), sink);

            // The source ended before the declared length, so the body is completed and the
            // connection stops taking new exchanges before throwing.
            if (read == -1L) {

                source.connection.noNewExchanges();

                ProtocolException exception = new ProtocolException("unexpected end of stream");

                responseBodyComplete();

                throw exception;
            }

            bytesRemaining -= read;

            if (bytesRemaining == 0) {

                responseBodyComplete();
            }

            return read;
        }
        catch (Throwable throwable) {

            // Checked exceptions pass through unchanged instead of being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final void close() {

        if (closed) return;

        if (bytesRemaining != 0) {

            boolean discarded = false;

            try {

                // Tries to read and drop the rest of the body so that the body ends normally.
                discarded = IoUtils.discard(this, 100);
            }
            catch (Exception exception) {

                // An I/O error while draining leaves the stream undiscarded
                if (!(exception instanceof IOException)) throw rethrowUnchecked(exception);
            }

            // An undrained body leaves the connection in an unknown position, so it takes no new
            // exchanges.
            if (!discarded) {

                source.connection.noNewExchanges();
                responseBodyComplete();
            }
        }

        closed = true;
    }

    public FixedLengthSource(HttpStreamCodec s, long remaining) {
        super(s);

        this.source = s;
        this.bytesRemaining = remaining;

        // A zero-length body is complete before any read.
        if (remaining == 0) responseBodyComplete();
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T { throw (T)exception; }
}
