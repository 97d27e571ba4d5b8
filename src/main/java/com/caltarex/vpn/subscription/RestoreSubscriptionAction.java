/*
 * Ways to let the user restore a subscription from a BuySubscriptionFragment. The one subclass
 * here opens ChooseRestoreActionDialog in the fragment's child fragment manager and hands over the
 * two callbacks it was built with. Equality and hashing depend only on those two callbacks, so two
 * actions built with equal listeners compare equal.
 */
package com.caltarex.vpn.subscription;

import androidx.fragment.app.FragmentManager;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.LoginClickListener;
import unnamed.RestoreClickListener;
import unnamed.Unit;
import unnamed.ViewExtensions;

public abstract class RestoreSubscriptionAction {
    public abstract void show(BuySubscriptionFragment fragment);

    public static final class ChooseActionToRestoreSubscription extends RestoreSubscriptionAction {
        public final Function0<Unit> onRestoreClicked;
        public final Function0<Unit> onLoginClicked;

        /**
         * The listener types are stored into Function0<Unit> fields, so each must be a
         * Function0<Unit>; they reach the dialog unchanged.
         */
        public ChooseActionToRestoreSubscription(RestoreClickListener onRestoreClicked, LoginClickListener onLoginClicked) {
            this.onRestoreClicked = onRestoreClicked;
            this.onLoginClicked = onLoginClicked;
        }

        @Override
        public final void show(BuySubscriptionFragment fragment) {
            ChooseRestoreActionDialog.DialogCompanion companion = ChooseRestoreActionDialog.Companion;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.e(childFragmentManager, "fragment.childFragmentManager");
            companion.getClass();
            Function0<Unit> onRestoreClicked = this.onRestoreClicked;
            Intrinsics.f(onRestoreClicked, "onRestoreClicked");
            Function0<Unit> onLoginClicked = this.onLoginClicked;
            Intrinsics.f(onLoginClicked, "onLoginClicked");
            ChooseRestoreActionDialog chooseRestoreActionDialog = new ChooseRestoreActionDialog();
            chooseRestoreActionDialog.onRestoreClicked = onRestoreClicked;
            chooseRestoreActionDialog.onLoginClicked = onLoginClicked;
            // The dialog's simple class name is used as the fragment tag.
            String simpleName = ChooseRestoreActionDialog.class.getSimpleName();
            ViewExtensions.b(simpleName);
            // FragmentManager throws IllegalStateException when it cannot commit the transaction,
            // for example after its state is saved. In that case the dialog is not shown and no
            // error reaches the caller.
            try {
                chooseRestoreActionDialog.show(childFragmentManager, simpleName);
            } catch (IllegalStateException unused) {
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChooseActionToRestoreSubscription)) {
                return false;
            }
            ChooseActionToRestoreSubscription chooseActionToRestoreSubscription = (ChooseActionToRestoreSubscription) obj;
            if (!Intrinsics.a(this.onRestoreClicked, chooseActionToRestoreSubscription.onRestoreClicked) || !Intrinsics.a(this.onLoginClicked, chooseActionToRestoreSubscription.onLoginClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Standard 31-based combine: with a restore hash of 2 and a login hash of 5, the
            // result is 2 * 31 + 5 = 67.
            return this.onLoginClicked.hashCode() + (this.onRestoreClicked.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "ChooseActionToRestoreSubscription(onRestoreClicked=" + this.onRestoreClicked + ", onLoginClicked=" + this.onLoginClicked + ")";
        }
    }
}
