/*
 * Holds two search settings and converts them to and from kotlinx.serialization formats. The
 * settings are a cache lifetime in minutes for trending searches (default 30) and a nullable
 * default search engine name (default DEFAULT_SEARCH_ENGINE). The deserializer tracks which of the
 * two snake_case keys appeared in a two-bit mask: bit 1 for the lifetime and bit 2 for the engine.
 * The mask constructor fills defaults for the missing ones. The serializer writes through
 * write$Self$browser_core_release, which omits each element that equals its default unless
 * defaults are requested. Element indices 0 and 1 tie together the descriptor, the decode loop,
 * the masks and the write calls, so all of them must stay in the same order.
 */
package com.caltarex.browser.core.config;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.core.ResultKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

@Keep
@Serializable
public final class SearchSettingsConfig {
    /**
     * Default for element 1. It is used by both constructor paths and by the write check, so
     * omitted and default-equal values read back the same.
     */
    private static final String DEFAULT_SEARCH_ENGINE = "google";
    /**
     * The write check compares against this constant, but the constructors use the literal 30L.
     * Both must change together or an omitted lifetime would read back differently from what was
     * written.
     */
    private static final long DEFAULT_SEARCH_RESULTS_CACHE_LIFE_TIME_MINUTES = 30;
    /**
     * Can be null, because element 1 is decoded through a nullable serializer and an explicit null
     * in the input is kept.
     */
    private final String defaultSearchEngine;
    private final long trendingSearchesCacheLifeTimeMinutes;
    /**
     * Lets callers reach serializer() without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();

    // Used by the serializer: bit n of the mask is set when element n was present in the input.
    public SearchSettingsConfig(int i, long j, String str, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 clear means "trending_searches_cache_life_time_minutes" was absent, so 30 replaces
        // the decoder's placeholder 0.
        this.trendingSearchesCacheLifeTimeMinutes = (i & 1) == 0 ? 30L : j;
        // Bit 2 tracks the engine independently. For example, mask 1 keeps the decoded lifetime
        // and uses the default engine.
        if ((i & 2) == 0) {
            this.defaultSearchEngine = DEFAULT_SEARCH_ENGINE;
        } else {
            this.defaultSearchEngine = str;
        }
    }

    public SearchSettingsConfig() {
        // Mask 3 sets both bits, so both placeholder arguments are replaced by defaults.
        this(0L, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public SearchSettingsConfig(long j, String str) {
        this.trendingSearchesCacheLifeTimeMinutes = j;
        this.defaultSearchEngine = str;
    }

    public SearchSettingsConfig(long j, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each argument has its own bit. Example: (60, null, 2, null) gives lifetime 60 and the
        // default engine, while (60, null, 0, null) keeps a null engine.
        this((i & 1) != 0 ? 30L : j, (i & 2) != 0 ? DEFAULT_SEARCH_ENGINE : str);
    }

    public final long getTrendingSearchesCacheLifeTimeMinutes() {
        return this.trendingSearchesCacheLifeTimeMinutes;
    }

    public final String getDefaultSearchEngine() {
        return this.defaultSearchEngine;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count 2 must match the two addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.browser.core.config.SearchSettingsConfig", serializer, 2);
            // The serial keys are snake_case and differ from the property names. Passing true
            // makes each key optional.
            pluginGeneratedSerialDescriptor.addElement("trending_searches_cache_life_time_minutes", true);
            pluginGeneratedSerialDescriptor.addElement("default_search_engine", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ResultKt.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must match the descriptor: a long at index 0 and a nullable string at index 1.
            return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public SearchSettingsConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean z = true;
            long j = 0;
            String str = null;
            int i = 0;
            // Loops until decodeElementIndex returns -1, the library's end-of-structure marker.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    j = beginStructure.decodeLongElement(serialDescriptor, 0);
                    // OR-ing keeps the other bit, so the order in which keys arrive does not
                    // matter.
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index other than 0 or 1 fails decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The earlier value is passed as the old value, so a repeated key replaces it.
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                }
            }
            // endStructure must follow the loop so the decoder can finish reading the structure.
            beginStructure.endStructure(serialDescriptor);
            return new SearchSettingsConfig(i, j, str, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, SearchSettingsConfig searchSettingsConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(searchSettingsConfig, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // beginStructure must come before element writing and endStructure after it.
            SearchSettingsConfig.write$Self$browser_core_release(searchSettingsConfig, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the KSerializer interface. Passing another type throws
            // ClassCastException.
            serialize(encoder, (SearchSettingsConfig) o);
        }
    }

    /**
     * Empty holder that only carries the engine property's annotations.
     */
    public static void getDefaultSearchEngine$annotations() {
    }

    /**
     * Empty holder that only carries the lifetime property's annotations.
     */
    public static void getTrendingSearchesCacheLifeTimeMinutes$annotations() {
    }

    // Writes each element only when it differs from its default, unless defaults are to be encoded.
    public static final void write$Self$browser_core_release(SearchSettingsConfig searchSettingsConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Example: a lifetime of 30 is omitted unless defaults are requested, while 45 is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || searchSettingsConfig.trendingSearchesCacheLifeTimeMinutes != DEFAULT_SEARCH_RESULTS_CACHE_LIFE_TIME_MINUTES) {
            ((JsonEncoder) compositeEncoder).encodeLongElement(serialDescriptor, 0, searchSettingsConfig.trendingSearchesCacheLifeTimeMinutes);
        }
        // areEqual accepts null, so a null engine differs from the default and is written as an
        // explicit null, which the nullable decode path reads back as null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(searchSettingsConfig.defaultSearchEngine, DEFAULT_SEARCH_ENGINE)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, searchSettingsConfig.defaultSearchEngine);
        }
    }
}
