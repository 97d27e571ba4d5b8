/*
 * Holds the VPN client settings decoded through kotlinx.serialization, with defaults for every
 * element. $serializer.deserialize reads elements in any order, records one bit per element it
 * sees in seenFields, and passes the values to the serialization constructor, which uses the class
 * default wherever a bit is clear. write$Self does the reverse: it leaves out each element whose
 * value equals that default unless the encoder asks for defaults. The shared childSerializers
 * array provides the list serializers for elements 4, 5 and 7, and element 7 reuses VpnServer's
 * serializer for each server. The wire names in the descriptor differ from the field names, so
 * both must be kept aligned by index.
 */
package com.caltarex.vpncore.data;

import androidx.annotation.Keep;

import com.caltarex.speedtest.data.SpeedTestConfig;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.BuiltinSerializers;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.EmptyList;
import unnamed.GeneratedSerializer;
import unnamed.Intrinsics;
import unnamed.IntSerializer;
import unnamed.LazyUtils;
import unnamed.ListSerializer;
import unnamed.LongSerializer;
import unnamed.SerializationConstructorMarker;
import unnamed.SerializerHelpers;
import unnamed.StringSerializer;

@Serializable
@Keep
public final class VpnClientConfiguration {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number. Only the list elements 4, 5 and 7 need an entry here; the other
     * slots are null because write$Self and $serializer name those fixed singleton serializers
     * directly.
     */
    private static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, new ListSerializer<>(StringSerializer.INSTANCE), new ListSerializer<>(StringSerializer.INSTANCE), null, new ListSerializer<>(VpnServer.$serializer.INSTANCE)};
    private final List<String> connectionCheckDomains;
    private final int connectionCheckSize;
    /**
     * This is the only nullable field. It is null when the ignoreDomains element is absent, and
     * the public constructor also accepts null.
     */
    private final List<String> ignoredDomains;
    private final int port;
    /**
     * Read from and written as the "timeout" element; it defaults to 6000 in both the
     * serialization and the defaults constructors.
     */
    private final long resolvingTimeoutMs;
    private final List<VpnServer> servers;
    private final SpeedTestConfig speedTestConfig;
    private final String vpnProvider;

    /**
     * Writes elements in index order. Each is skipped when it equals its default, unless
     * shouldEncodeDefault asks for all of them; a later deserialize restores the skipped values
     * from the same defaults. It must run between beginStructure and endStructure, as serialize
     * arranges.
     */
    public static final void write$Self(VpnClientConfiguration self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer<Object>[] serializers = childSerializers;
        if (output.shouldEncodeDefault(serialDesc) || !Intrinsics.areEqual(self.vpnProvider, "shadowsocks")) {
            output.encodeStringElement(serialDesc, 0, self.vpnProvider);
        }
        if (output.shouldEncodeDefault(serialDesc) || self.port != 443) {
            output.encodeIntElement(1, self.port, serialDesc);
        }
        if (output.shouldEncodeDefault(serialDesc) || self.resolvingTimeoutMs != 6000) {
            output.encodeLongElement(serialDesc, 2, self.resolvingTimeoutMs);
        }
        // The default is a newly built SpeedTestConfig with the same arguments the constructors
        // use. Whether an equal-valued config is left out therefore rests on SpeedTestConfig's own
        // equality.
        if (output.shouldEncodeDefault(serialDesc) || !Intrinsics.areEqual(self.speedTestConfig, new SpeedTestConfig(false, null, null, 0, 0, 0, 0, 0, 0, 511, null))) {
            output.encodeSerializableElement(serialDesc, 3, SpeedTestConfig.$serializer.INSTANCE, self.speedTestConfig);
        }
        // The default here is null, so any non-null list, even an empty one, is written.
        if (output.shouldEncodeDefault(serialDesc) || self.ignoredDomains != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4], self.ignoredDomains);
        }
        if (output.shouldEncodeDefault(serialDesc) || !Intrinsics.areEqual(self.connectionCheckDomains, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 5, serializers[5], self.connectionCheckDomains);
        }
        if (output.shouldEncodeDefault(serialDesc) || self.connectionCheckSize != 0) {
            output.encodeIntElement(6, self.connectionCheckSize, serialDesc);
        }
        if (output.shouldEncodeDefault(serialDesc) || !Intrinsics.areEqual(self.servers, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 7, serializers[7], self.servers);
        }
    }

    /**
     * Called by $serializer.deserialize with the bits it collected. For example, input holding
     * only port 8388 gives seenFields 2: port becomes 8388, vpnProvider "shadowsocks",
     * resolvingTimeoutMs 6000, ignoredDomains null and both non-null lists empty. No null checks
     * run on this path, unlike the public constructor.
     */
    public VpnClientConfiguration(int seenFields, String vpnProvider, int port, long resolvingTimeoutMs, SpeedTestConfig speedTestConfig, List<String> ignoredDomains, List<String> connectionCheckDomains, int connectionCheckSize, List<VpnServer> servers, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit n of seenFields is set when element n was present in the input
        if ((seenFields & 0) != 0) {
            LazyUtils.throwMissingFieldException(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.vpnProvider = (seenFields & 1) != 0 ? vpnProvider : "shadowsocks";
        this.port = (seenFields & 2) != 0 ? port : 443;
        this.resolvingTimeoutMs = (seenFields & 4) != 0 ? resolvingTimeoutMs : 6000;
        this.speedTestConfig = (seenFields & 8) != 0 ? speedTestConfig : new SpeedTestConfig(false, null, null, 0, 0, 0, 0, 0, 0, 511, null);
        // A clear bit leaves null here rather than an empty list. Callers of getIgnoredDomains
        // must therefore handle null.
        if ((seenFields & 16) == 0) {
            this.ignoredDomains = null;
        } else {
            this.ignoredDomains = ignoredDomains;
        }
        this.connectionCheckDomains = (seenFields & 32) != 0 ? connectionCheckDomains : EmptyList.INSTANCE;
        this.connectionCheckSize = (seenFields & 64) != 0 ? connectionCheckSize : 0;
        this.servers = (seenFields & 128) != 0 ? servers : EmptyList.INSTANCE;
    }

    public final String getVpnProvider() {
        return this.vpnProvider;
    }

    public final int getPort() {
        return this.port;
    }

    public final long getResolvingTimeoutMs() {
        return this.resolvingTimeoutMs;
    }

    public final SpeedTestConfig getSpeedTestConfig() {
        return this.speedTestConfig;
    }

    public final List<String> getIgnoredDomains() {
        return this.ignoredDomains;
    }

    public final List<String> getConnectionCheckDomains() {
        return this.connectionCheckDomains;
    }

    public final int getConnectionCheckSize() {
        return this.connectionCheckSize;
    }

    public final List<VpnServer> getServers() {
        return this.servers;
    }

    /**
     * Rejects null for every reference parameter except ignoredDomains. The lists are stored as
     * passed, without copying.
     */
    public VpnClientConfiguration(String vpnProvider, int port, long resolvingTimeoutMs, SpeedTestConfig speedTestConfig, List<String> ignoredDomains, List<String> connectionCheckDomains, int connectionCheckSize, List<VpnServer> servers) {
        Intrinsics.checkNotNullParameter(vpnProvider, "vpnProvider");
        Intrinsics.checkNotNullParameter(speedTestConfig, "speedTestConfig");
        Intrinsics.checkNotNullParameter(connectionCheckDomains, "connectionCheckDomains");
        Intrinsics.checkNotNullParameter(servers, "servers");
        this.vpnProvider = vpnProvider;
        this.port = port;
        this.resolvingTimeoutMs = resolvingTimeoutMs;
        this.speedTestConfig = speedTestConfig;
        this.ignoredDomains = ignoredDomains;
        this.connectionCheckDomains = connectionCheckDomains;
        this.connectionCheckSize = connectionCheckSize;
        this.servers = servers;
    }

    /**
     * Bit n of defaultsMask replaces parameter n with the same default the serialization
     * constructor uses. For example, mask 6 (2 + 4) substitutes port 443 and timeout 6000 and
     * keeps every other passed value.
     */
    public /* synthetic */ VpnClientConfiguration(String vpnProvider, int port, long resolvingTimeoutMs, SpeedTestConfig speedTestConfig, List ignoredDomains, List connectionCheckDomains, int connectionCheckSize, List servers, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? "shadowsocks" : vpnProvider, (defaultsMask & 2) != 0 ? 443 : port, (defaultsMask & 4) != 0 ? 6000 : resolvingTimeoutMs, (defaultsMask & 8) != 0 ? new SpeedTestConfig(false, null, null, 0, 0, 0, 0, 0, 0, 511, null) : speedTestConfig, (defaultsMask & 16) != 0 ? (List) null : ignoredDomains, (defaultsMask & 32) != 0 ? EmptyList.INSTANCE : connectionCheckDomains, (defaultsMask & 64) != 0 ? 0 : connectionCheckSize, (defaultsMask & 128) != 0 ? EmptyList.INSTANCE : servers);
    }

    /**
     * Mask 255 sets all eight bits, so every parameter takes its default and the placeholder
     * arguments are never read.
     */
    public VpnClientConfiguration() {
        this(null, 0, 0, null, null, null, 0, null, 255, null);
    }

    public static void getConnectionCheckDomains$annotations() {
    }

    public static void getConnectionCheckSize$annotations() {
    }

    public static void getIgnoredDomains$annotations() {
    }

    public static void getPort$annotations() {
    }

    public static void getResolvingTimeoutMs$annotations() {
    }

    public static void getServers$annotations() {
    }

    public static void getSpeedTestConfig$annotations() {
    }

    public static void getVpnProvider$annotations() {
    }

    /**
     * Singleton serializer for the configuration. Its descriptor fixes eight elements, and their
     * indices must match the seenFields bits used in deserialize and in the serialization
     * constructor.
     */
    public static final class $serializer implements GeneratedSerializer<VpnClientConfiguration> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.caltarex.vpncore.data.VpnClientConfiguration", INSTANCE, 8);
            // The order of addElement calls fixes each element's index. The true flag marks every
            // element optional, which is why the required mask in the serialization constructor is
            // 0.
            serialDesc.addElement("vpntype", true);
            serialDesc.addElement("port", true);
            serialDesc.addElement("timeout", true);
            serialDesc.addElement("speedtest", true);
            serialDesc.addElement("ignoreDomains", true);
            serialDesc.addElement("checkDomains", true);
            serialDesc.addElement("checkDomainSize", true);
            serialDesc.addElement("servers", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per index. Element 4 is wrapped as nullable to match its nullable
         * field, and elements 5 and 7 reuse the shared list serializers.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = VpnClientConfiguration.childSerializers;
            KSerializer[] result = new KSerializer[8];
            result[0] = StringSerializer.INSTANCE;
            result[1] = IntSerializer.INSTANCE;
            result[2] = LongSerializer.INSTANCE;
            result[3] = SpeedTestConfig.$serializer.INSTANCE;
            result[4] = BuiltinSerializers.getNullable(serializers[4]);
            result[5] = serializers[5];
            result[6] = IntSerializer.INSTANCE;
            result[7] = serializers[7];
            return result;
        }

        @Override
        public VpnClientConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = VpnClientConfiguration.childSerializers;
            input.decodeSequentially();
            Object servers = null;
            String vpnProvider = null;
            Object speedTestConfig = null;
            long resolvingTimeoutMs = 0L;
            int seenFields = 0;
            int port = 0;
            boolean reading = true;
            int connectionCheckSize = 0;
            Object connectionCheckDomains = null;
            Object ignoredDomains = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // If a key repeats, the later value wins, and OR-ing the same bit again
                        // changes nothing.
                        vpnProvider = input.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        port = input.decodeIntElement(serialDesc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        resolvingTimeoutMs = input.decodeLongElement(serialDesc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        speedTestConfig = input.decodeSerializableElement(serialDesc, 3, SpeedTestConfig.$serializer.INSTANCE, speedTestConfig);
                        seenFields |= 8;
                        break;
                    case 4:
                        ignoredDomains = input.decodeNullableSerializableElement(serialDesc, 4, serializers[4], ignoredDomains);
                        seenFields |= 16;
                        break;
                    case 5:
                        connectionCheckDomains = input.decodeSerializableElement(serialDesc, 5, serializers[5], connectionCheckDomains);
                        seenFields |= 32;
                        break;
                    case 6:
                        connectionCheckSize = input.decodeIntElement(serialDesc, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        servers = input.decodeSerializableElement(serialDesc, 7, serializers[7], servers);
                        seenFields |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // The locals still hold null or 0 for any element that was absent. The constructor
            // never uses those values, because their bits are clear.
            return new VpnClientConfiguration(seenFields, vpnProvider, port, resolvingTimeoutMs, (SpeedTestConfig) speedTestConfig, (List) ignoredDomains, (List) connectionCheckDomains, connectionCheckSize, (List) servers, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, VpnClientConfiguration value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            VpnClientConfiguration.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerHelpers.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Gives callers the same singleton $serializer that deserialize and serialize run through.
     */
    public static final class Companion {
        public final KSerializer<VpnClientConfiguration> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
