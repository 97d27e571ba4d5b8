package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The first-run privacy-policy request of the VPN screen: what the dialog's OK runs, and the
 * privacy-policy and terms link actions.
 */
public final class ConnectButtonHandler implements PrivacyPolicyRequest {
    public final Function0 onConfirm;
    public final Object privacyAction;
    public final Object termsAction;

    public ConnectButtonHandler(Function0 onConfirm, Object privacyAction, Object termsAction) {
        this.onConfirm = onConfirm;
        this.privacyAction = privacyAction;
        this.termsAction = termsAction;
    }

    @Override
    public final Function0 getOnConfirm() {
        return this.onConfirm;
    }

    @Override
    public final Object getPrivacyAction() {
        return this.privacyAction;
    }

    @Override
    public final Object getTermsAction() {
        return this.termsAction;
    }
}
