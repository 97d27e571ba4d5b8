package app.core;

public final class ByteStreamWriter extends StreamWritable {

    @Override
    public final void write(ByteSink byteSink) {
        KotlinIntrinsics.checkNotNullParameter(byteSink, "stream");
        // Writes exactly one entry, 8 with a null value, and nothing else.
        byteSink.writeEntry(8, null);
    }
}
