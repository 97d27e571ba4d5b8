package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;
import kotlin.reflect.KProperty;

/**
 * The partner click id the attribution backend returned, and whether the install and the purchase
 * were already reported to the partner. Stored unencrypted; the id defaults to "".
 */
public final class PartnerAttributionPreferences {
    public static final KProperty[] properties = new KProperty[]{new PropertyRef(PartnerAttributionPreferences.class, "partnerClickId", "getPartnerClickId()Ljava/lang/String;"), new PropertyRef(PartnerAttributionPreferences.class, "installReported", "getInstallReported()Z"), new PropertyRef(PartnerAttributionPreferences.class, "purchaseReported", "getPurchaseReported()Z")};
    public static final PartnerAttributionPreferences INSTANCE = new PartnerAttributionPreferences();
    public static final PreferenceProperty partnerId = new PreferenceProperty(EncryptedPreferences.INSTANCE, new PreferenceAccessor(Preferences$EncryptionMode.ENCRYPTION_DISABLED, 4), "partnerClickId", "");
    public static final PreferenceProperty installReported = new PreferenceProperty(EncryptedPreferences.INSTANCE, new PreferenceAccessor(Preferences$EncryptionMode.ENCRYPTION_DISABLED, 0), "installReported", Boolean.FALSE);
    public static final PreferenceProperty purchaseReported = new PreferenceProperty(EncryptedPreferences.INSTANCE, new PreferenceAccessor(Preferences$EncryptionMode.ENCRYPTION_DISABLED, 0), "purchaseReported", Boolean.FALSE);

    public final String getPartnerClickId() {
        return (String) partnerId.getValue(this, properties[0]);
    }

    public final void setPartnerClickId(String value) {
        partnerId.setValue(this, properties[0], value);
    }
}
