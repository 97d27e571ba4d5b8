/*
 * Describes one VPN server entry decoded through kotlinx.serialization, and derives a display
 * title from its id. $serializer.deserialize collects the elements and a seenFields bitmask, then
 * calls the serialization constructor, which throws if id, address, icon or priority is missing
 * and applies defaults to the other four. write$Self always writes those four required elements
 * and writes the optional ones only when they differ from their defaults. VpnClientConfiguration
 * decodes its server list element by element through this serializer. getTitle maps three special
 * ids to fixed texts and any other id to a country name taken from CountryNames.
 */
package com.caltarex.vpncore.data;

import androidx.annotation.Keep;

import com.caltarex.resources.R;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.BooleanSerializer;
import unnamed.BuiltinSerializers;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.CountryNames;
import unnamed.DefaultConstructorMarker;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.Intrinsics;
import unnamed.LazyUtils;
import unnamed.SerializationConstructorMarker;
import unnamed.SerializerHelpers;
import unnamed.StringResources;
import unnamed.StringSerializer;

@Serializable
@Keep
public final class VpnServer {
    public static final Companion Companion = new Companion();
    private final String address;
    /**
     * Defaults to true when the udpForwarding element is absent.
     */
    private final boolean enableUdpForwarding;
    private final String icon;
    private final String id;
    /**
     * Defaults to 989 when the port element is absent.
     */
    private final int port;
    private final int priority;
    /**
     * Null when the reserve element is absent or holds null.
     */
    private final ReserveServer reserveServer;
    private final String type;

    /**
     * Writes elements in index order. id, address, icon and priority are written unconditionally
     * because they have no default, which lets the output pass the required-field check when read
     * back.
     */
    public static final void write$Self(VpnServer self, CompositeEncoder output, SerialDescriptor serialDesc) {
        boolean encodeReserveServer = false;
        output.encodeStringElement(serialDesc, 0, self.id);
        if (output.shouldEncodeDefault(serialDesc) || self.type != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.type);
        }
        output.encodeStringElement(serialDesc, 2, self.address);
        // The default is true, so only a false value is written unless defaults are requested.
        if (output.shouldEncodeDefault(serialDesc) || !self.enableUdpForwarding) {
            output.encodeBooleanElement(serialDesc, 3, self.enableUdpForwarding);
        }
        if (output.shouldEncodeDefault(serialDesc) || self.port != 989) {
            output.encodeIntElement(4, self.port, serialDesc);
        }
        // reserveServer defaults to null, so any non-null reserve is written through the nullable
        // ReserveServer serializer.
        if (output.shouldEncodeDefault(serialDesc) || self.reserveServer != null) {
            encodeReserveServer = true;
        }
        if (encodeReserveServer) {
            output.encodeNullableSerializableElement(serialDesc, 5, ReserveServer.$serializer.INSTANCE, self.reserveServer);
        }
        output.encodeStringElement(serialDesc, 6, self.icon);
        output.encodeIntElement(7, self.priority, serialDesc);
    }

    /**
     * Input with only id, address, icon and priority gives seenFields 197, which passes; type and
     * reserveServer become null, enableUdpForwarding true and port 989. Input lacking icon gives
     * 133, and 133 & 197 is 133, not 197, so it throws.
     */
    public VpnServer(int seenFields, String id, String type, String address, boolean enableUdpForwarding, int port, ReserveServer reserveServer, String icon, int priority, SerializationConstructorMarker serializationConstructorMarker) {
        // Elements 0, 2, 6 and 7 (mask 197) are required
        if (197 != (seenFields & 197)) {
            LazyUtils.throwMissingFieldException(seenFields, 197, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seenFields & 2) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        this.address = address;
        this.enableUdpForwarding = (seenFields & 8) != 0 ? enableUdpForwarding : true;
        this.port = (seenFields & 16) != 0 ? port : 989;
        if ((seenFields & 32) == 0) {
            this.reserveServer = null;
        } else {
            this.reserveServer = reserveServer;
        }
        this.icon = icon;
        this.priority = priority;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getAddress() {
        return this.address;
    }

    public final boolean getEnableUdpForwarding() {
        return this.enableUdpForwarding;
    }

    public final int getPort() {
        return this.port;
    }

    public final ReserveServer getReserveServer() {
        return this.reserveServer;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getPriority() {
        return this.priority;
    }

    /**
     * Rejects null id, address and icon; type and reserveServer may be null.
     */
    public VpnServer(String id, String type, String address, boolean enableUdpForwarding, int port, ReserveServer reserveServer, String icon, int priority) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.id = id;
        this.type = type;
        this.address = address;
        this.enableUdpForwarding = enableUdpForwarding;
        this.port = port;
        this.reserveServer = reserveServer;
        this.icon = icon;
        this.priority = priority;
    }

    /**
     * Only bits 2, 8, 16 and 32 are honoured, so id, address, icon and priority always come from
     * the arguments. For example, mask 24 (8 + 16) keeps the passed type and reserve but forces
     * enableUdpForwarding true and port 989.
     */
    public /* synthetic */ VpnServer(String id, String type, String address, boolean enableUdpForwarding, int port, ReserveServer reserveServer, String icon, int priority, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, (defaultsMask & 2) != 0 ? null : type, address, (defaultsMask & 8) != 0 ? true : enableUdpForwarding, (defaultsMask & 16) != 0 ? 989 : port, (defaultsMask & 32) == 0 ? reserveServer : null, icon, priority);
    }

    public static void getAddress$annotations() {
    }

    public static void getEnableUdpForwarding$annotations() {
    }

    public static void getIcon$annotations() {
    }

    public static void getId$annotations() {
    }

    public static void getPort$annotations() {
    }

    public static void getPriority$annotations() {
    }

    public static void getReserveServer$annotations() {
    }

    public static void getType$annotations() {
    }

    /**
     * Two special ids return localized string resources, and "TOR" returns the literal "Darkweb".
     * Any other id is lowercased and looked up in countriesJson. If the lookup gives nothing, the
     * id itself is returned with its original case, so "XX" with no "xx" key returns "XX".
     */
    public final String getTitle() {
        String title = this.id;
        Intrinsics.checkNotNullParameter(title, "serverId");
        int hashCode = title.hashCode();
        // Every hash match is confirmed with equals, so a different id that shares a hash falls
        // through to the country lookup.
        if (hashCode != -1012656776) {
            if (hashCode != 83255) {
                if (hashCode == 135708512 && title.equals("fastest_premium_server")) {
                    return StringResources.getString(R.string.vpn_country_fastest_premium_server, "LocalizedContextHolder.context.getString(key)");
                }
            } else if (title.equals("TOR")) {
                return "Darkweb";
            }
        } else if (title.equals("fastest_server")) {
            return StringResources.getString(R.string.vpn_country_fastest_server, "LocalizedContextHolder.context.getString(key)");
        }
        CountryNames countryNames = (CountryNames) CountryNames.countries.getValue();
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the keys in
        // countriesJson must be lowercase.
        String lowerCase = title.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // optString returns the "" fallback for a missing key, and the length check below treats
        // that as no match.
        String countryName = countryNames.countriesJson.optString(lowerCase, "");
        Intrinsics.checkNotNullExpressionValue(countryName, "countriesJson.optString(countryCode, \"\")");
        if (!(countryName.length() == 0)) {
            title = countryName;
        }
        return title;
    }

    /**
     * Wire names differ from the field names: id is "server", enableUdpForwarding is
     * "udpForwarding" and reserveServer is "reserve". The false flags in the descriptor must stay
     * in step with the required mask checked in the serialization constructor.
     */
    public static final class $serializer implements GeneratedSerializer<VpnServer> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.caltarex.vpncore.data.VpnServer", INSTANCE, 8);
            serialDesc.addElement("server", false);
            serialDesc.addElement("type", true);
            serialDesc.addElement("address", false);
            serialDesc.addElement("udpForwarding", true);
            serialDesc.addElement("port", true);
            serialDesc.addElement("reserve", true);
            serialDesc.addElement("icon", false);
            serialDesc.addElement("priority", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] result = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = BuiltinSerializers.getNullable(stringSerializer);
            result[2] = stringSerializer;
            result[3] = BooleanSerializer.INSTANCE;
            result[4] = IntSerializer.INSTANCE;
            result[5] = BuiltinSerializers.getNullable(ReserveServer.$serializer.INSTANCE);
            result[6] = stringSerializer;
            result[7] = IntSerializer.INSTANCE;
            return result;
        }

        @Override
        public VpnServer deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            Object reserveServer = null;
            boolean reading = true;
            int seenFields = 0;
            boolean enableUdpForwarding = false;
            int port = 0;
            int priority = 0;
            Object type = null;
            String id = null;
            String address = null;
            String icon = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        type = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, type);
                        seenFields |= 2;
                        break;
                    case 2:
                        address = input.decodeStringElement(serialDesc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        enableUdpForwarding = input.decodeBooleanElement(serialDesc, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        port = input.decodeIntElement(serialDesc, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        reserveServer = input.decodeNullableSerializableElement(serialDesc, 5, ReserveServer.$serializer.INSTANCE, reserveServer);
                        seenFields |= 32;
                        break;
                    case 6:
                        icon = input.decodeStringElement(serialDesc, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        priority = input.decodeIntElement(serialDesc, 7);
                        seenFields |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            return new VpnServer(seenFields, id, (String) type, address, enableUdpForwarding, port, (ReserveServer) reserveServer, icon, priority, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, VpnServer value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            VpnServer.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerHelpers.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Returns the same singleton that VpnClientConfiguration's list serializer uses for its
     * servers element.
     */
    public static final class Companion {
        public final KSerializer<VpnServer> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
