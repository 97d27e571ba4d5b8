/*
 * Holds a country name, a country code and an IP address, and makes them serializable with
 * kotlinx.serialization. Decoding goes through $serializer.deserialize, which collects the three
 * strings plus a bitmask of the ones seen. It then calls the marker constructor, which rejects
 * incomplete input. Encoding goes through serialize, which opens a structure and lets write$Self
 * write the fields at indexes 0, 1 and 2. The descriptor and serializer are built once in a static
 * block and shared, and Companion.serializer returns that single instance.
 */
package com.caltarex.core.country;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.core.ResultKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

@Keep
@Serializable
public final class CountryResponse {
    public static final Companion Companion = new Companion();
    private final String countryCode;
    private final String countryName;
    private final String ip;

    public CountryResponse(int seen, String countryName, String countryCode, String ip, SerializationConstructorMarker serializationConstructorMarker) {
        // Each field sets one bit (name 1, code 2, ip 4), so all three present gives 7. With only
        // the name and ip, seen is 5, 5 & 7 is not 7, and a missing-field exception is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.ip = ip;
    }

    public CountryResponse(String countryName, String countryCode, String ip) {
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.ip = ip;
    }

    public static final void write$Self$application_core_release(CountryResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        String countryName = self.countryName;
        // The output must be a JsonEncoder for this cast to succeed, so this path serves JSON
        // encoding only.
        JsonEncoder jsonEncoder = (JsonEncoder) output;
        jsonEncoder.encodeStringElement(serialDesc, 0, countryName);
        jsonEncoder.encodeStringElement(serialDesc, 1, self.countryCode);
        jsonEncoder.encodeStringElement(serialDesc, 2, self.ip);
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
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The order of the elements here fixes indexes 0 to 2, which both deserialize and
            // write$Self use. The false flag marks each element as not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.core.country.CountryResponse", $serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("countryName", false);
            pluginGeneratedSerialDescriptor.addElement("countryCode", false);
            pluginGeneratedSerialDescriptor.addElement("ip", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer per element, in descriptor order.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final CountryResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int decodeElementIndex;
            String countryName = null;
            String countryCode = null;
            String ip = null;
            int seen = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 means no more elements. A repeated key overwrites the earlier value and
                // leaves its bit set.
                decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    countryName = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    countryCode = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (decodeElementIndex != 2) {
                        // Any index beyond the three known elements fails decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    ip = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Fields never seen arrive here as null; it is the constructor's seen check that
            // rejects them.
            return new CountryResponse(seen, countryName, countryCode, ip, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, CountryResponse countryResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(countryResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // The structure is begun before write$Self and ended after it, so all three fields
            // land inside one object.
            CountryResponse.write$Self$application_core_release(countryResponse, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value that is not a CountryResponse fails
            // the cast.
            serialize(encoder, (CountryResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the shared empty array.
            return ResultKt.EMPTY_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
