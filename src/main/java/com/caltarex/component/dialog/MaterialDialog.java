/*
 * Configures and shows an AppCompat AlertDialog through a MaterialAlertDialogBuilder themed by a
 * DialogStyle. The static setTitle, setMessage, setPositiveButton and setNegativeButton helpers
 * take a bitmask of defaulted arguments, require a label or text, and write it with any click
 * listener into the builder's alert params, keeping callbacks on this object. show must come
 * afterwards: it builds the AlertDialog once, attaches show, dismiss and cancel listeners and
 * reuses that dialog on later calls. attachToLifecycle and dismiss close it when a lifecycle check
 * against RESUMED fails or the owner is destroyed.
 */
package com.caltarex.component.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import unnamed.CancelListener;
import unnamed.DialogButtonListener;
import unnamed.DialogDismissListener;
import unnamed.DialogShowListener;
import unnamed.DismissListener;
import unnamed.LinkMovementEnabler;
import unnamed.NegativeClickListener;
import unnamed.PositiveClickListener;
import unnamed.ThreadUtils;
import unnamed.ViewExtensions;
import unnamed.jx1;
import unnamed.ms;
import unnamed.s70;
import unnamed.um0;

public final class MaterialDialog {
    public final android.content.Context context;
    public AlertDialog dialog;
    /**
     * Insertion-ordered sets, so listeners keep the order they were added and a duplicate is held
     * only once.
     */
    public final LinkedHashSet cancelListeners;
    public final MaterialAlertDialogBuilder builder;
    public final LinkedHashSet dismissListeners;
    public final LinkedHashSet showListeners;
    public s70<? super DialogInterface, jx1> positiveCallback;
    public s70<? super DialogInterface, jx1> negativeCallback;
    public s70<? super TextView, jx1> messageLinkHandler;

    public static final class Registry {
        public static final LinkedHashMap entries = new LinkedHashMap<>();
    }

    /**
     * Each constant carries the theme resource ID that the two-argument constructor hands to the
     * builder; the one-argument constructor uses DEFAULT.
     */
    public enum DialogStyle {
        DEFAULT(com.caltarex.component.R.style.Component_Aloha_Dialog),
        ACCENT(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveAccent),
        ACCENT_POSITIVE_NEGATIVE(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveNegativeAccent),
        DESTRUCTIVE(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveDestructive),
        IMPORTANT(com.caltarex.component.R.style.Component_Aloha_Dialog_PositiveAccent_NegativeDestructive),
        MARKETING_ACCENT(com.caltarex.component.R.style.Component_Aloha_Dialog_Marketing_Accent),
        MARKETING_BLUE(com.caltarex.component.R.style.Component_Aloha_Dialog_Marketing_Blue),
        MARKETING_EMERALD(com.caltarex.component.R.style.Component_Aloha_Dialog_Marketing_Emerald),
        MARKETING_GREEN(com.caltarex.component.R.style.Component_Aloha_Dialog_Marketing_Green);
        
        public final int themeResId;

        private DialogStyle(int i) {
            this.themeResId = i;
        }
    }

    public MaterialDialog(android.content.Context context) {
        this(context, DialogStyle.DEFAULT);
    }

    public MaterialDialog(android.content.Context context, DialogStyle dialogStyle) {
        this.context = context;
        this.builder = new MaterialAlertDialogBuilder(dialogStyle.themeResId, context);
        this.showListeners = new LinkedHashSet();
        this.dismissListeners = new LinkedHashSet();
        this.cancelListeners = new LinkedHashSet();
    }

    public static void attachToLifecycle(final MaterialDialog materialDialog, um0 owner) {
        final Lifecycle.State state = Lifecycle.State.RESUMED;
        // Registers an anonymous ms observer on the owner's lifecycle that captures the dialog and
        // the RESUMED threshold.
        owner.getLifecycle().a(new ms() {
            @Override
            public final void c(um0 owner) {
                // c and g share one rule: when the owner's lifecycle check against RESUMED fails,
                // the dialog is dismissed; otherwise it stays showing.
                if (!owner.getLifecycle().b().a(state)) {
                    materialDialog.dismiss();
                }
            }

            @Override
            public final void g(um0 owner) {
                if (!owner.getLifecycle().b().a(state)) {
                    materialDialog.dismiss();
                }
            }

            @Override
            public final void onDestroy(um0 owner) {
                // Destruction dismisses without the RESUMED check.
                materialDialog.dismiss();
            }
        });
    }

    public final void dismiss() {
        AlertDialog alertDialog = this.dialog;
        // Does nothing before the first show, while dialog is still null; failures from the
        // platform dismiss are printed and swallowed, and the field is kept so show can reuse the
        // same dialog.
        if (alertDialog != null) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setMessage(MaterialDialog materialDialog, Integer num, CharSequence charSequence, LinkMovementEnabler linkMovementEnabler, int i) {
        // Bits 1, 2 and 4 of i reset num, charSequence and linkMovementEnabler to null for omitted
        // arguments; for example i = 6 keeps only num.
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        if ((i & 4) != 0) {
            linkMovementEnabler = null;
        }
        CharSequence string;
        byte b = 1;
        if (num == null && charSequence == null) {
            b = 0;
        }
        // At least one of num and charSequence must remain, or an IllegalArgumentException is
        // thrown; when both remain, the string resource wins over the literal text.
        if (b != 0) {
            if (num != null) {
                string = materialDialog.context.getString(num.intValue());
            } else {
                string = charSequence;
            }
            // The link handler is only stored here; the resolved text goes into the builder params
            // and appears once show builds the dialog.
            materialDialog.messageLinkHandler = linkMovementEnabler;
            AlertController.AlertParams alertParams = materialDialog.builder.a;
            alertParams.f = string;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public static void setNegativeButton(MaterialDialog materialDialog, Integer num, DialogDismissListener dialogDismissListener, int i) {
        // Bit 1 drops the label resource and bit 4 the callback; bit 2 is never checked, as there
        // is no second value argument for it.
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            dialogDismissListener = null;
        }
        // A label resource is required or the method throws; the label is loaded from it and
        // paired with a NegativeClickListener bound to this dialog, while the callback is kept in
        // negativeCallback.
        final int isVisible = num != null ? 1 : 0;
        if (isVisible != 0) {
            materialDialog.negativeCallback = dialogDismissListener;
            AlertDialog.Builder dialogBuilder = materialDialog.builder;
            if (num != null) {
                int intValue = num;
                NegativeClickListener negativeClickListener = new NegativeClickListener(materialDialog);
                AlertController.AlertParams alertParams = dialogBuilder.a;
                alertParams.i = alertParams.a.getText(intValue);
                alertParams.j = negativeClickListener;
            } else {
                DialogButtonListener dialogButtonListener = new DialogButtonListener(materialDialog, 1);
                AlertController.AlertParams alertParams = dialogBuilder.a;
                alertParams.i = null;
                alertParams.j = dialogButtonListener;
            }
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public static void setPositiveButton(MaterialDialog materialDialog, Integer num, s70 function1, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            function1 = null;
        }
        // Mirrors setNegativeButton: a label resource is required, the callback goes to
        // positiveCallback, and the label is paired with a DialogButtonListener built with 0 for
        // this dialog.
        final int isVisible = num != null ? 1 : 0;
        if (isVisible != 0) {
            materialDialog.positiveCallback = function1;
            AlertDialog.Builder dialogBuilder = materialDialog.builder;
            if (num != null) {
                int intValue = num;
                DialogButtonListener dialogButtonListener = new DialogButtonListener(materialDialog, 0);
                AlertController.AlertParams alertParams = dialogBuilder.a;
                alertParams.g = alertParams.a.getText(intValue);
                alertParams.h = dialogButtonListener;
            } else {
                PositiveClickListener positiveClickListener = new PositiveClickListener(materialDialog);
                AlertController.AlertParams alertParams = dialogBuilder.a;
                alertParams.g = null;
                alertParams.h = positiveClickListener;
            }
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public static void setTitle(MaterialDialog materialDialog, Integer num, CharSequence charSequence, int i) {
        // Same defaulting and validation as setMessage, with bit 1 for num and bit 2 for the text;
        // a resource ID takes precedence over literal text.
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            charSequence = null;
        }
        CharSequence string;
        byte b = 1;
        if (num == null && charSequence == null) {
            b = 0;
        }
        if (b != 0) {
            if (num != null) {
                string = materialDialog.context.getString(num.intValue());
            } else {
                string = charSequence;
            }
            AlertController.AlertParams alertParams = materialDialog.builder.a;
            alertParams.d = string;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public final MaterialDialog show(String str) {
        // The main-thread check runs outside the try, so whatever it throws reaches the caller
        // instead of becoming a null result.
        ThreadUtils.ensureMainThread();
        MaterialDialog result;
        try {
            ViewExtensions.checkTag(str);
            AlertDialog alertDialog = this.dialog;
            // The builder is called only on the first show; later calls reuse the same AlertDialog
            // and its listeners rather than building again.
            if (alertDialog == null) {
                AlertDialog alertDialog2 = this.builder.a();
                alertDialog2.setOnShowListener(new DialogShowListener(this, alertDialog2, 1));
                alertDialog2.setOnDismissListener(new DismissListener(1, this));
                alertDialog2.setOnCancelListener(new CancelListener(this));
                this.dialog = alertDialog2;
            }
            AlertDialog alertDialog3 = this.dialog;
            alertDialog3.show();
            result = this;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
