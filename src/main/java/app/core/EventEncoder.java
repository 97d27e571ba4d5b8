/*
 * Serializes an EventData into an EncoderContext as two fields, eventsDroppedCount and reason,
 * using descriptors that the static initializer builds once and shares across calls.
 */
package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class EventEncoder implements ExtendedContract {
    public static final EventEncoder INSTANCE;
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        EventEncoder eventEncoder = new EventEncoder();
        INSTANCE = eventEncoder;
        // Each descriptor carries a ProtoEncoder, built with 1 here and 3 for reason, keyed by the
        // extension class in its property map.
        ProtoEncoder protoEncoder = new ProtoEncoder(1);
        HashMap hashMap = new HashMap();
        hashMap.put(ExtendedContract$Extension.class, protoEncoder);
        // The map is copied before being wrapped as unmodifiable, so later changes to hashMap
        // would not reach the descriptor.
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap(hashMap)));
        ProtoEncoder reasonEncoder = new ProtoEncoder(3);
        HashMap reasonProperties = new HashMap();
        reasonProperties.put(ExtendedContract$Extension.class, reasonEncoder);
        reasonDescriptor = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap(reasonProperties)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be an EventData and context an EncoderContext, or the casts throw
        // ClassCastException; the count goes through encodeLong and the reason through the generic
        // add.
        EventData eventData = (EventData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.encodeLong(eventsDroppedCountDescriptor, eventData.eventsDroppedCount);
        encoderContext.add(reasonDescriptor, eventData.reason);
    }
}
