/*
 * Plain holder for the two footer views, with no root view and no bind method. It does not
 * implement ViewBinding, so the caller supplies both views already found.
 */
package app.core;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/** The views of view_premium_footer: the restore-purchases button and the terms text. */
public final class PremiumFooterBinding {
    /**
     * Starts the restore of owned purchases on the paywall.
     */
    @NonNull public final MaterialButton restorePurchasesButton;
    @NonNull public final TextView termsTextView;

    public PremiumFooterBinding(@NonNull MaterialButton restorePurchasesButton, @NonNull TextView termsTextView) {
        this.restorePurchasesButton = restorePurchasesButton;
        this.termsTextView = termsTextView;
    }
}
