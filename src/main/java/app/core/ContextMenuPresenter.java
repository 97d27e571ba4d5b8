/*
 * Menu popup presenter that also pushes every enabled-flag change down to its nested presenter, so
 * the parent and nested presenters stay in step.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ContextMenuPresenter extends MenuPopupPresenter {
    public ContextMenuPresenter(Context context, MenuBuilder menu, PresenterCallback callback) {
        super(context, menu, callback);
    }

    @Override // app.core.MenuPopupPresenter
    public final void setEnabledFlag(boolean enabled) {
        super.setEnabledFlag(enabled);
        this.nestedPresenter.setEnabledFlag(enabled);
    }
}
