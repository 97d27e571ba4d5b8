/*
 * Holds one optional subscription-status string and supplies its kotlinx.serialization serializer,
 * reached through Companion.serializer(). Encoding goes through serialize, which opens a structure
 * and leaves the single element to write$Self. Decoding goes through deserialize, which loops over
 * element indices, records the ones it read in a bit set, and passes that set to the marker
 * constructor, where an absent element falls back to null. The element's serial name is
 * "Subscription status", not the field name, and it is optional, so an empty structure decodes to
 * an instance with a null status.
 */
package com.caltarex.vpn.logger.user;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.BuiltinSerializersKt;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.GeneratedSerializer;
import unnamed.Intrinsics;
import unnamed.PluginExceptionsKt;
import unnamed.PluginHelperInterfacesKt;
import unnamed.SerializationConstructorMarker;
import unnamed.StringSerializer;

@Serializable
@Keep
public final class PremiumProperties {
    /**
     * Lets callers get the serializer without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null means no status. It is also the value used when the element is absent from input or
     * left out of output.
     */
    private final String subscriptionStatus;

	public static final class $serializer implements GeneratedSerializer<PremiumProperties> {
		public static final $serializer INSTANCE;
		/**
		 * One descriptor serves every encode and decode call. It is built once in the static
		 * block.
		 */
		private static final PluginGeneratedSerialDescriptor descriptor;

		private $serializer() {
		}

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The element count 1 must match the number of addElement calls and the index 0 used
			// in deserialize and write$Self.
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.vpn.logger.user.PremiumProperties", serializer, 1);
			// The true flag makes the element optional, which is why deserialize accepts input
			// that lacks it.
			pluginGeneratedSerialDescriptor.addElement("Subscription status", true);
			descriptor = pluginGeneratedSerialDescriptor;
		}


		@Override
		public KSerializer<?>[] childSerializers() {
			// Wraps the string serializer as nullable, matching the nullable decode and encode
			// calls for index 0.
			return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
		}


		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public PremiumProperties deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeDecoder composite = decoder.beginStructure(serialDesc);
			composite.decodeSequentially();
			// bit set of the elements read so far
			int seen = 0;
			boolean reading = true;
			Object subscriptionStatus = null;
			while (reading) {
				// An index of -1 ends the structure, 0 is the only known element, and any other
				// index raises UnknownFieldException.
				int decodeElementIndex = composite.decodeElementIndex(serialDesc);
				if (decodeElementIndex == -1) {
					reading = false;
				} else if (decodeElementIndex == 0) {
					// The earlier value is passed back in, and the assignment keeps the newest
					// read, so a repeated key leaves the value from its last occurrence.
					subscriptionStatus = composite.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, subscriptionStatus);
					seen |= 1;
				} else {
					throw new UnknownFieldException(decodeElementIndex);
				}
			}
			composite.endStructure(serialDesc);
			// Example: input without the key leaves seen at 0, so the constructor chooses null
			// through the bit test rather than trusting the local variable.
			return new PremiumProperties(seen, (String) subscriptionStatus, null);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, PremiumProperties value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeEncoder composite = encoder.beginStructure(serialDesc);
			PremiumProperties.write$Self(value, composite, serialDesc);
			composite.endStructure(serialDesc);
		}
	}

    public PremiumProperties(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * In this default-argument form, bit 1 of mask means the caller omitted the status and it
     * becomes null. For example, mask 1 with any string still yields null, while mask 0 keeps the
     * string.
     */
    public PremiumProperties(String subscriptionStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : subscriptionStatus);
    }

    /**
     * Behaves the same as passing a null status directly.
     */
    public PremiumProperties() {
        this(null, 1, null);
    }

    public static void getSubscriptionStatus$annotations() {
    }

    public static final class Companion {
        public final KSerializer<PremiumProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final String getSubscriptionStatus() {
        return this.subscriptionStatus;
    }

    /**
     * Only deserialize calls this. Bit 1 of seen chooses between the decoded status and the null
     * default.
     */
    public PremiumProperties(int seen, String subscriptionStatus, SerializationConstructorMarker marker) {
        // no element is required
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.subscriptionStatus = null;
        } else {
            this.subscriptionStatus = subscriptionStatus;
        }
    }

    public static final void write$Self(PremiumProperties self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes the status when the format asks for defaults or the status is non-null. Otherwise
        // the structure is left empty, which deserialize accepts because the element is optional.
        if (output.shouldEncodeElementDefault(serialDesc) || self.subscriptionStatus != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.subscriptionStatus);
        }
    }
}
