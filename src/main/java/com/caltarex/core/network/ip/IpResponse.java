/*
 * Holds a country name, a country code and an IP string, and converts them to and from a
 * kotlinx.serialization format. The nested $serializer describes three elements in index order:
 * countryName, countryCode, ip. It writes them through write$Self and reads them in deserialize,
 * which records each decoded index in a bit mask. That mask goes to the marker constructor, which
 * rejects input without ip and turns absent country fields into null. Companion.serializer returns
 * the single $serializer instance.
 */
package com.caltarex.core.network.ip;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import app.core.RuntimeHelpers;

@Serializable
@Keep
public final class IpResponse {
    private final String countryCode;
    private final String countryName;
    private final String ip;
    public static final Companion Companion = new Companion();

    /**
     * Stores the three values as given, without checks. Both country fields may be null.
     */
    public IpResponse(String countryName, String countryCode, String ip) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.ip = ip;
    }

    // Bit mask: 1 = countryName, 2 = countryCode, 4 = ip (required)
    public IpResponse(int seenFields, String countryName, String countryCode, String ip, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 4 is set only when deserialize read element 2, so any input without ip stops here.
        // The library helper throws a missing-field exception built from the descriptor.
        if (4 != (seenFields & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 4, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Example: input carrying only ip gives seenFields 4. Both tests below then find their
        // bits clear, and both country fields become null.
        if ((seenFields & 1) == 0) {
            this.countryName = null;
        } else {
            this.countryName = countryName;
        }
        if ((seenFields & 2) == 0) {
            this.countryCode = null;
        } else {
            this.countryCode = countryCode;
        }
        this.ip = ip;
    }

    // Bit mask: 1 = countryName defaulted, 2 = countryCode defaulted
    public IpResponse(String countryName, String countryCode, String ip, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: defaultsMask 3 replaces both country arguments with null, and mask 2 keeps
        // countryName but nulls countryCode. ip is always passed through unchanged.
        this((defaultsMask & 1) != 0 ? null : countryName, (defaultsMask & 2) != 0 ? null : countryCode, ip);
    }

    /**
     * Runs between beginStructure and endStructure in $serializer.serialize. The element indices
     * here must match the descriptor order.
     */
    public static final void write$Self$application_core_release(IpResponse ipResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // A null country field is skipped unless the encoder asks for defaults, so its key is left
        // out of the output. Decoding then leaves bit 1 or 2 clear and restores null, so the value
        // round-trips.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || ipResponse.countryName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, ipResponse.countryName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || ipResponse.countryCode != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, ipResponse.countryCode);
        }
        // ip is required, so it is always written as a plain string element.
        compositeEncoder.encodeStringElement(serialDescriptor, 2, ipResponse.ip);
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getIp() {
        return this.ip;
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // The third argument is the element count. The addElement calls assign indices 0, 1
            // and 2 in call order, and the boolean marks the country fields optional and ip
            // required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.core.network.ip.IpResponse", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("countryName", true);
            pluginGeneratedSerialDescriptor.addElement("countryCode", true);
            pluginGeneratedSerialDescriptor.addElement("ip", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return RuntimeHelpers.EMPTY_SERIALIZERS;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, IpResponse value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            IpResponse.write$Self$application_core_release(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (IpResponse) value);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public IpResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String countryName = null;
            String countryCode = null;
            String ip = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order, and each one sets its own bit. A repeated key
                // overwrites the earlier value, which is passed in as the previous value.
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's signal that no elements remain.
                if (elementIndex == -1) {
                    reading = false;
                } else if (elementIndex == 0) {
                    countryName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, countryName);
                    seenFields |= 1;
                } else if (elementIndex == 1) {
                    countryCode = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, countryCode);
                    seenFields |= 2;
                } else if (elementIndex == 2) {
                    ip = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else {
                    // Any index above 2 is not in this descriptor, so decoding is aborted.
                    throw new UnknownFieldException(elementIndex);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Required-field checks happen in the constructor, after endStructure has finished the
            // structure.
            return new IpResponse(seenFields, countryName, countryCode, ip, (SerializationConstructorMarker) null);
        }
    }

    /**
     * Gives callers the serializer without their referencing the nested class.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
