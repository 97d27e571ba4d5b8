/*
 * Bridges SharedPreferences change callbacks into a coroutine producer: when a watched key
 * changes, ScopeNotifier.notifyChanged is called with the ProducerScope. kind is fixed at
 * construction and selects which key or keys are watched. The two-argument constructor fills in a
 * built-in key name, while the three-argument one stores the key it is given.
 */
package app.core;

import android.content.SharedPreferences;
import kotlinx.coroutines.channels.ProducerScope;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object key;
    public final ProducerScope target;

    public PreferenceChangeListener(ProducerScope scope, int kind) {
        this.kind = kind;
        // Kinds 2 and 3 get their own key names; every other kind, including 0 and 1, watches
        // isUpgradeBannerHidden.
        switch (kind) {
            case 2:
                this.key = "isUxImprovementProgramEnabled";
                this.target = scope;
                return;
            case 3:
                this.key = "isCrashReportingEnabled";
                this.target = scope;
                return;
            default:
                this.key = "isUpgradeBannerHidden";
                this.target = scope;
                return;
        }
    }

    public PreferenceChangeListener(ProducerScope scope, Object key, int kind) {
        super();
        this.kind = kind;
        this.key = key;
        this.target = scope;
    }

    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        boolean equals;
        // Kinds 0 to 3 notify only when the changed key exactly matches the stored key, and a null
        // changed key is ignored.
        switch (this.kind) {
            case 0:
                if (changedKey != null && changedKey.equals((String) this.key)) {
                    ScopeNotifier.notifyChanged(this.target);
                    return;
                }
                return;
            case 1:
                if (changedKey != null && changedKey.equals((String) this.key)) {
                    ScopeNotifier.notifyChanged(this.target);
                    return;
                }
                return;
            case 2:
                if (changedKey != null && changedKey.equals((String) this.key)) {
                    ScopeNotifier.notifyChanged(this.target);
                    return;
                }
                return;
            case 3:
                if (changedKey != null && changedKey.equals((String) this.key)) {
                    ScopeNotifier.notifyChanged(this.target);
                    return;
                }
                return;
            default:
                if (changedKey != null) {
                    // The default kind needs key to be a StateHolder, so it must be built with the
                    // three-argument constructor. Its value is read, and getClass throws if that
                    // value is null, before the key test runs.
                    SubscriptionState subscriptionState = (SubscriptionState) ((StateHolder) this.key).getValue();
                    subscriptionState.getClass();
                    // Either of the two premium keys triggers a notification; any other key is
                    // ignored.
                    equals = changedKey.equals("isPremiumUser");
                    if (!equals) {
                        if (changedKey.equals("isProfilePremiumActive")) {
                            equals = true;
                        }
                    }
                    if (equals) {
                        ScopeNotifier.notifyChanged(this.target);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
