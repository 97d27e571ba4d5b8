/*
 * Writes a CacheStats through an ObjectWriter as two long fields: current cache size under tag 1
 * and maximum cache size under tag 2. The two descriptors are built once in the static block and
 * shared by the single INSTANCE. write casts its arguments, so it needs a CacheStats and an
 * ObjectWriter.
 */
package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes the two cache size fields of {@link CacheStats}.
 */
public final class CacheStatsSerializer implements ExtendedContract {
	public static final CacheStatsSerializer INSTANCE = new CacheStatsSerializer();

	public static final FieldDescriptor currentCacheSizeBytesDescriptor;
	public static final FieldDescriptor maxCacheSizeBytesDescriptor;

	static {
		// Each descriptor maps LongValue.class to its FieldTag inside an unmodifiable copy of the
		// map, so the tag cannot be changed after class loading.
		FieldTag tag1 = new FieldTag(1);
		HashMap longGetters1 = new HashMap<>();
		longGetters1.put(LongValue.class, tag1);
		currentCacheSizeBytesDescriptor = new FieldDescriptor(
			"currentCacheSizeBytes",
			Collections.unmodifiableMap(new HashMap<>(longGetters1))
		);

		FieldTag tag2 = new FieldTag(2);
		HashMap longGetters2 = new HashMap<>();
		longGetters2.put(LongValue.class, tag2);
		maxCacheSizeBytesDescriptor = new FieldDescriptor(
			"maxCacheSizeBytes",
			Collections.unmodifiableMap(new HashMap<>(longGetters2))
		);
	}

	@Override
	public final void write(Object value, Object writer) throws IOException {
		CacheStats stats = (CacheStats) value;
		ObjectWriter objectWriter = (ObjectWriter) writer;
		long currentCacheSizeBytes = stats.currentCacheSizeBytes;
		// The current size is always written before the maximum size.
		objectWriter.writeField(currentCacheSizeBytesDescriptor, currentCacheSizeBytes);
		objectWriter.writeField(maxCacheSizeBytesDescriptor, stats.maxCacheSizeBytes);
	}
}
