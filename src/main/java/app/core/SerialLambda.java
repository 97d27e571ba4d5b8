package app.core;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The descriptors of the JSON element kinds (DispatchLambda case 10); {@link #kind} picks one.
 */
public final class SerialLambda implements Function0<SerialDescriptor> {
    public final int kind;

    public SerialLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final SerialDescriptor invoke() {
        switch (this.kind) {
            case 20:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 21:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 22:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 23:
                return JsonObject.Companion.serializer().getDescriptor();
            case 24:
                return JsonArray.Companion.serializer().getDescriptor();
            default:
                throw new IllegalStateException("No descriptor for kind " + this.kind);
        }
    }
}
