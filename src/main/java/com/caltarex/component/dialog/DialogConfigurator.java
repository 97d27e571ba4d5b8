package com.caltarex.component.dialog;

import androidx.lifecycle.Lifecycle;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

import app.core.BindToLifecycleObserver;
import app.core.ButtonClickListener;
import app.core.CancelListener;
import app.core.DismissListener;
import androidx.lifecycle.LifecycleOwner;
import app.core.ShowListener;
import app.core.ViewBindings;
import app.core.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects settings on a MaterialAlertDialogBuilder. The dialog is created on the first show and
 * reused after that.
 */
public final class DialogConfigurator {
    public AlertDialog dialog;
    public final MaterialAlertDialogBuilder builder;
    /**
     * LinkedHashSet keeps listeners in the order they were added and ignores a duplicate.
     */
    public final LinkedHashSet showListeners = new LinkedHashSet();
    public final LinkedHashSet dismissListeners = new LinkedHashSet();
    public final LinkedHashSet cancelListeners = new LinkedHashSet();
    public final Context context;
    public Function1 positiveCallback;
    public Function1 negativeCallback;
    public Function1 messageCallback;

    public DialogConfigurator(Context context, MaterialDialog$Style materialDialog$Style) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(materialDialog$Style, "style");
        this.context = context;
        this.builder = new MaterialAlertDialogBuilder(context, materialDialog$Style.getOverrideThemeResId$dialog_release());
    }

    /**
     * A null layout throws IllegalArgumentException. The view set here replaces any earlier custom
     * view on the builder.
     */
    public static void setCustomView$default(DialogConfigurator dialogConfigurator, LinearLayout linearLayout, int i) {
        // Bit 8 of the mask turns off the scrolling wrapper
        boolean z = true;
        if ((i & 8) != 0) {
            z = false;
        }
        if (linearLayout == null) {
            throw new IllegalArgumentException("Must provide either a view resource or a view");
        }
        // The layout always goes into a FrameLayout, which goes into a ScrollView unless bit 8 is
        // set.
        FrameLayout frameLayout = new FrameLayout(dialogConfigurator.context);
        if (linearLayout == null) {
            LayoutInflater.from(dialogConfigurator.context);
            Intrinsics.checkNotNull((Object) null);
            throw null;
        }
        frameLayout.addView(linearLayout);
        FrameLayout view = frameLayout;
        if (z) {
            ScrollView scrollView = new ScrollView(dialogConfigurator.context);
            scrollView.addView(frameLayout);
            view = scrollView;
        }
        // Top padding is forced to 0 and the other sides are kept. clipToPadding false lets
        // content draw into the padding.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        view.setClipToPadding(false);
        dialogConfigurator.builder.setView(view);
    }

    /**
     * The observer is given the owner's lifecycle with RESUMED as its state.
     */
    public static void bindToLifecycle(DialogConfigurator dialogConfigurator, LifecycleOwner lifecycleOwner) {
        Lifecycle.State state = Lifecycle.State.RESUMED;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        lifecycleOwner.getLifecycle().addObserver(new BindToLifecycleObserver(state, dialogConfigurator));
    }

    /**
     * Mask bits 1, 2 and 4 null the resource id, text and callback. At least one of the id and the
     * text is required, and the id wins if both are given.
     */
    public static void setMessage$default(DialogConfigurator dialogConfigurator, Integer num, CharSequence charSequence, Function1 messageCallback, int i) {
        CharSequence str;
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        if ((i & 4) != 0) {
            messageCallback = null;
        }
        Integer num2 = num;
        if (num == null && charSequence == null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (num2 != null) {
            str = dialogConfigurator.context.getString(num2.intValue());
        } else {
            str = charSequence;
        }
        dialogConfigurator.messageCallback = messageCallback;
        dialogConfigurator.builder.setMessage(str);
    }

    /**
     * Only mask bit 4 is read. num is unboxed directly, so a null num throws NullPointerException.
     */
    public static void setNegativeButton$default(DialogConfigurator dialogConfigurator, Integer num, Function1 fragmentCallback, int i) {
        dialogConfigurator.negativeCallback = (i & 4) != 0 ? null : fragmentCallback;
        int intValue = num;
        ButtonClickListener listener = new ButtonClickListener(dialogConfigurator, 0);
        dialogConfigurator.builder.setNegativeButton(intValue, listener);
    }

    /**
     * Mask bits work as in setMessage. At least one of the id and the string is required, and the
     * id wins. Each path installs a listener with its own mode.
     */
    public static void setPositiveButton$default(DialogConfigurator dialogConfigurator, Integer num, String str, Function1 fragmentCallback, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            fragmentCallback = null;
        }
        Integer num2 = num;
        if (num == null && str == null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        dialogConfigurator.positiveCallback = fragmentCallback;
        if (num2 != null) {
            int intValue = num2;
            ButtonClickListener listener = new ButtonClickListener(dialogConfigurator, 1);
            dialogConfigurator.builder.setPositiveButton(intValue, listener);
            return;
        }
        ButtonClickListener listener = new ButtonClickListener(dialogConfigurator, 2);
        dialogConfigurator.builder.setPositiveButton(str, listener);
    }

    /**
     * At least one of the id and the string is required, and the id wins if both are given.
     */
    public static void setTitle$default(DialogConfigurator dialogConfigurator, Integer num, String str, int i) {
        String str2;
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        Integer num2 = num;
        if (num == null && str == null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (num2 != null) {
            int intValue = num2.intValue();
            str2 = dialogConfigurator.context.getString(intValue);
        } else {
            str2 = str;
        }
        dialogConfigurator.getClass();
        dialogConfigurator.builder.setTitle(str2);
    }

    /**
     * Does nothing before the first show. Exceptions are printed, not rethrown.
     */
    public final void dismiss() {
        DialogInterface dialog = this.dialog;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The main-thread check runs outside the try, so its failure propagates. Any later exception
     * is printed and null is returned instead of this.
     */
    public final DialogConfigurator show(String str) {
        ViewBindings.checkMainThread();
        try {
            ViewUtils.validateTag(str);
            // Listeners are attached before the dialog is stored. Builder changes made after the
            // first show do not reach the reused dialog.
            if (this.dialog == null) {
                AlertDialog appDialog = this.builder.create();
                appDialog.setOnShowListener(new ShowListener(this, appDialog));
                appDialog.setOnDismissListener(new DismissListener(this, 1));
                appDialog.setOnCancelListener(new CancelListener(this));
                this.dialog = appDialog;
            }
            Dialog appDialog2 = this.dialog;
            Intrinsics.checkNotNull(appDialog2);
            appDialog2.show();
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
