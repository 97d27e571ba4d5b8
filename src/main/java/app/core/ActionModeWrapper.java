/*
 * Represents one contextual action mode shown in an ActionBarController's context bar. Title,
 * subtitle and custom view calls go straight to the owner's contextView, while menu preparation
 * and item clicks go to the held ActionModeCallback. The owner's actionMode field decides which
 * wrapper is live, and finish and invalidateMenu do nothing for any other wrapper. finish gives
 * the callback its destroy call, either at once or by parking it in the owner's deferred fields,
 * then drops the callback so later clicks and menu changes are ignored.
 */
package app.core;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuBuilderCallback {
    public final ActionBarController owner;
    public final Context context;
    /**
     * Set to null by finish; after that every click returns false and menu changes stop
     * re-preparing the menu.
     */
    public ActionModeCallback callback;
    public final MenuBuilder menu;
    /**
     * Null until setCustomView runs; the weak reference lets the view be collected, so
     * getCustomView may then return null.
     */
    public WeakReference viewRef;

    public ActionModeWrapper(ActionBarController owner, Context context, MultiModeHandler localCallback) {
        super();
        this.owner = owner;
        this.context = context;
        this.callback = localCallback;
        MenuBuilder localMenu = new MenuBuilder(context);
        localMenu.l = 1;
        this.menu = localMenu;
        localMenu.e = this;
    }

    @Override
    public final void finish() {
        ActionBarController currentOwner = this.owner;
        if (currentOwner.actionMode != this) {
            return;
        }
        // While the owner defers destruction, the mode and its callback are saved for the owner to
        // destroy later instead of calling onDestroyActionMode here.
        if (currentOwner.deferDestroy) {
            currentOwner.deferredDestroyActionMode = this;
            currentOwner.deferredDestroyCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        this.callback = null;
        currentOwner.animateToMode(false);
        ActionBarContextView contextView = currentOwner.contextView;
        if (contextView.v == null) {
            contextView.h();
        }
        currentOwner.overlayLayout.setHideOnContentScrollEnabled(currentOwner.hideOnContentScroll);
        // Cleared last, after the bar has begun animating out, so the identity check at the top
        // rejects any second finish call.
        currentOwner.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference ref = this.viewRef;
        return ref != null ? (View) ref.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void invalidateMenu() {
        if (this.owner.actionMode != this) {
            return;
        }
        MenuBuilder localMenu = this.menu;
        localMenu.y();
        // The finally block makes the closing menu call run even when onPrepareActionMode throws.
        try {
            this.callback.onPrepareActionMode(this, localMenu);
        } finally {
            localMenu.x();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.D;
    }

    @Override
    public final boolean onActionItemClicked(MenuBuilder item, MenuItem menuItem) {
        ActionModeCallback currentCallback = this.callback;
        // Returns false (not handled) once finish has cleared the callback.
        return currentCallback != null && currentCallback.onActionItemSelected(this, menuItem);
    }

    @Override
    public final void onMenuChanged(MenuBuilder currentMenu) {
        if (this.callback == null) {
            return;
        }
        this.invalidateMenu();
        this.owner.contextView.i();
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void setSubtitle(int id) {
        // Resolves the string through the owner's context, not this mode's own context.
        this.setSubtitle(this.owner.context.getResources().getString(id));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int id) {
        this.setTitle(this.owner.context.getResources().getString(id));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        // The flag is stored on this mode as well as forwarded to the context bar.
        this.titleOptionalHint = optional;
        this.owner.contextView.setTitleOptional(optional);
    }
}
