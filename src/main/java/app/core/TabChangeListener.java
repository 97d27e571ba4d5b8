/*
 * Forwards each tab selection to the private key fragment and ignores unselect and reselect. Two
 * listeners are equal when they wrap the same fragment instance, whatever their kind.
 */
package app.core;

import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorPrivateKeyFragment;
import com.google.android.material.tabs.TabLayout;

/** Shows the page of the selected tab on the private key screen (0 text, 1 QR image). */
public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
    public final AuthenticatorPrivateKeyFragment fragment;
    public final int kind;

    public TabChangeListener(AuthenticatorPrivateKeyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.updateForTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean equals(Object other) {
        // Equality uses the fragment's identity, matching hashCode, so equal listeners always hash
        // alike.
        return other instanceof TabChangeListener && ((TabChangeListener) other).fragment == fragment;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(fragment);
    }
}
