/*
 * Writes a single fixed entry to the given sink: code 8 with a null payload.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ByteStreamWriter extends StreamWritable {

    @Override
    public final void write(ByteSink byteSink) {
        Intrinsics.checkNotNullParameter(byteSink, "stream");
        byteSink.writeEntry(8, null);
    }
}
