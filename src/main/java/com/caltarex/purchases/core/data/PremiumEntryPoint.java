/*
 * Defines a set of Parcelable markers that say where a premium offer was opened from. Each marker
 * carries a label, an optional subtitle and an isInternal flag, all set by the shared constructor
 * from a bitmask. Most variants are stateless: they expose one INSTANCE, treat every object of
 * their class as equal, hash to a fixed constant and write only the int 1 to a parcel. Four
 * variants (Push, LocalOfferNotification, DeepLink, Tile) instead carry a string value, which
 * drives their equality, hashing and parceling and also becomes their subtitle. The nested
 * abstract PremiumPlusEntryPoint groups more stateless variants and fixes their mask at 6.
 */
package com.caltarex.purchases.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AN;
import app.core.EntryPointMarker;
import app.core.MessageFormatter;
import app.core.PremiumEntryPointCompanion;

/**
 * Abstract base of every entry point, so instances always come from subclasses such as the nested
 * variants. Its three instance fields are final and fixed once by the constructor below.
 * Subclasses pick one of two patterns: a fixed label with the subtitle dropped (mask 6 or 2), or a
 * caller-supplied value kept as the subtitle (mask 4).
 */
public abstract class PremiumEntryPoint implements Parcelable {
    public static final String SEPARATOR = "::";
    /**
     * Holds the same text as the label of Unknown.INSTANCE, but the two are separate literals, so
     * changing one leaves the other as it was.
     */
    public static final String UNKNOWN = "unknown";
    public static final PremiumEntryPointCompanion Companion = new PremiumEntryPointCompanion();
    /**
     * Stored exactly as the constructor receives it, with no defaulting; every stateless variant
     * passes a fixed literal here.
     */
    public final String label;
    /**
     * Null whenever the mask includes 2, whatever text the caller passed. Only masks without 2
     * keep it, such as the 4 used by the value-carrying variants.
     */
    public final String subtitle;
    /**
     * True whenever the mask includes 4. Among the stateless variants, only ChurnPrevention and
     * MyPremium pass 2, so they are the only ones that end up false.
     */
    public final boolean isInternal;

    // Bit 2 of defaultsMask leaves the subtitle unset, bit 4 marks the entry point as internal.
    public PremiumEntryPoint(String label, String subtitle, int defaultsMask) {
        // Example: mask 6 gives 6 & 2 = 2, so a passed subtitle of "x" is discarded and null is
        // stored. Mask 4 gives 4 & 2 = 0, so "x" is kept. A mask of 0 also keeps the subtitle.
        String resolvedSubtitle = (defaultsMask & 2) != 0 ? null : subtitle;
        // Example: 6 & 4 = 4 gives true, and 2 & 4 = 0 gives false. Bits other than 2 and 4, such
        // as 1, affect neither field.
        boolean internal = (defaultsMask & 4) != 0;
        // Both derived values are worked out into locals first and then assigned, so each final
        // field is written exactly once.
        this.label = label;
        this.subtitle = resolvedSubtitle;
        this.isInternal = internal;
    }

    /**
     * Stateless variant. Mask 6 makes the subtitle null and isInternal true, and its identity
     * comes from the class alone, not from its label.
     */
    public static final class VpnPhoneWide extends PremiumEntryPoint {
        /**
         * Shared instance labelled "VPN phone wide". The null subtitle argument would be dropped
         * by mask 6 even if it were text.
         */
        public static final VpnPhoneWide INSTANCE = new VpnPhoneWide("VPN phone wide", null, 6);
        /**
         * Parcelable needs a public static field named exactly CREATOR; Android looks it up by
         * that name to rebuild this type from a parcel.
         */
        public static final Parcelable.Creator<VpnPhoneWide> CREATOR = new VpnPhoneWideCreator();

        /**
         * Returns 0, meaning the parcel holds no special objects such as file descriptors.
         */
        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        /**
         * Public, so more objects can be built with any label and mask. Even so, equals treats
         * each of them as the same as INSTANCE.
         */
        public VpnPhoneWide(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Any VpnPhoneWide equals any other, whatever their label, subtitle and isInternal. For
         * example, new VpnPhoneWide("a", "b", 0) equals INSTANCE even though its subtitle is "b"
         * and its isInternal is false. Null and other types fail the instanceof test and give
         * false.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnPhoneWide)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed value is needed because all objects of this class are equal. A hash taken from
         * the label would break the equals–hashCode contract for objects built with other labels.
         */
        @Override
        public final int hashCode() {
            return -1649851117;
        }

        /**
         * Returns the class name, not the label, so text output shows "VpnPhoneWide" rather than
         * "VPN phone wide".
         */
        @Override
        public final String toString() {
            return "VpnPhoneWide";
        }

        /**
         * Writes only the int 1 and ignores the flags argument. Label, subtitle and isInternal
         * never enter the parcel through this method.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless marker with mask 6, so no subtitle and isInternal true. It matches VpnPhoneWide
     * member for member and differs only in label, hash constant and name.
     */
    public static final class VpnConnectButton extends PremiumEntryPoint {
        /**
         * The label "VPN connect button" is the only text stored, since 6 & 2 = 2 leaves the
         * subtitle null.
         */
        public static final VpnConnectButton INSTANCE = new VpnConnectButton("VPN connect button", null, 6);
        public static final Parcelable.Creator<VpnConnectButton> CREATOR = new VpnConnectButtonCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnConnectButton(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class membership alone decides equality, so two instances with different labels still
         * compare equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnConnectButton)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -564144274;
        }

        @Override
        public final String toString() {
            return "VpnConnectButton";
        }

        /**
         * The single int 1 is the whole payload. A new field would survive parceling only if it
         * were written here and read back by VpnConnectButtonCreator.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless entry point whose label, "VPN profile settings banner", differs from its class
     * name; toString reports the class name.
     */
    public static final class VpnProfilePromoBanner extends PremiumEntryPoint {
        /**
         * Mask 6 again, so the subtitle is null and isInternal is true.
         */
        public static final VpnProfilePromoBanner INSTANCE = new VpnProfilePromoBanner("VPN profile settings banner", null, 6);
        public static final Parcelable.Creator<VpnProfilePromoBanner> CREATOR = new VpnProfilePromoBannerCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnProfilePromoBanner(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * instanceof rejects null and every other variant, including the other VPN entry points,
         * so only objects of this class compare equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnProfilePromoBanner)) {
                return false;
            }
            return true;
        }

        /**
         * Constant hash, consistent with the class-only equality above.
         */
        @Override
        public final int hashCode() {
            return -1626975168;
        }

        @Override
        public final String toString() {
            return "VpnProfilePromoBanner";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant with mask 6. VpnServersListPremiumServerCountry is a separate class and is
     * never equal to this one, even though their labels differ only by the words "bottom sheet".
     */
    public static final class VpnBottomSheetPremiumServerCountry extends PremiumEntryPoint {
        /**
         * This INSTANCE has the longer of the two server-country labels; its subtitle stays null
         * and isInternal is true.
         */
        public static final VpnBottomSheetPremiumServerCountry INSTANCE = new VpnBottomSheetPremiumServerCountry("VPN bottom sheet premium server country", null, 6);
        public static final Parcelable.Creator<VpnBottomSheetPremiumServerCountry> CREATOR = new VpnBottomSheetPremiumServerCountryCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnBottomSheetPremiumServerCountry(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnBottomSheetPremiumServerCountry)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1088030722;
        }

        @Override
        public final String toString() {
            return "VpnBottomSheetPremiumServerCountry";
        }

        /**
         * The bytes written here are the same for every stateless variant. Which class is rebuilt
         * depends on the CREATOR used to read them, not on this payload.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless marker with mask 6 and the label "VPN premium server country".
     */
    public static final class VpnServersListPremiumServerCountry extends PremiumEntryPoint {
        public static final VpnServersListPremiumServerCountry INSTANCE = new VpnServersListPremiumServerCountry("VPN premium server country", null, 6);
        public static final Parcelable.Creator<VpnServersListPremiumServerCountry> CREATOR = new VpnServersListPremiumServerCountryCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnServersListPremiumServerCountry(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equality depends on the class only, so a VpnBottomSheetPremiumServerCountry fails the
         * instanceof test here.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnServersListPremiumServerCountry)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1922791260;
        }

        /**
         * Gives the class name, which is longer than the label and differs from it.
         */
        @Override
        public final String toString() {
            return "VpnServersListPremiumServerCountry";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless entry point; mask 6 yields a null subtitle and isInternal true.
     */
    public static final class VpnBasicProfileDialog extends PremiumEntryPoint {
        /**
         * Only the label "VPN basic profile dialog" sets this instance's fields apart from its
         * siblings.
         */
        public static final VpnBasicProfileDialog INSTANCE = new VpnBasicProfileDialog("VPN basic profile dialog", null, 6);
        public static final Parcelable.Creator<VpnBasicProfileDialog> CREATOR = new VpnBasicProfileDialogCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnBasicProfileDialog(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * The identity check returns true at once when INSTANCE is compared with itself; the
         * instanceof step then covers any other object of this class.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnBasicProfileDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1078549679;
        }

        @Override
        public final String toString() {
            return "VpnBasicProfileDialog";
        }

        /**
         * The flags argument i goes unused, and only int 1 is written.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant with mask 6. It is a separate class from VpnAutoStartShortcut, so the two
     * never compare equal.
     */
    public static final class VpnAutoStart extends PremiumEntryPoint {
        /**
         * Labelled "VPN Auto start" with a capital A, stored as written. Mask 6 drops the
         * subtitle.
         */
        public static final VpnAutoStart INSTANCE = new VpnAutoStart("VPN Auto start", null, 6);
        public static final Parcelable.Creator<VpnAutoStart> CREATOR = new VpnAutoStartCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnAutoStart(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnAutoStart)) {
                return false;
            }
            return true;
        }

        /**
         * Constant hash, shared by every instance of this class because equals ignores all fields.
         */
        @Override
        public final int hashCode() {
            return 1029273509;
        }

        @Override
        public final String toString() {
            return "VpnAutoStart";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless marker whose label is one camel-case token, "ShortcutAutoStartVPN", unlike the
     * spaced labels of most siblings.
     */
    public static final class VpnAutoStartShortcut extends PremiumEntryPoint {
        /**
         * 6 & 2 = 2 drops the subtitle and 6 & 4 = 4 sets isInternal.
         */
        public static final VpnAutoStartShortcut INSTANCE = new VpnAutoStartShortcut("ShortcutAutoStartVPN", null, 6);
        public static final Parcelable.Creator<VpnAutoStartShortcut> CREATOR = new VpnAutoStartShortcutCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnAutoStartShortcut(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Any VpnAutoStartShortcut equals any other. VpnAutoStart fails instanceof here despite
         * the similar name.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnAutoStartShortcut)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 595477259;
        }

        @Override
        public final String toString() {
            return "VpnAutoStartShortcut";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "ShortcutWFS", with the usual mask 6: null subtitle, isInternal
     * true.
     */
    public static final class WfsShortcut extends PremiumEntryPoint {
        public static final WfsShortcut INSTANCE = new WfsShortcut("ShortcutWFS", null, 6);
        public static final Parcelable.Creator<WfsShortcut> CREATOR = new WfsShortcutCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public WfsShortcut(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equality ignores the fields and checks only that the object is a WfsShortcut.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WfsShortcut)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1713620196;
        }

        @Override
        public final String toString() {
            return "WfsShortcut";
        }

        /**
         * Same one-int parcel form as the other stateless variants.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless marker labelled "ShortcutTryPremiumVPN". Its creator class is named
     * PremiumVpnShortcutParcelCreator, but the field holding it must still be named CREATOR.
     */
    public static final class PremiumVpnShortcut extends PremiumEntryPoint {
        public static final PremiumVpnShortcut INSTANCE = new PremiumVpnShortcut("ShortcutTryPremiumVPN", null, 6);
        public static final Parcelable.Creator<PremiumVpnShortcut> CREATOR = new PremiumVpnShortcutParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public PremiumVpnShortcut(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Returns true for any PremiumVpnShortcut, so INSTANCE and any separately built object are
         * interchangeable as map keys.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PremiumVpnShortcut)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed hash, consistent with the class-only equality.
         */
        @Override
        public final int hashCode() {
            return 815396937;
        }

        @Override
        public final String toString() {
            return "PremiumVpnShortcut";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless entry point whose label, "popupVpnCountryEasily", shares no words with its class
     * name, so the stored label and the toString output differ entirely.
     */
    public static final class VpnPromoDialog extends PremiumEntryPoint {
        public static final VpnPromoDialog INSTANCE = new VpnPromoDialog("popupVpnCountryEasily", null, 6);
        public static final Parcelable.Creator<VpnPromoDialog> CREATOR = new VpnPromoDialogCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnPromoDialog(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Compares by class only; the label plays no part.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnPromoDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -335900055;
        }

        @Override
        public final String toString() {
            return "VpnPromoDialog";
        }

        /**
         * Parcel payload is the int 1 alone.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant with mask 6 and the label "System downloads folder".
     */
    public static final class SystemDownloadsFolder extends PremiumEntryPoint {
        public static final SystemDownloadsFolder INSTANCE = new SystemDownloadsFolder("System downloads folder", null, 6);
        public static final Parcelable.Creator<SystemDownloadsFolder> CREATOR = new SystemDownloadsFolderCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public SystemDownloadsFolder(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Any SystemDownloadsFolder equals any other.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SystemDownloadsFolder)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -794983548;
        }

        @Override
        public final String toString() {
            return "SystemDownloadsFolder";
        }

        /**
         * No field is written, only the marker int.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "startPageMenu", which matches its toString text except for the
     * case of the first letter.
     */
    public static final class StartPageMenu extends PremiumEntryPoint {
        public static final StartPageMenu INSTANCE = new StartPageMenu("startPageMenu", null, 6);
        public static final Parcelable.Creator<StartPageMenu> CREATOR = new StartPageMenuCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public StartPageMenu(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equality by class only, so label case plays no part.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartPageMenu)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 4381066;
        }

        @Override
        public final String toString() {
            return "StartPageMenu";
        }

        /**
         * Writes the single int 1 used by every stateless variant.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Speed dial header gift"; mask 6 leaves it with no subtitle and
     * isInternal true.
     */
    public static final class SpeedDialHeaderGift extends PremiumEntryPoint {
        public static final SpeedDialHeaderGift INSTANCE = new SpeedDialHeaderGift("Speed dial header gift", null, 6);
        public static final Parcelable.Creator<SpeedDialHeaderGift> CREATOR = new SpeedDialHeaderGiftCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public SpeedDialHeaderGift(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality, as in the other stateless variants.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SpeedDialHeaderGift)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -155438066;
        }

        @Override
        public final String toString() {
            return "SpeedDialHeaderGift";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Settings WFS switch". Its label and class name share words but
     * not spelling, so search for both when tracing it.
     */
    public static final class SettingsWfsSwitch extends PremiumEntryPoint {
        public static final SettingsWfsSwitch INSTANCE = new SettingsWfsSwitch("Settings WFS switch", null, 6);
        public static final Parcelable.Creator<SettingsWfsSwitch> CREATOR = new SettingsWfsSwitchCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public SettingsWfsSwitch(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal to any SettingsWfsSwitch and to nothing else.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingsWfsSwitch)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1739689873;
        }

        @Override
        public final String toString() {
            return "SettingsWfsSwitch";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant whose label, "Simultaneous downloads setting", puts the words in a
     * different order from the class name.
     */
    public static final class SettingsSimultaneousDownloads extends PremiumEntryPoint {
        public static final SettingsSimultaneousDownloads INSTANCE = new SettingsSimultaneousDownloads("Simultaneous downloads setting", null, 6);
        public static final Parcelable.Creator<SettingsSimultaneousDownloads> CREATOR = new SettingsSimultaneousDownloadsCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public SettingsSimultaneousDownloads(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality; SettingsDownloadThreads is a different class and never equal to
         * this one.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingsSimultaneousDownloads)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2076311239;
        }

        @Override
        public final String toString() {
            return "SettingsSimultaneousDownloads";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant with a snake-case label, "premium_app_icon", unlike its spaced and
     * camel-case siblings.
     */
    public static final class SettingsPremiumAppIcon extends PremiumEntryPoint {
        public static final SettingsPremiumAppIcon INSTANCE = new SettingsPremiumAppIcon("premium_app_icon", null, 6);
        public static final Parcelable.Creator<SettingsPremiumAppIcon> CREATOR = new SettingsPremiumAppIconCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public SettingsPremiumAppIcon(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Any SettingsPremiumAppIcon equals any other.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingsPremiumAppIcon)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -962523732;
        }

        @Override
        public final String toString() {
            return "SettingsPremiumAppIcon";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Download threads setting", with mask 6.
     */
    public static final class SettingsDownloadThreads extends PremiumEntryPoint {
        public static final SettingsDownloadThreads INSTANCE = new SettingsDownloadThreads("Download threads setting", null, 6);
        public static final Parcelable.Creator<SettingsDownloadThreads> CREATOR = new SettingsDownloadThreadsCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public SettingsDownloadThreads(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality; SettingsSimultaneousDownloads fails instanceof here.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingsDownloadThreads)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1870463320;
        }

        @Override
        public final String toString() {
            return "SettingsDownloadThreads";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "premiumSettingsAIModelSelection".
     * PremiumPlusEntryPoint.SettingsAIModelSelection is a different class with the same simple
     * name. Inside each class the bare name refers to that class itself.
     */
    public static final class SettingsAIModelSelection extends PremiumEntryPoint {
        /**
         * Mask 6 gives a null subtitle and isInternal true; only the label tells this INSTANCE's
         * fields apart from the Premium Plus one.
         */
        public static final SettingsAIModelSelection INSTANCE = new SettingsAIModelSelection("premiumSettingsAIModelSelection", null, 6);
        public static final Parcelable.Creator<SettingsAIModelSelection> CREATOR = new SettingsAIModelSelectionParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public SettingsAIModelSelection(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // This instanceof names the top-level nested class, so a
            // PremiumPlusEntryPoint.SettingsAIModelSelection compares unequal.
            if (!(obj instanceof SettingsAIModelSelection)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1603894764;
        }

        /**
         * Returns the same text as the Premium Plus variant's toString, so tell the two apart by
         * label or by class.
         */
        @Override
        public final String toString() {
            return "SettingsAIModelSelection";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant with mask 2 instead of 6. Since 2 & 2 = 2, the subtitle is null, and since
     * 2 & 4 = 0, isInternal is false.
     */
    public static final class ChurnPrevention extends PremiumEntryPoint {
        /**
         * Labelled "Churn prevention". One of only two stateless instances left non-internal, the
         * other being MyPremium.
         */
        public static final ChurnPrevention INSTANCE = new ChurnPrevention("Churn prevention", null, 2);
        public static final Parcelable.Creator<ChurnPrevention> CREATOR = new ChurnPreventionCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public ChurnPrevention(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality; the differing mask has no effect on it.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChurnPrevention)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1589671114;
        }

        @Override
        public final String toString() {
            return "ChurnPrevention";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Premium renewal", with mask 6.
     */
    public static final class Renewal extends PremiumEntryPoint {
        public static final Renewal INSTANCE = new Renewal("Premium renewal", null, 6);
        public static final Parcelable.Creator<Renewal> CREATOR = new RenewalParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public Renewal(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal to any Renewal, whatever its label.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Renewal)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -211111566;
        }

        @Override
        public final String toString() {
            return "Renewal";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Privacy Report Screen", with mask 6.
     */
    public static final class PrivacyReport extends PremiumEntryPoint {
        public static final PrivacyReport INSTANCE = new PrivacyReport("Privacy Report Screen", null, 6);
        public static final Parcelable.Creator<PrivacyReport> CREATOR = new PrivacyReportParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public PrivacyReport(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrivacyReport)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 605275478;
        }

        @Override
        public final String toString() {
            return "PrivacyReport";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Premium theme"; subtitle null, isInternal true.
     */
    public static final class PremiumTheme extends PremiumEntryPoint {
        public static final PremiumTheme INSTANCE = new PremiumTheme("Premium theme", null, 6);
        public static final Parcelable.Creator<PremiumTheme> CREATOR = new PremiumThemeParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public PremiumTheme(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Any PremiumTheme equals any other; ProfileThemesBadge is a separate class.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PremiumTheme)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1897805816;
        }

        @Override
        public final String toString() {
            return "PremiumTheme";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    public static final class ProfileFilesBadge extends PremiumEntryPoint {
        /**
         * Label "Profile user – files badge"; mask 6 drops the subtitle and sets isInternal.
         */
        public static final ProfileFilesBadge INSTANCE = new ProfileFilesBadge("Profile user \u2013 files badge", null, 6);
        public static final Parcelable.Creator<ProfileFilesBadge> CREATOR = new ProfileFilesBadgeParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public ProfileFilesBadge(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality: the five profile variants are never equal to one another despite
         * the shared label prefix.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProfileFilesBadge)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 6644591;
        }

        @Override
        public final String toString() {
            return "ProfileFilesBadge";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Profile variant labelled with the en-dash prefix and "AI badge"; stateless, mask 6.
     */
    public static final class ProfileAIBadge extends PremiumEntryPoint {
        public static final ProfileAIBadge INSTANCE = new ProfileAIBadge("Profile user \u2013 AI badge", null, 6);
        public static final Parcelable.Creator<ProfileAIBadge> CREATOR = new ProfileAIBadgeParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public ProfileAIBadge(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal only to other ProfileAIBadge objects.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProfileAIBadge)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1136597848;
        }

        @Override
        public final String toString() {
            return "ProfileAIBadge";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Profile variant labelled with the en-dash prefix and "VPN badge"; stateless, mask 6.
     */
    public static final class ProfileVpnBadge extends PremiumEntryPoint {
        public static final ProfileVpnBadge INSTANCE = new ProfileVpnBadge("Profile user \u2013 VPN badge", null, 6);
        public static final Parcelable.Creator<ProfileVpnBadge> CREATOR = new ProfileVpnBadgeParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public ProfileVpnBadge(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal only to other ProfileVpnBadge objects.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProfileVpnBadge)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 302972882;
        }

        @Override
        public final String toString() {
            return "ProfileVpnBadge";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Profile variant labelled with the en-dash prefix and "status"; unlike its profile siblings,
     * its class name ends in Status rather than Badge.
     */
    public static final class ProfileUserStatus extends PremiumEntryPoint {
        public static final ProfileUserStatus INSTANCE = new ProfileUserStatus("Profile user \u2013 status", null, 6);
        public static final Parcelable.Creator<ProfileUserStatus> CREATOR = new ProfileUserStatusParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public ProfileUserStatus(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProfileUserStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1072831584;
        }

        @Override
        public final String toString() {
            return "ProfileUserStatus";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Last of the profile variants, labelled with the en-dash prefix and "themes badge".
     */
    public static final class ProfileThemesBadge extends PremiumEntryPoint {
        public static final ProfileThemesBadge INSTANCE = new ProfileThemesBadge("Profile user \u2013 themes badge", null, 6);
        public static final Parcelable.Creator<ProfileThemesBadge> CREATOR = new ProfileThemesBadgeParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public ProfileThemesBadge(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal only to other ProfileThemesBadge objects.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProfileThemesBadge)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -621169066;
        }

        @Override
        public final String toString() {
            return "ProfileThemesBadge";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant with mask 2, like ChurnPrevention: 2 & 2 = 2 drops the subtitle and 2 & 4
     * = 0 leaves isInternal false.
     */
    public static final class MyPremium extends PremiumEntryPoint {
        /**
         * Labelled "My Premium", with a space that the class name and toString text lack.
         */
        public static final MyPremium INSTANCE = new MyPremium("My Premium", null, 2);
        public static final Parcelable.Creator<MyPremium> CREATOR = new MyPremiumCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public MyPremium(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality; the mask plays no part.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MyPremium)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -570338683;
        }

        @Override
        public final String toString() {
            return "MyPremium";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Value-carrying variant: each object holds its own string, and equality, hashing and
     * parceling all use that string rather than the class alone.
     */
    public static final class Push extends PremiumEntryPoint {
        /**
         * Same text as the label literal passed to super in the constructor; the two are written
         * separately, so a change to one must be copied to the other.
         */
        public static final String name = "push";
        /**
         * Set once in the constructor and also held in the base subtitle, because mask 4 keeps the
         * subtitle.
         */
        public final String value;
        public static final PushCompanion Companion = new PushCompanion();
        /**
         * Parcelable requires this field for rebuilding a Push from a parcel.
         */
        public static final Parcelable.Creator<Push> CREATOR = new PushParcelCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        /**
         * Two Push objects are compared on their value fields alone. Label and isInternal come out
         * the same from this constructor for every Push anyway.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Push)) {
                return false;
            }
            Push push = (Push) obj;
            return AN.g(this.value, push.value);
        }

        /**
         * Hash of value, so equal values give equal hashes. Example: new Push("a") and another new
         * Push("a") are equal and share "a".hashCode().
         */
        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        /**
         * Starts from "Push(value=" and passes value and ")" to the formatter, so the output shows
         * the value rather than a fixed name.
         */
        @Override
        public final String toString() {
            return MessageFormatter.appendAndBuild(new StringBuilder("Push(value="), this.value, ")");
        }

        /**
         * Unlike the stateless variants, the parcel holds the value string itself. It is the only
         * field written; label and isInternal are not.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeString(this.value);
        }

        /**
         * Mask 4 gives 4 & 2 = 0, which keeps value as the subtitle, and 4 & 4 = 4, which marks it
         * internal. Example: new Push("x") has label "push", subtitle "x" and isInternal true.
         * Java requires the super call first, so the base fields are set before the value line
         * runs.
         */
        public Push(String value) {
            super("push", value, 4);
            AN.o(value, "value");
            this.value = value;
        }
    }

    /**
     * Value-carrying variant with the same shape as Push; its label is "localOfferNotification"
     * and its value is stored in the subtitle.
     */
    public static final class LocalOfferNotification extends PremiumEntryPoint {
        /**
         * Same text as the label literal in the constructor; keep the two matched by hand.
         */
        public static final String name = "localOfferNotification";
        public final String value;
        public static final LocalOfferNotificationCompanion Companion = new LocalOfferNotificationCompanion();
        public static final Parcelable.Creator<LocalOfferNotification> CREATOR = new LocalOfferNotificationCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        /**
         * Equality depends on value only. Example: two LocalOfferNotification objects with the
         * value "a" are equal, while a Push with "a" is not, because instanceof fails.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocalOfferNotification)) {
                return false;
            }
            LocalOfferNotification localOfferNotification = (LocalOfferNotification) obj;
            return AN.g(this.value, localOfferNotification.value);
        }

        /**
         * Hash of value, consistent with the value-based equals.
         */
        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return MessageFormatter.appendAndBuild(new StringBuilder("LocalOfferNotification(value="), this.value, ")");
        }

        /**
         * Writes value as a string; the other fields are not written.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeString(this.value);
        }

        /**
         * Mask 4 keeps value as the subtitle and sets isInternal true; the label is always
         * "localOfferNotification".
         */
        public LocalOfferNotification(String value) {
            super("localOfferNotification", value, 4);
            AN.o(value, "value");
            this.value = value;
        }
    }

    /**
     * Value-carrying variant labelled "DeepLink", whose value becomes the subtitle.
     */
    public static final class DeepLink extends PremiumEntryPoint {
        /**
         * Capitalised as "DeepLink", unlike the lower-case name constants of Push and Tile; it
         * must match the label literal in the constructor.
         */
        public static final String name = "DeepLink";
        public final String value;
        public static final DeepLinkCompanion Companion = new DeepLinkCompanion();
        public static final Parcelable.Creator<DeepLink> CREATOR = new DeepLinkCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        /**
         * Equal only to another DeepLink with an equal value.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeepLink)) {
                return false;
            }
            DeepLink deepLink = (DeepLink) obj;
            return AN.g(this.value, deepLink.value);
        }

        /**
         * Hash of value, matching equals.
         */
        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return MessageFormatter.appendAndBuild(new StringBuilder("DeepLink(value="), this.value, ")");
        }

        /**
         * The string value is the whole parcel payload here.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeString(this.value);
        }

        /**
         * Example: new DeepLink("v") gets label "DeepLink", subtitle "v" (since 4 & 2 = 0) and
         * isInternal true (since 4 & 4 = 4).
         */
        public DeepLink(String value) {
            super("DeepLink", value, 4);
            AN.o(value, "value");
            this.value = value;
        }
    }

    /**
     * Stateless variant whose label is a single space, so it prints as blank wherever the label is
     * shown.
     */
    public static final class Zip extends PremiumEntryPoint {
        /**
         * Mask 6 gives a null subtitle and isInternal true.
         */
        public static final Zip INSTANCE = new Zip(" ", null, 6);
        public static final Parcelable.Creator<Zip> CREATOR = new ZipCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public Zip(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality; the blank label plays no part.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Zip)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2030497307;
        }

        @Override
        public final String toString() {
            return "Zip";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * The only variant in this file annotated with EntryPointMarker; otherwise it is stateless
     * like its siblings.
     */
    @EntryPointMarker
    public static final class MenuFallbackBanner extends PremiumEntryPoint {
        /**
         * Labelled "Menu fallback banner", with mask 6.
         */
        public static final MenuFallbackBanner INSTANCE = new MenuFallbackBanner("Menu fallback banner", null, 6);
        public static final Parcelable.Creator<MenuFallbackBanner> CREATOR = new MenuFallbackBannerCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public MenuFallbackBanner(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal to any MenuFallbackBanner.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MenuFallbackBanner)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1288550989;
        }

        @Override
        public final String toString() {
            return "MenuFallbackBanner";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Downloads toolbar boost button". DownloadBottomSheetBoostButton,
     * with "Download" in the singular, is a separate class.
     */
    public static final class DownloadsToolbarBoostButton extends PremiumEntryPoint {
        public static final DownloadsToolbarBoostButton INSTANCE = new DownloadsToolbarBoostButton("Downloads toolbar boost button", null, 6);
        public static final Parcelable.Creator<DownloadsToolbarBoostButton> CREATOR = new DownloadsToolbarBoostButtonCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public DownloadsToolbarBoostButton(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality; the other boost button class fails instanceof.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadsToolbarBoostButton)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1884591233;
        }

        @Override
        public final String toString() {
            return "DownloadsToolbarBoostButton";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Download bottom sheet boost button", with mask 6.
     */
    public static final class DownloadBottomSheetBoostButton extends PremiumEntryPoint {
        public static final DownloadBottomSheetBoostButton INSTANCE = new DownloadBottomSheetBoostButton("Download bottom sheet boost button", null, 6);
        public static final Parcelable.Creator<DownloadBottomSheetBoostButton> CREATOR = new DownloadBottomSheetBoostButtonCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public DownloadBottomSheetBoostButton(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal only to other DownloadBottomSheetBoostButton objects.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadBottomSheetBoostButton)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1704041871;
        }

        @Override
        public final String toString() {
            return "DownloadBottomSheetBoostButton";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "App start promo". AppStartAIOfferPromo is a separate class and
     * never equal to it.
     */
    public static final class AppStartPromo extends PremiumEntryPoint {
        public static final AppStartPromo INSTANCE = new AppStartPromo("App start promo", null, 6);
        public static final Parcelable.Creator<AppStartPromo> CREATOR = new AppStartPromoCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public AppStartPromo(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppStartPromo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1088583352;
        }

        @Override
        public final String toString() {
            return "AppStartPromo";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant whose camel-case label, "appStartAIOfferPromo", matches its class name
     * apart from the first letter.
     */
    public static final class AppStartAIOfferPromo extends PremiumEntryPoint {
        public static final AppStartAIOfferPromo INSTANCE = new AppStartAIOfferPromo("appStartAIOfferPromo", null, 6);
        public static final Parcelable.Creator<AppStartAIOfferPromo> CREATOR = new AppStartAIOfferPromoCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public AppStartAIOfferPromo(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal only to other AppStartAIOfferPromo objects.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppStartAIOfferPromo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1251251170;
        }

        @Override
        public final String toString() {
            return "AppStartAIOfferPromo";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant whose label, "Onboarding", is the same text as its toString output.
     */
    public static final class Onboarding extends PremiumEntryPoint {
        public static final Onboarding INSTANCE = new Onboarding("Onboarding", null, 6);
        public static final Parcelable.Creator<Onboarding> CREATOR = new OnboardingCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public Onboarding(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Onboarding)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 341717473;
        }

        @Override
        public final String toString() {
            return "Onboarding";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "Premium settings item". VpnPremiumSettingsItem is a separate
     * class and never equal to it.
     */
    public static final class PremiumSettingsItem extends PremiumEntryPoint {
        public static final PremiumSettingsItem INSTANCE = new PremiumSettingsItem("Premium settings item", null, 6);
        public static final Parcelable.Creator<PremiumSettingsItem> CREATOR = new PremiumSettingsItemCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public PremiumSettingsItem(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Equal only to other PremiumSettingsItem objects.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PremiumSettingsItem)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1549999303;
        }

        @Override
        public final String toString() {
            return "PremiumSettingsItem";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Value-carrying variant labelled "tile", built like Push, with its value also held as the
     * subtitle.
     */
    public static final class Tile extends PremiumEntryPoint {
        /**
         * Must stay equal to the "tile" literal in the constructor, since the two are not linked
         * in code.
         */
        public static final String name = "tile";
        public final String value;
        public static final TileCompanion Companion = new TileCompanion();
        public static final Parcelable.Creator<Tile> CREATOR = new TileCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        /**
         * Equality by value: new Tile("a") equals new Tile("a") but not new Tile("b").
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Tile)) {
                return false;
            }
            Tile tile = (Tile) obj;
            return AN.g(this.value, tile.value);
        }

        /**
         * Hash of value, consistent with equals.
         */
        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return MessageFormatter.appendAndBuild(new StringBuilder("Tile(value="), this.value, ")");
        }

        /**
         * Parcels the value string only.
         */
        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeString(this.value);
        }

        /**
         * Mask 4 keeps value as the subtitle and sets isInternal true; as in Push, the base fields
         * are set before the value line runs.
         */
        public Tile(String value) {
            super("tile", value, 4);
            AN.o(value, "value");
            this.value = value;
        }
    }

    /**
     * Stateless catch-all variant; its label "unknown" has the same text as the UNKNOWN constant.
     */
    public static final class Unknown extends PremiumEntryPoint {
        /**
         * Mask 6 gives a null subtitle and isInternal true.
         */
        public static final Unknown INSTANCE = new Unknown("unknown", null, 6);
        public static final Parcelable.Creator<Unknown> CREATOR = new UnknownCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public Unknown(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Any Unknown equals any other, whatever label it was built with.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unknown)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1588414908;
        }

        @Override
        public final String toString() {
            return "Unknown";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Stateless variant labelled "VPN premium settings item", with mask 6.
     */
    public static final class VpnPremiumSettingsItem extends PremiumEntryPoint {
        public static final VpnPremiumSettingsItem INSTANCE = new VpnPremiumSettingsItem("VPN premium settings item", null, 6);
        public static final Parcelable.Creator<VpnPremiumSettingsItem> CREATOR = new VpnPremiumSettingsItemCreator();

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        public VpnPremiumSettingsItem(String label, String subtitle, int defaultsMask) {
            super(label, subtitle, defaultsMask);
        }

        /**
         * Class-only equality; a PremiumSettingsItem fails instanceof here.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VpnPremiumSettingsItem)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1199108353;
        }

        @Override
        public final String toString() {
            return "VpnPremiumSettingsItem";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int i) {
            AN.o(dest, "dest");
            dest.writeInt(1);
        }
    }

    /**
     * Abstract middle layer for the Premium Plus variants. Its subclasses supply only a label, and
     * the mask is fixed here.
     */
    public static abstract class PremiumPlusEntryPoint extends PremiumEntryPoint {
        public PremiumPlusEntryPoint(String str) {
            // Always passes a null subtitle and mask 6, so every subclass gets subtitle null and
            // isInternal true.
            super(str, null, 6);
        }

        /**
         * Stateless Premium Plus variant labelled "welcomeMessage".
         */
        public static final class WelcomeMessageUpgradeButton extends PremiumPlusEntryPoint {
            public static final WelcomeMessageUpgradeButton INSTANCE = new WelcomeMessageUpgradeButton("welcomeMessage");
            public static final Parcelable.Creator<WelcomeMessageUpgradeButton> CREATOR = new WelcomeMessageUpgradeButtonCreator();

            @Override // android.os.Parcelable
            public final int describeContents() {
                return 0;
            }

            public WelcomeMessageUpgradeButton(String str) {
                super(str);
            }

            /**
             * Class-only equality, as in the top-level stateless variants.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof WelcomeMessageUpgradeButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -173391420;
            }

            @Override
            public final String toString() {
                return "WelcomeMessageUpgradeButton";
            }

            @Override // android.os.Parcelable
            public final void writeToParcel(Parcel dest, int i) {
                AN.o(dest, "dest");
                dest.writeInt(1);
            }
        }

        /**
         * Premium Plus variant labelled "premiumPlusSettingsAIModelSelection". Inside this class
         * the simple name SettingsAIModelSelection refers to this nested class, not the top-level
         * one.
         */
        public static final class SettingsAIModelSelection extends PremiumPlusEntryPoint {
            public static final SettingsAIModelSelection INSTANCE = new SettingsAIModelSelection("premiumPlusSettingsAIModelSelection");
            public static final Parcelable.Creator<SettingsAIModelSelection> CREATOR = new PremiumPlusSettingsAIModelSelectionCreator();

            @Override // android.os.Parcelable
            public final int describeContents() {
                return 0;
            }

            public SettingsAIModelSelection(String str) {
                super(str);
            }

            /**
             * This instanceof checks the Premium Plus class, so the top-level
             * SettingsAIModelSelection.INSTANCE compares unequal.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SettingsAIModelSelection)) {
                    return false;
                }
                return true;
            }

            /**
             * Its own fixed hash, different from the top-level class's constant.
             */
            @Override
            public final int hashCode() {
                return -1129964781;
            }

            @Override
            public final String toString() {
                return "SettingsAIModelSelection";
            }

            @Override // android.os.Parcelable
            public final void writeToParcel(Parcel dest, int i) {
                AN.o(dest, "dest");
                dest.writeInt(1);
            }
        }

        /**
         * Premium Plus variant labelled "dailyLimitExceededMessage"; stateless, mask 6 through the
         * parent constructor.
         */
        public static final class LimitExceededMessageUpgradeButton extends PremiumPlusEntryPoint {
            public static final LimitExceededMessageUpgradeButton INSTANCE = new LimitExceededMessageUpgradeButton("dailyLimitExceededMessage");
            public static final Parcelable.Creator<LimitExceededMessageUpgradeButton> CREATOR = new LimitExceededMessageUpgradeButtonCreator();

            @Override // android.os.Parcelable
            public final int describeContents() {
                return 0;
            }

            public LimitExceededMessageUpgradeButton(String str) {
                super(str);
            }

            /**
             * Equal only to other LimitExceededMessageUpgradeButton objects.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LimitExceededMessageUpgradeButton)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -1956732848;
            }

            @Override
            public final String toString() {
                return "LimitExceededMessageUpgradeButton";
            }

            @Override // android.os.Parcelable
            public final void writeToParcel(Parcel dest, int i) {
                AN.o(dest, "dest");
                dest.writeInt(1);
            }
        }

        /**
         * Premium Plus variant labelled "topChatBanner", with words in a different order from its
         * class name.
         */
        public static final class ChatTopBanner extends PremiumPlusEntryPoint {
            public static final ChatTopBanner INSTANCE = new ChatTopBanner("topChatBanner");
            public static final Parcelable.Creator<ChatTopBanner> CREATOR = new ChatTopBannerCreator();

            @Override // android.os.Parcelable
            public final int describeContents() {
                return 0;
            }

            public ChatTopBanner(String str) {
                super(str);
            }

            /**
             * Class-only equality.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ChatTopBanner)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 786374468;
            }

            @Override
            public final String toString() {
                return "ChatTopBanner";
            }

            /**
             * Writes the single int 1, like every other stateless variant.
             */
            @Override // android.os.Parcelable
            public final void writeToParcel(Parcel dest, int i) {
                AN.o(dest, "dest");
                dest.writeInt(1);
            }
        }
    }
}
