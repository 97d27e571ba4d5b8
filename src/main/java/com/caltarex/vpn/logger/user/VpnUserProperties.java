/*
 * Holds fourteen user attributes and supplies their kotlinx.serialization serializer. The
 * attributes are a version type, diagnostics and crash-reporting switches, a login flag, a
 * purchased product, a country, nested VPN and premium groups, and several nullable device and
 * premium values. deserialize reads elements in any order into locals, sets bit 1<<index in seen
 * for each one, and hands all of it to the marker constructor, which rejects input lacking a
 * required element and fills defaults for absent optional ones. serialize delegates to write$Self,
 * which always writes the required elements and writes optional ones when the format asks for
 * defaults or the value differs from its default. Six nullable fields have setters; the rest are
 * fixed after construction.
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

import unnamed.BooleanSerializer;
import unnamed.BuiltinSerializersKt;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.Intrinsics;
import unnamed.PluginExceptionsKt;
import unnamed.PluginHelperInterfacesKt;
import unnamed.SerializationConstructorMarker;
import unnamed.StringSerializer;

@Serializable
@Keep
public final class VpnUserProperties {
    /**
     * Gives callers the serializer without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    /**
     * The non-final nullable fields can be changed through setters after construction. Null means
     * unset, and write$Self leaves a null value out unless defaults are requested.
     */
    private String devicePerformanceClass;
    /**
     * Serialized under the name "deviceRamMegabytes".
     */
    private Integer deviceRam;
    private Boolean hasPremium;
    private Boolean hasPremiumSubscription;
    private Boolean hasProfilePremium;
    /**
     * Required element with no default. A missing key fails the seen-bit check before the false
     * placeholder in deserialize can be stored.
     */
    private final boolean isCrashReportingEnabled;
    private final boolean isDiagnosticsEnabled;
    private final boolean isProfileLoggedIn;
    private String notificationsState;
    /**
     * Serialized as "Premium". When absent, it defaults to a PremiumProperties with a null status.
     */
    private final PremiumProperties premiumProperties;
    private final String purchasedProductId;
    /**
     * Serialized as "Country". It is required and must be non-null in the primary constructor.
     */
    private final String userCountry;
    /**
     * When the element is absent, this defaults to "VPN".
     */
    private final String versionType;
    /**
     * Serialized as "VPN". When absent, it defaults to a VpnProperties with a null country.
     */
    private final VpnProperties vpnProperties;

	public static final class $serializer implements GeneratedSerializer<VpnUserProperties> {
		public static final $serializer INSTANCE;
		private static final PluginGeneratedSerialDescriptor descriptor;

		private $serializer() {
		}

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The count 14 must equal the number of addElement calls. Their order fixes the
			// indices returned by decodeElementIndex, the bit positions in seen, the mask bits in
			// the default-argument constructor and the index arguments in write$Self, so inserting
			// an element in the middle shifts all of them.
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.vpn.logger.user.VpnUserProperties", serializer, 14);
			pluginGeneratedSerialDescriptor.addElement("versionType", true);
			// Elements added with false have no default and must appear in input. Those with true
			// may be missing and take their default.
			pluginGeneratedSerialDescriptor.addElement("isDiagnosticsEnabled", false);
			// Elements 2, 3, 6 and 9 use serial names that differ from their field names.
			pluginGeneratedSerialDescriptor.addElement("VPN", true);
			pluginGeneratedSerialDescriptor.addElement("Premium", true);
			pluginGeneratedSerialDescriptor.addElement("isProfileLoggedIn", false);
			pluginGeneratedSerialDescriptor.addElement("purchasedProductId", false);
			pluginGeneratedSerialDescriptor.addElement("Country", false);
			pluginGeneratedSerialDescriptor.addElement("isCrashReportingEnabled", false);
			pluginGeneratedSerialDescriptor.addElement("notificationsState", true);
			pluginGeneratedSerialDescriptor.addElement("deviceRamMegabytes", true);
			pluginGeneratedSerialDescriptor.addElement("devicePerformanceClass", true);
			pluginGeneratedSerialDescriptor.addElement("hasPremium", true);
			pluginGeneratedSerialDescriptor.addElement("hasPremiumSubscription", true);
			pluginGeneratedSerialDescriptor.addElement("hasProfilePremium", true);
			descriptor = pluginGeneratedSerialDescriptor;
		}


		@Override
		public KSerializer<?>[] childSerializers() {
			// Array positions follow element indices. The first eight serializers are non-null,
			// covering the string, boolean and nested-group elements, and indices 8 to 13 use
			// nullable wrappers that match the nullable decode and encode calls.
			return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, VpnProperties.$serializer.INSTANCE, PremiumProperties.$serializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
		}


		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public VpnUserProperties deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeDecoder composite = decoder.beginStructure(serialDesc);
			composite.decodeSequentially();
			// Nested and nullable values are kept as Object so each can be passed back as the
			// previous value on a repeated key and cast once when the result is built.
			Object hasProfilePremium = null;
			boolean reading = true;
			Object devicePerformanceClass = null;
			Object notificationsState = null;
			Object vpnProperties = null;
			Object hasPremiumSubscription = null;
			Object deviceRam = null;
			Object premiumProperties = null;
			Object hasPremium = null;
			String versionType = null;
			String purchasedProductId = null;
			String userCountry = null;
			// bit set of the elements read so far
			int seen = 0;
			// These false values are only placeholders. If their element is missing, the
			// required-bit check in the constructor throws before they are used.
			boolean isDiagnosticsEnabled = false;
			boolean isProfileLoggedIn = false;
			boolean isCrashReportingEnabled = false;
			while (reading) {
				int decodeElementIndex = composite.decodeElementIndex(serialDesc);
				// Each case sets bit 1<<index. For example, index 6 ("Country") sets 64 and index
				// 13 sets 8192, so the highest possible seen value is 16383.
				switch (decodeElementIndex) {
					case -1:
						reading = false;
						break;
					case 0:
						versionType = composite.decodeStringElement(serialDesc, 0);
						seen |= 1;
						break;
					case 1:
						isDiagnosticsEnabled = composite.decodeBooleanElement(serialDesc, 1);
						seen |= 2;
						break;
					case 2:
						vpnProperties = composite.decodeSerializableElement(serialDesc, 2, VpnProperties.$serializer.INSTANCE, vpnProperties);
						seen |= 4;
						break;
					case 3:
						premiumProperties = composite.decodeSerializableElement(serialDesc, 3, PremiumProperties.$serializer.INSTANCE, premiumProperties);
						seen |= 8;
						break;
					case 4:
						isProfileLoggedIn = composite.decodeBooleanElement(serialDesc, 4);
						seen |= 16;
						break;
					case 5:
						purchasedProductId = composite.decodeStringElement(serialDesc, 5);
						seen |= 32;
						break;
					case 6:
						userCountry = composite.decodeStringElement(serialDesc, 6);
						seen |= 64;
						break;
					case 7:
						isCrashReportingEnabled = composite.decodeBooleanElement(serialDesc, 7);
						seen |= 128;
						break;
					case 8:
						notificationsState = composite.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, notificationsState);
						seen |= 256;
						break;
					case 9:
						deviceRam = composite.decodeNullableSerializableElement(serialDesc, 9, IntSerializer.INSTANCE, deviceRam);
						seen |= 512;
						break;
					case 10:
						devicePerformanceClass = composite.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, devicePerformanceClass);
						seen |= 1024;
						break;
					case 11:
						hasPremium = composite.decodeNullableSerializableElement(serialDesc, 11, BooleanSerializer.INSTANCE, hasPremium);
						seen |= 2048;
						break;
					case 12:
						hasPremiumSubscription = composite.decodeNullableSerializableElement(serialDesc, 12, BooleanSerializer.INSTANCE, hasPremiumSubscription);
						seen |= 4096;
						break;
					case 13:
						hasProfilePremium = composite.decodeNullableSerializableElement(serialDesc, 13, BooleanSerializer.INSTANCE, hasProfilePremium);
						seen |= 8192;
						break;
					default:
						// Any index outside 0 to 13 stops decoding with UnknownFieldException.
						throw new UnknownFieldException(decodeElementIndex);
				}
			}
			composite.endStructure(serialDesc);
			// Arguments follow the constructor's parameter order, not the order in which keys
			// arrived. The casts succeed because each local holds either null or the type its
			// serializer produced.
			return new VpnUserProperties(seen, versionType, isDiagnosticsEnabled, (VpnProperties) vpnProperties, (PremiumProperties) premiumProperties, isProfileLoggedIn, purchasedProductId, userCountry, isCrashReportingEnabled, (String) notificationsState, (Integer) deviceRam, (String) devicePerformanceClass, (Boolean) hasPremium, (Boolean) hasPremiumSubscription, (Boolean) hasProfilePremium, null);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, VpnUserProperties value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDesc = getDescriptor();
			CompositeEncoder composite = encoder.beginStructure(serialDesc);
			VpnUserProperties.write$Self(value, composite, serialDesc);
			composite.endStructure(serialDesc);
		}
	}

    /**
     * Example: input holding only isDiagnosticsEnabled, isProfileLoggedIn, purchasedProductId and
     * Country gives seen 2+16+32+64 = 114. Then 114 & 242 is 114, not 242, because bit 128 for
     * isCrashReportingEnabled is missing, so the missing-field exception is raised. Adding that
     * key makes seen & 242 equal 242 and lets construction continue.
     */
    public VpnUserProperties(int seen, String versionType, boolean isDiagnosticsEnabled, VpnProperties vpnProperties, PremiumProperties premiumProperties, boolean isProfileLoggedIn, String purchasedProductId, String userCountry, boolean isCrashReportingEnabled, String notificationsState, Integer deviceRam, String devicePerformanceClass, Boolean hasPremium, Boolean hasPremiumSubscription, Boolean hasProfilePremium, SerializationConstructorMarker marker) {
        // 242 marks the required elements 1, 4, 5, 6 and 7
        if (242 != (seen & 242)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 242, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // For optional elements, a cleared bit selects the default regardless of what the matching
        // argument holds.
        if ((seen & 1) == 0) {
            this.versionType = "VPN";
        } else {
            this.versionType = versionType;
        }
        // Required elements are copied without a bit test, because the check above guarantees they
        // were read.
        this.isDiagnosticsEnabled = isDiagnosticsEnabled;
        if ((seen & 4) == 0) {
            // Builds the same default VPN group that the default-argument constructor uses when
            // bit 4 is set in its mask.
            this.vpnProperties = new VpnProperties(null, 1, null);
        } else {
            this.vpnProperties = vpnProperties;
        }
        if ((seen & 8) == 0) {
            this.premiumProperties = new PremiumProperties(null, 1, null);
        } else {
            this.premiumProperties = premiumProperties;
        }
        this.isProfileLoggedIn = isProfileLoggedIn;
        this.purchasedProductId = purchasedProductId;
        this.userCountry = userCountry;
        this.isCrashReportingEnabled = isCrashReportingEnabled;
        // Nullable optional elements default to null, so an absent key and an explicit null
        // produce the same state.
        if ((seen & 256) == 0) {
            this.notificationsState = null;
        } else {
            this.notificationsState = notificationsState;
        }
        if ((seen & 512) == 0) {
            this.deviceRam = null;
        } else {
            this.deviceRam = deviceRam;
        }
        if ((seen & 1024) == 0) {
            this.devicePerformanceClass = null;
        } else {
            this.devicePerformanceClass = devicePerformanceClass;
        }
        if ((seen & 2048) == 0) {
            this.hasPremium = null;
        } else {
            this.hasPremium = hasPremium;
        }
        if ((seen & 4096) == 0) {
            this.hasPremiumSubscription = null;
        } else {
            this.hasPremiumSubscription = hasPremiumSubscription;
        }
        if ((seen & 8192) == 0) {
            this.hasProfilePremium = null;
        } else {
            this.hasProfilePremium = hasProfilePremium;
        }
    }

    public static void getUserCountry$annotations() {
    }

    public static void getDeviceRam$annotations() {
    }

    public static void getDevicePerformanceClass$annotations() {
    }

    public static void getHasPremium$annotations() {
    }

    public static void getHasPremiumSubscription$annotations() {
    }

    public static void getHasProfilePremium$annotations() {
    }

    public static void getPremiumProperties$annotations() {
    }

    public static void getPurchasedProductId$annotations() {
    }

    public static void isCrashReportingEnabled$annotations() {
    }

    public static void isDiagnosticsEnabled$annotations() {
    }

    public static void isProfileLoggedIn$annotations() {
    }

    public static void getVpnProperties$annotations() {
    }

    public static void getNotificationsState$annotations() {
    }

    public static void getVersionType$annotations() {
    }

    /**
     * Returns the shared $serializer instance, the same one used for nested decoding and encoding.
     */
    public static final class Companion {
        public final KSerializer<VpnUserProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Rejects a null versionType, vpnProperties, premiumProperties, purchasedProductId or
     * userCountry before any field is assigned. The six nullable values may be null.
     */
    public VpnUserProperties(String versionType, boolean isDiagnosticsEnabled, VpnProperties vpnProperties, PremiumProperties premiumProperties, boolean isProfileLoggedIn, String purchasedProductId, String userCountry, boolean isCrashReportingEnabled, String notificationsState, Integer deviceRam, String devicePerformanceClass, Boolean hasPremium, Boolean hasPremiumSubscription, Boolean hasProfilePremium) {
        Intrinsics.checkNotNullParameter(versionType, "versionType");
        Intrinsics.checkNotNullParameter(vpnProperties, "vpnProperties");
        Intrinsics.checkNotNullParameter(premiumProperties, "premiumProperties");
        Intrinsics.checkNotNullParameter(purchasedProductId, "purchasedProductId");
        Intrinsics.checkNotNullParameter(userCountry, "userCountry");
        this.versionType = versionType;
        this.isDiagnosticsEnabled = isDiagnosticsEnabled;
        this.vpnProperties = vpnProperties;
        this.premiumProperties = premiumProperties;
        this.isProfileLoggedIn = isProfileLoggedIn;
        this.purchasedProductId = purchasedProductId;
        this.userCountry = userCountry;
        this.isCrashReportingEnabled = isCrashReportingEnabled;
        this.notificationsState = notificationsState;
        this.deviceRam = deviceRam;
        this.devicePerformanceClass = devicePerformanceClass;
        this.hasPremium = hasPremium;
        this.hasPremiumSubscription = hasPremiumSubscription;
        this.hasProfilePremium = hasProfilePremium;
    }

    /**
     * Each set mask bit at an optional element's position replaces that argument with its default.
     * For example, mask 5 (1|4) gives versionType "VPN" and a fresh VpnProperties and keeps the
     * other arguments. Required elements have no mask bit, so a null purchasedProductId still
     * fails the primary constructor's check.
     */
    public VpnUserProperties(String versionType, boolean isDiagnosticsEnabled, VpnProperties vpnProperties, PremiumProperties premiumProperties, boolean isProfileLoggedIn, String purchasedProductId, String userCountry, boolean isCrashReportingEnabled, String notificationsState, Integer deviceRam, String devicePerformanceClass, Boolean hasPremium, Boolean hasPremiumSubscription, Boolean hasProfilePremium, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "VPN" : versionType, isDiagnosticsEnabled, (mask & 4) != 0 ? new VpnProperties(null, 1, null) : vpnProperties, (mask & 8) != 0 ? new PremiumProperties(null, 1, null) : premiumProperties, isProfileLoggedIn, purchasedProductId, userCountry, isCrashReportingEnabled, (mask & 256) != 0 ? null : notificationsState, (mask & 512) != 0 ? null : deviceRam, (mask & 1024) != 0 ? null : devicePerformanceClass, (mask & 2048) != 0 ? null : hasPremium, (mask & 4096) != 0 ? null : hasPremiumSubscription, (mask & 8192) != 0 ? null : hasProfilePremium);
    }

    public final String getVersionType() {
        return this.versionType;
    }

    public final boolean isDiagnosticsEnabled() {
        return this.isDiagnosticsEnabled;
    }

    public final VpnProperties getVpnProperties() {
        return this.vpnProperties;
    }

    public final PremiumProperties getPremiumProperties() {
        return this.premiumProperties;
    }

    public final boolean isProfileLoggedIn() {
        return this.isProfileLoggedIn;
    }

    public final String getPurchasedProductId() {
        return this.purchasedProductId;
    }

    public final String getUserCountry() {
        return this.userCountry;
    }

    public final boolean isCrashReportingEnabled() {
        return this.isCrashReportingEnabled;
    }

    public final String getNotificationsState() {
        return this.notificationsState;
    }

    /**
     * Serialized under "deviceRamMegabytes". Null when unset.
     */
    public final Integer getDeviceRam() {
        return this.deviceRam;
    }

    public final String getDevicePerformanceClass() {
        return this.devicePerformanceClass;
    }

    public final Boolean getHasPremium() {
        return this.hasPremium;
    }

    public final Boolean getHasPremiumSubscription() {
        return this.hasPremiumSubscription;
    }

    public final Boolean getHasProfilePremium() {
        return this.hasProfilePremium;
    }

    /**
     * Setters exist only for the six nullable fields, and their values show up in later
     * serialization.
     */
    public final void setNotificationsState(String notificationsState) {
        this.notificationsState = notificationsState;
    }

    public final void setDeviceRam(Integer deviceRam) {
        this.deviceRam = deviceRam;
    }

    public final void setDevicePerformanceClass(String devicePerformanceClass) {
        this.devicePerformanceClass = devicePerformanceClass;
    }

    public final void setHasPremium(Boolean hasPremium) {
        this.hasPremium = hasPremium;
    }

    public final void setHasPremiumSubscription(Boolean hasPremiumSubscription) {
        this.hasPremiumSubscription = hasPremiumSubscription;
    }

    public final void setHasProfilePremium(Boolean hasProfilePremium) {
        this.hasProfilePremium = hasProfilePremium;
    }

    public static final void write$Self(VpnUserProperties self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // versionType is written when defaults are requested or when it is not "VPN". For example,
        // "VPN" is left out with defaults off, and any other string is written.
        if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(self.versionType, "VPN")) {
            output.encodeStringElement(serialDesc, 0, self.versionType);
        }
        // The required elements 1, 4, 5, 6 and 7 are always written, so decoding this output
        // passes the required-bit check.
        output.encodeBooleanElement(serialDesc, 1, self.isDiagnosticsEnabled);
        // Compares the group with a newly built default through areEqual and writes it when they
        // differ or when the format requests defaults.
        if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(self.vpnProperties, new VpnProperties(null, 1, null))) {
            output.encodeSerializableElement(serialDesc, 2, VpnProperties.$serializer.INSTANCE, self.vpnProperties);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(self.premiumProperties, new PremiumProperties(null, 1, null))) {
            output.encodeSerializableElement(serialDesc, 3, PremiumProperties.$serializer.INSTANCE, self.premiumProperties);
        }
        output.encodeBooleanElement(serialDesc, 4, self.isProfileLoggedIn);
        output.encodeStringElement(serialDesc, 5, self.purchasedProductId);
        output.encodeStringElement(serialDesc, 6, self.userCountry);
        output.encodeBooleanElement(serialDesc, 7, self.isCrashReportingEnabled);
        // A null optional value is left out unless defaults are requested, and deserialize turns
        // its absence back into null.
        if (output.shouldEncodeElementDefault(serialDesc) || self.notificationsState != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.notificationsState);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.deviceRam != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, IntSerializer.INSTANCE, self.deviceRam);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.devicePerformanceClass != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.devicePerformanceClass);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.hasPremium != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, BooleanSerializer.INSTANCE, self.hasPremium);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.hasPremiumSubscription != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, BooleanSerializer.INSTANCE, self.hasPremiumSubscription);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.hasProfilePremium != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, BooleanSerializer.INSTANCE, self.hasProfilePremium);
        }
    }
}
