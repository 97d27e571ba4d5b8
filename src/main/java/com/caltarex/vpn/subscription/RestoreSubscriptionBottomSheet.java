/*
 * Bottom sheet offering two actions, restoring a purchase and logging in, each listed as an
 * ActionItem with a generated view id. A click on either id runs the matching callback when one
 * has been set, and the sheet then dismisses itself.
 */
package com.caltarex.vpn.subscription;

import android.view.View;

import com.caltarex.component.bottomsheet.ActionsBottomSheet;
import com.caltarex.resources.R;

import java.util.List;

import app.core.ActionItem;
import kotlin.jvm.functions.Function0;
import app.core.ListUtils;
import app.core.RestoreSubscriptionCompanion;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreSubscriptionBottomSheet extends ActionsBottomSheet {

    public static final RestoreSubscriptionCompanion Companion = new RestoreSubscriptionCompanion();
    /**
     * Set by the caller before clicks arrive; if left null, the matching tap only dismisses the
     * sheet.
     */
    public Function0 restorePurchaseCallback;
    public Function0 loginCallback;
    /**
     * Generated per instance, so the ids used in createActions and in onClick stay matched for
     * this sheet.
     */
    public final int restorePurchaseButtonId = View.generateViewId();
    public final int loginButtonId = View.generateViewId();

    public RestoreSubscriptionBottomSheet() {
        super(0);
    }

    @Override // com.caltarex.component.bottomsheet.ActionsBottomSheet
    public final List createActions() {
        return ListUtils.asList(new ActionItem[]{new ActionItem(this.restorePurchaseButtonId, getString(R.string.action_restore_purchase)), new ActionItem(this.loginButtonId, getString(R.string.action_login_aloha_profile))});
    }

    @Override // com.caltarex.component.bottomsheet.ActionsBottomSheet
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == this.restorePurchaseButtonId) {
            Function0 function0 = this.restorePurchaseCallback;
            if (function0 != null) {
                function0.invoke();
            }
        } else if (id == this.loginButtonId) {
            Function0 function02 = this.loginCallback;
            if (function02 != null) {
                function02.invoke();
            }
        }
        // Runs for every click, including ids that match neither action; state loss is allowed, so
        // dismissal also works after state has been saved.
        dismissAllowingStateLoss();
    }
}
