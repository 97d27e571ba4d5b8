/*
 * Encodes a value to JSON with the given serializer, choosing a streaming writer when the format's
 * config asks for one.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonSerialization {
    private static final int HIGH_SURROGATE_HEADER = 55232;
    private static final int LOW_SURROGATE_HEADER = 56320;
    private static final int SINGLE_CHAR_MAX_CODEPOINT = 65535;

    /**
     * Starts in object mode and passes the StreamEncoder an array with one empty slot per
     * EncodeMode entry.
     */
    public static final void encode(JsonFormat json, JsonDescriptor jsonDescriptor, KSerializer kSerializer, Object obj) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(kSerializer, "serializer");
        EncodeMode encodeMode = EncodeMode.OBJ;
        StreamEncoder[] encoderArr = new StreamEncoder[EncodeMode.entries.getSize()];
        // The descriptor goes to either writer; streamed formats get JsonStreamWriter, which also
        // takes the format.
        JsonWriter jsonStreamWriter = json.config.streamed ? new JsonStreamWriter(jsonDescriptor, json) : new JsonWriter(jsonDescriptor);
        new StreamEncoder(jsonStreamWriter, json, encodeMode, encoderArr).encode(kSerializer, obj);
    }
}
