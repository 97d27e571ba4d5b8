/*
 * Holds one optional nested experiment setting and converts it to and from kotlinx.serialization
 * formats. Decoding goes through $serializer.deserialize, which reads elements by index, records
 * the ones it saw in a bit mask, and passes the mask and values to the mask constructor. A missing
 * "trialReminder" element leaves the field null. Encoding goes through $serializer.serialize,
 * which opens a structure, lets write$Self$browser_core_release write the element and then closes
 * the structure. The Companion hands out the single shared serializer instance, and an instance
 * cannot change once it is built.
 */
package com.caltarex.browser.core.config;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.core.ResultKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

@Keep
@Serializable
public final class ExperimentsConfig {
    /**
     * Lets callers reach serializer() without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null means no experiment is configured. It is also the value every constructor path uses
     * when none is supplied.
     */
    private final ExperimentConfig trialReminderExperiment;

    // Used by the serializer: bit n of the mask is set when element n was present in the input.
    public ExperimentsConfig(int i, ExperimentConfig experimentConfig, SerializationConstructorMarker serializationConstructorMarker) {
        // When bit 0 is clear, "trialReminder" was absent from the input, so null is used in place
        // of the passed argument.
        if ((i & 1) == 0) {
            this.trialReminderExperiment = null;
        } else {
            this.trialReminderExperiment = experimentConfig;
        }
    }

    public ExperimentsConfig() {
        // Mask 1 marks the only argument as omitted, so the bridge constructor substitutes null.
        this(null, 1, null);
    }

    public ExperimentsConfig(ExperimentConfig experimentConfig) {
        this.trialReminderExperiment = experimentConfig;
    }

    public ExperimentsConfig(ExperimentConfig experimentConfig, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: bit 0 of i set means the argument was omitted. For example, (x,
        // 1, null) builds an instance holding null whatever x is, while (x, 0, null) keeps x.
        this((i & 1) != 0 ? null : experimentConfig);
    }

    public final ExperimentConfig getTrialReminderExperiment() {
        return this.trialReminderExperiment;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Element 0 is wrapped with getNullable so an explicit null in the input decodes
            // instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ExperimentConfig.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return ResultKt.EMPTY_SERIALIZERS;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The third argument is the element count and must match the number of addElement
            // calls below. The serial name is the fully qualified class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.browser.core.config.ExperimentsConfig", serializer, 1);
            // The serial key "trialReminder" differs from the property name, so input must use
            // this key. Passing true marks the element optional, so its absence is not an error.
            pluginGeneratedSerialDescriptor.addElement("trialReminder", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public ExperimentsConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            ExperimentConfig experimentConfig = null;
            boolean z = true;
            int i = 0;
            // Loops until decodeElementIndex returns -1, which is the library's end-of-structure
            // marker.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    // Only index 0 is declared, so any other index is rejected rather than
                    // skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The earlier value is passed as the old value, so a repeated key replaces
                    // what was read before.
                    experimentConfig = (ExperimentConfig) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ExperimentConfig.$serializer.INSTANCE, experimentConfig);
                    // Sets bit 0 so the constructor keeps the decoded value even when that value
                    // is null.
                    i = 1;
                }
            }
            // endStructure must follow the loop so the decoder can finish reading the structure.
            beginStructure.endStructure(serialDescriptor);
            return new ExperimentsConfig(i, experimentConfig, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, ExperimentsConfig experimentsConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(experimentsConfig, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Writing elements is delegated so the default-skipping rule lives in one method.
            // beginStructure must come before it and endStructure after it.
            ExperimentsConfig.write$Self$browser_core_release(experimentsConfig, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the KSerializer interface. Passing an object of another type
            // throws ClassCastException.
            serialize(encoder, (ExperimentsConfig) o);
        }
    }

    /**
     * Empty holder that only carries the property's annotations.
     */
    public static void getTrialReminderExperiment$annotations() {
    }

    // Writes the element only when it differs from its default, unless defaults are to be encoded.
    public static final void write$Self$browser_core_release(ExperimentsConfig experimentsConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Example: a null experiment with an encoder whose shouldEncodeElementDefault returns
        // false writes nothing, so the output has no "trialReminder" key. Decoding that output
        // gives null again.
        if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) && experimentsConfig.trialReminderExperiment == null) {
            return;
        }
        // Uses the nullable path so a null can be written when the encoder asks for defaults.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, ExperimentConfig.$serializer.INSTANCE, experimentsConfig.trialReminderExperiment);
    }
}
