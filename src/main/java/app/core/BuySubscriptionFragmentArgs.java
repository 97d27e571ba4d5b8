/*
 * Carries the navigation argument for a subscription-purchase screen: a PremiumEntryPoint read
 * from a Bundle under the key "entryPoint". fromBundle checks the bundle step by step before
 * building the object. equals, hashCode and toString all depend on that one field alone, so two
 * instances built from the same entry point compare equal.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;

import com.caltarex.purchases.core.data.PremiumEntryPoint;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class BuySubscriptionFragmentArgs implements NavArgs {
    public static final BuySubscriptionFragmentArgsCompanion Companion = new BuySubscriptionFragmentArgsCompanion();
    public final PremiumEntryPoint entryPoint;

    public BuySubscriptionFragmentArgs(PremiumEntryPoint premiumEntryPoint) {
        this.entryPoint = premiumEntryPoint;
    }

    public static final BuySubscriptionFragmentArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before get, so that a Parcelable value stored in the bundle
        // can be unmarshalled with this app's classes.
        bundle.setClassLoader(BuySubscriptionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("entryPoint")) {
            throw new IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue");
        }
        // Enums implement Serializable, so an enum entry point passes this check; the exception
        // fires only when the type is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(PremiumEntryPoint.class)
                && !Serializable.class.isAssignableFrom(PremiumEntryPoint.class)) {
            throw new UnsupportedOperationException(PremiumEntryPoint.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        PremiumEntryPoint premiumEntryPoint = (PremiumEntryPoint) bundle.get("entryPoint");
        // A key that is present but maps to null is rejected here, separately from the missing-key
        // case above.
        if (premiumEntryPoint == null) {
            throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
        }
        return new BuySubscriptionFragmentArgs(premiumEntryPoint);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuySubscriptionFragmentArgs) || !Intrinsics.areEqual(this.entryPoint, ((BuySubscriptionFragmentArgs) obj).entryPoint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares nothing but entryPoint.
        return this.entryPoint.hashCode();
    }

    @Override
    public final String toString() {
        return "BuySubscriptionFragmentArgs(entryPoint=" + this.entryPoint + ')';
    }
}
