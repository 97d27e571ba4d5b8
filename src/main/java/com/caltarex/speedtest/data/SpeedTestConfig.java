/*
 * Holds the speed-test settings (an enable flag, download and upload URLs, three timeouts in
 * seconds, two sizes and a period) and converts them with kotlinx.serialization. Every element is
 * optional. Decoding records in a bitmask which elements appeared, and the bitmask constructor
 * fills in the rest with defaults. Encoding leaves out elements that equal those defaults unless
 * the encoder asks for defaults, so an encode-then-decode round trip keeps all values. The timeout
 * getters turn seconds into milliseconds, or into null for values below one. The element index
 * order 0 to 8 is shared by the descriptor, the serializer list, decoding, encoding and both
 * bitmask constructors.
 */
package com.caltarex.speedtest.data;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.BooleanSerializer;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.Intrinsics;
import unnamed.ResultUtils;
import unnamed.SerializationConstructorMarker;
import unnamed.StringSerializer;
import unnamed.UtilsKt;

@Serializable
@Keep
public final class SpeedTestConfig {
    public static final Companion Companion = new Companion();

    /**
     * Serialized as connectionTimeout; values below 1 make getConnectTimeoutMs return null.
     */
    private final int connectionTimeoutSeconds;

    /**
     * Serialized as downloadSize; defaults to 100000 when absent.
     */
    private final int downloadSize;

    private final int downloadTimeoutSeconds;

    /**
     * Serialized as downloadUrl; a default URL is used when the element is absent.
     */
    private final String downloadUrl;

    /**
     * Serialized under the name enabled, not isEnabled.
     */
    private final boolean isEnabled;

    /**
     * Serialized as period; defaults to 3600.
     */
    private final int periodSeconds;

    private final int uploadSize;

    private final int uploadTimeoutSeconds;

    private final String uploadUrl;

    /**
     * Generated serializer: a single shared instance describes the nine elements and reads or
     * writes them in index order.
     */
    public static final class $serializer implements GeneratedSerializer<SpeedTestConfig> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Passing true marks each of the nine elements optional; several serial names differ
            // from the field names, for example connectionTimeout for connectionTimeoutSeconds and
            // period for periodSeconds.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.speedtest.data.SpeedTestConfig", serializer, 9);
            pluginGeneratedSerialDescriptor.addElement("enabled", true);
            pluginGeneratedSerialDescriptor.addElement("downloadUrl", true);
            pluginGeneratedSerialDescriptor.addElement("uploadUrl", true);
            pluginGeneratedSerialDescriptor.addElement("connectionTimeout", true);
            pluginGeneratedSerialDescriptor.addElement("downloadTimeout", true);
            pluginGeneratedSerialDescriptor.addElement("uploadTimeout", true);
            pluginGeneratedSerialDescriptor.addElement("downloadSize", true);
            pluginGeneratedSerialDescriptor.addElement("uploadSize", true);
            pluginGeneratedSerialDescriptor.addElement("period", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in the same index order as the descriptor: a boolean,
            // two strings, then six ints.
            KSerializer[] serializers = {BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
            return serializers;
        }

        @Override
        public SpeedTestConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The same descriptor instance is passed to every decode call so that indices resolve
            // against these nine elements.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result is not used: elements are always decoded by index.
            compositeDecoder.decodeSequentially();
            // Bit i is set when element i is read; for example, input with only enabled and period
            // gives 1 | 256 = 257.
            int seenFields = 0;
            boolean isEnabled = false;
            int connectionTimeoutSeconds = 0;
            int downloadTimeoutSeconds = 0;
            int uploadTimeoutSeconds = 0;
            int downloadSize = 0;
            int uploadSize = 0;
            int periodSeconds = 0;
            String downloadUrl = null;
            String uploadUrl = null;
            boolean decoding = true;
            while (decoding) {
                // -1 signals the end of the structure; an index outside 0 to 8 throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        isEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        downloadUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        uploadUrl = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        connectionTimeoutSeconds = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        downloadTimeoutSeconds = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        uploadTimeoutSeconds = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        downloadSize = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        uploadSize = compositeDecoder.decodeIntElement(serialDescriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        periodSeconds = compositeDecoder.decodeIntElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The bitmask goes to the constructor, which fills defaults for every element whose
            // bit is clear; URLs still null here are replaced there.
            return new SpeedTestConfig(seenFields, isEnabled, downloadUrl, uploadUrl, connectionTimeoutSeconds, downloadTimeoutSeconds, uploadTimeoutSeconds, downloadSize, uploadSize, periodSeconds, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SpeedTestConfig speedTestConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(speedTestConfig, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Fields are written between beginStructure and endStructure, and write$Self decides
            // which ones to include.
            SpeedTestConfig.write$Self(speedTestConfig, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed for them.
            return ResultUtils.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared generated serializer, for use wherever kotlinx needs a KSerializer
         * for this type.
         */
        public final KSerializer<SpeedTestConfig> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public SpeedTestConfig() {
        // 511 = 1+2+4+...+256 sets all nine mask bits, so every field, including both nulled URLs,
        // takes its default before the null checks in the primary constructor.
        this(false, null, null, 0, 0, 0, 0, 0, 0, 511, null);
    }

    /**
     * Used by deserialize. A clear bit in seenFields means the element was absent and the field
     * gets its default; a set bit means the decoded value is used as is. For example, seenFields
     * 257 keeps the decoded enabled flag and period and gives the other seven fields their
     * defaults.
     */
    public SpeedTestConfig(int seenFields, boolean isEnabled, String downloadUrl, String uploadUrl, int connectionTimeoutSeconds, int downloadTimeoutSeconds, int uploadTimeoutSeconds, int downloadSize, int uploadSize, int periodSeconds, SerializationConstructorMarker serializationConstructorMarker) {
        // No field is required, so this check never fires.
        if ((seenFields & 0) != 0) {
            UtilsKt.throwMissingFieldException(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.isEnabled = false;
        } else {
            this.isEnabled = isEnabled;
        }
        if ((seenFields & 2) == 0) {
            this.downloadUrl = "http://speedtest.example/download.html";
        } else {
            this.downloadUrl = downloadUrl;
        }
        if ((seenFields & 4) == 0) {
            this.uploadUrl = "http://speedtest.example/upload.html";
        } else {
            this.uploadUrl = uploadUrl;
        }
        if ((seenFields & 8) == 0) {
            this.connectionTimeoutSeconds = 2;
        } else {
            this.connectionTimeoutSeconds = connectionTimeoutSeconds;
        }
        if ((seenFields & 16) == 0) {
            this.downloadTimeoutSeconds = 2;
        } else {
            this.downloadTimeoutSeconds = downloadTimeoutSeconds;
        }
        if ((seenFields & 32) == 0) {
            this.uploadTimeoutSeconds = 2;
        } else {
            this.uploadTimeoutSeconds = uploadTimeoutSeconds;
        }
        if ((seenFields & 64) == 0) {
            this.downloadSize = 100000;
        } else {
            this.downloadSize = downloadSize;
        }
        if ((seenFields & 128) == 0) {
            this.uploadSize = 100000;
        } else {
            this.uploadSize = uploadSize;
        }
        if ((seenFields & 256) == 0) {
            this.periodSeconds = 3600;
        } else {
            this.periodSeconds = periodSeconds;
        }
    }

    /**
     * Primary constructor: both URLs must be non-null, and the ints are not range-checked, so zero
     * or negative timeouts are accepted and later mapped to null by the millisecond getters.
     */
    public SpeedTestConfig(boolean isEnabled, String downloadUrl, String uploadUrl, int connectionTimeoutSeconds, int downloadTimeoutSeconds, int uploadTimeoutSeconds, int downloadSize, int uploadSize, int periodSeconds) {
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(uploadUrl, "uploadUrl");
        this.isEnabled = isEnabled;
        this.downloadUrl = downloadUrl;
        this.uploadUrl = uploadUrl;
        this.connectionTimeoutSeconds = connectionTimeoutSeconds;
        this.downloadTimeoutSeconds = downloadTimeoutSeconds;
        this.uploadTimeoutSeconds = uploadTimeoutSeconds;
        this.downloadSize = downloadSize;
        this.uploadSize = uploadSize;
        this.periodSeconds = periodSeconds;
    }

    public SpeedTestConfig(boolean isEnabled, String downloadUrl, String uploadUrl, int connectionTimeoutSeconds, int downloadTimeoutSeconds, int uploadTimeoutSeconds, int downloadSize, int uploadSize, int periodSeconds, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A set bit in mask means use the default for that parameter, the reverse of seenFields,
        // where a set bit means keep the value. Bits 32 and 128 are tested with == 0 and the
        // branches swapped, which gives the same result. For example, mask 8 replaces only
        // connectionTimeoutSeconds with 2.
        this((mask & 1) != 0 ? false : isEnabled, (mask & 2) != 0 ? "http://speedtest.example/download.html" : downloadUrl, (mask & 4) != 0 ? "http://speedtest.example/upload.html" : uploadUrl, (mask & 8) != 0 ? 2 : connectionTimeoutSeconds, (mask & 16) != 0 ? 2 : downloadTimeoutSeconds, (mask & 32) == 0 ? uploadTimeoutSeconds : 2, (mask & 64) != 0 ? 100000 : downloadSize, (mask & 128) == 0 ? uploadSize : 100000, (mask & 256) != 0 ? 3600 : periodSeconds);
    }

    public static void getConnectionTimeoutSeconds$annotations() {
    }

    public static void getDownloadSize$annotations() {
    }

    public static void getDownloadTimeoutSeconds$annotations() {
    }

    public static void getDownloadUrl$annotations() {
    }

    public static void getPeriodSeconds$annotations() {
    }

    public static void getUploadSize$annotations() {
    }

    public static void getUploadTimeoutSeconds$annotations() {
    }

    public static void getUploadUrl$annotations() {
    }

    public static void isEnabled$annotations() {
    }

    /**
     * Each element is written when the encoder asks for defaults or when the value differs from
     * its default. For example, a default config with periodSeconds 600, with defaults not
     * requested, writes only element 8; decoding that gives seenFields 256 and restores the rest
     * as defaults.
     */
    public static final void write$Self(SpeedTestConfig speedTestConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || speedTestConfig.isEnabled) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, speedTestConfig.isEnabled);
        }
        // Each URL is compared with its default; only a URL that differs, or a request for
        // defaults, causes it to be written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(speedTestConfig.downloadUrl, "http://speedtest.example/download.html")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, speedTestConfig.downloadUrl);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(speedTestConfig.uploadUrl, "http://speedtest.example/upload.html")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, speedTestConfig.uploadUrl);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || speedTestConfig.connectionTimeoutSeconds != 2) {
            // The int writes take the index first and the descriptor last, unlike the boolean and
            // string writes above.
            compositeEncoder.encodeIntElement(3, speedTestConfig.connectionTimeoutSeconds, serialDescriptor);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || speedTestConfig.downloadTimeoutSeconds != 2) {
            compositeEncoder.encodeIntElement(4, speedTestConfig.downloadTimeoutSeconds, serialDescriptor);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || speedTestConfig.uploadTimeoutSeconds != 2) {
            compositeEncoder.encodeIntElement(5, speedTestConfig.uploadTimeoutSeconds, serialDescriptor);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || speedTestConfig.downloadSize != 100000) {
            compositeEncoder.encodeIntElement(6, speedTestConfig.downloadSize, serialDescriptor);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || speedTestConfig.uploadSize != 100000) {
            compositeEncoder.encodeIntElement(7, speedTestConfig.uploadSize, serialDescriptor);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || speedTestConfig.periodSeconds != 3600) {
            compositeEncoder.encodeIntElement(8, speedTestConfig.periodSeconds, serialDescriptor);
        }
    }

    /**
     * Returns seconds times 1000, or null when seconds is below 1; for example, the default 2
     * gives 2000 and 0 gives null. Seconds above 2147483 overflow the int product.
     */
    public final Integer getConnectTimeoutMs() {
        int seconds = this.connectionTimeoutSeconds;
        if (seconds < 1) {
            return null;
        }
        return Integer.valueOf(seconds * 1000);
    }

    public final int getConnectionTimeoutSeconds() {
        return this.connectionTimeoutSeconds;
    }

    public final int getDownloadSize() {
        return this.downloadSize;
    }

    /**
     * Same conversion as getConnectTimeoutMs, applied to downloadTimeoutSeconds.
     */
    public final Integer getDownloadTimeoutMs() {
        int seconds = this.downloadTimeoutSeconds;
        if (seconds < 1) {
            return null;
        }
        return Integer.valueOf(seconds * 1000);
    }

    public final int getDownloadTimeoutSeconds() {
        return this.downloadTimeoutSeconds;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final int getPeriodSeconds() {
        return this.periodSeconds;
    }

    public final int getUploadSize() {
        return this.uploadSize;
    }

    /**
     * Same conversion for uploadTimeoutSeconds: 3 gives 3000 and -1 gives null.
     */
    public final Integer getUploadTimeoutMs() {
        int seconds = this.uploadTimeoutSeconds;
        if (seconds < 1) {
            return null;
        }
        return Integer.valueOf(seconds * 1000);
    }

    public final int getUploadTimeoutSeconds() {
        return this.uploadTimeoutSeconds;
    }

    public final String getUploadUrl() {
        return this.uploadUrl;
    }

    /**
     * Getter for the flag serialized as enabled; it is false when the element is absent from the
     * input.
     */
    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
