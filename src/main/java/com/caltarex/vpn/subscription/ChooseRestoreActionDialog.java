/*
 * Bottom-sheet menu with two actions, restore purchase and log in to a profile. onClick matches
 * the clicked view's id against the two item ids, runs the matching callback if one is set, then
 * closes the sheet. The callbacks are plain public fields, so a caller must assign them before the
 * user taps.
 */
package com.caltarex.vpn.subscription;

import android.view.View;

import java.util.List;

import unnamed.ContextMenuBottomSheetFragment;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.ListItem;
import unnamed.ResultUtils;
import unnamed.Unit;

public final class ChooseRestoreActionDialog extends ContextMenuBottomSheetFragment {
    public static final DialogCompanion Companion = new DialogCompanion();
    public Function0<Unit> onRestoreClicked;
    public Function0<Unit> onLoginClicked;
    /**
     * Generated at construction, so each instance gets fresh ids, and getMenuItems and onClick
     * must share them for a click to match.
     */
    public final int restoreActionId = View.generateViewId();
    public final int loginActionId = View.generateViewId();

    public ChooseRestoreActionDialog() {
        super(0);
    }

    public static final class DialogCompanion {
    }

    @Override
    public final List<ListItem> getMenuItems() {
        String restoreTitle = getString(com.caltarex.resources.R.string.action_restore_purchase);
        Intrinsics.e(restoreTitle, "getString(RString.action_restore_purchase)");
        String loginTitle = getString(com.caltarex.resources.R.string.action_login_aloha_profile);
        Intrinsics.e(loginTitle, "getString(RString.action_login_aloha_profile)");
        return ResultUtils.w(new ListItem.DefaultItem(this.restoreActionId, restoreTitle), new ListItem.DefaultItem(this.loginActionId, loginTitle));
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.f(view, "view");
        int id = view.getId();
        if (id == this.restoreActionId) {
            Function0<Unit> function0 = this.onRestoreClicked;
            if (function0 != null) {
                function0.invoke();
            }
        } else if (id == this.loginActionId) {
            Function0<Unit> function02 = this.onLoginClicked;
            if (function02 != null) {
                function02.invoke();
            }
        }
        // Dismissal runs on every click, including one whose id matches neither item or whose
        // callback is null.
        dismissAllowingStateLoss();
    }
}
