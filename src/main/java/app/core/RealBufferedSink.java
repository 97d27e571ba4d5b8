/*
 * Buffers writes in front of a Sink: each write method appends to an in-memory Buffer, then
 * emitCompleteSegments pushes whole segments downstream and leaves any partial tail buffered.
 * flush pushes every remaining byte and flushes the sink; close does the same once, then closes
 * the sink and marks this object closed. Each write method and flush checks the closed flag first
 * and throws IllegalStateException once it is set.
 */
package app.core;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class RealBufferedSink implements BufferedSink {
    public final Buffer buffer;
    /**
     * Set only by close(); once true, writes and flush throw and isOpen reports false.
     */
    public boolean closed;
    public final Sink sink;

    public RealBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        // Bytes wait here until a complete segment forms or flush or close runs.
        this.buffer = new Buffer();
    }

    @Override
    public final Buffer buffer() {
        return this.buffer;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
            return;
        }
        throw new IllegalStateException("closed".toString());
    }

    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            // Counts only full segments, so a trailing partial segment stays buffered; with one
            // full and one partial segment, only the full one's bytes go to the sink.
            long completeSegmentByteCount = buffer.completeSegmentByteCount();
            if (completeSegmentByteCount > 0) {
                this.sink.write(buffer, completeSegmentByteCount);
            }
            // Returns this so writes can be chained.
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink write(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!this.closed) {
            this.buffer.write(source, 0, source.length);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (!this.closed) {
            this.buffer.write(byteString);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink writeDecimalLong(long v) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(v);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink writeLong(long v) {
        if (!this.closed) {
            this.buffer.writeLong(v);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final Timeout timeout() {
        // The wrapper has no timeout of its own and reports the underlying sink's.
        return this.sink.timeout();
    }

    public final String toString() {
        // Example: wrapping a sink whose text is X yields buffer(X).
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "source");
        if (!this.closed) {
            // Returns the count the buffer reports taking from byteBuffer, not the number of bytes
            // sent downstream.
            int write = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return write;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedSink write(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!this.closed) {
            this.buffer.write(source, offset, byteCount);
            emitCompleteSegments();
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final void close() {
        try {
            Throwable thrown;
            Sink sink = this.sink;
            // A repeated close returns at once without touching the sink.
            if (this.closed) {
                return;
            }
            // Flush what is buffered, then close the sink, keeping the first failure
            try {
                Buffer buffer = this.buffer;
                long size = buffer.size;
                if (size > 0) {
                    sink.write(buffer, size);
                }
                thrown = null;
            } catch (Throwable e) {
                thrown = e;
            }
            // The sink is closed even when the final write failed; a close failure is dropped if a
            // write failure was already recorded.
            try {
                sink.close();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                }
            }
            // closed is set before rethrowing, so a failed close still leaves the object closed.
            this.closed = true;
            if (thrown != null) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // Rethrows the recorded failure unchanged, checked exceptions included, because close
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            // Unlike emitCompleteSegments, flush writes every buffered byte, including a partial
            // segment, before flushing the sink.
            long size = buffer.size;
            Sink sink = this.sink;
            if (size > 0) {
                sink.write(buffer, size);
            }
            sink.flush();
            return;
        }
        throw new IllegalStateException("closed".toString());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
