/*
 * Binds the root view of the VPN fragment layout into a FragmentVpnBinding, exposed as a Kotlin
 * function reference so callers can pass BINDER wherever a Function1 is expected. invoke casts the
 * root to ScrollView, then looks up each required child by id in a fixed order, going one level
 * deeper only when the previous lookup found something. The first null lookup drops out of the
 * nesting to a single throw that names the missing resource, so nothing is built for a layout that
 * only partly matches.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.vpn.R;
import com.caltarex.vpn.databinding.FragmentVpnBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends FunctionReferenceImpl so the reference carries its owner class, name and signature;
 * Function1 supplies the invoke entry point.
 */
public final class VpnBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the arguments describe a one-argument reference to
     * FragmentVpnBinding.bind with its JVM signature, and invoke itself does not read them.
     */
    public static final VpnBindingFunction BINDER = new VpnBindingFunction(1, FragmentVpnBinding.class, "bind", "bind(Landroid/view/View;)Lcom/caltarex/vpn/databinding/FragmentVpnBinding;", 0);

    /**
     * Arguments go unchanged to FunctionReferenceImpl.
     */
    public VpnBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null root fails here with the parameter name p0, before any cast.
        Intrinsics.checkNotNullParameter(view, "p0");
        // A root that is not a ScrollView throws ClassCastException before any child lookup.
        ScrollView scrollView = (ScrollView) view;
        // i always holds the id being looked up, so the throw at the end can name the view that
        // was missing.
        int i = R.id.buttonsBarrier;
        Barrier barrier = (Barrier) ViewBinderUtils.findChildViewById(i, view);
        if (barrier != null) {
            // For example, if the barrier is found but this button is not, control leaves the
            // nesting with i still naming changeServerButton.
            i = R.id.changeServerButton;
            MaterialButton materialButton = (MaterialButton) ViewBinderUtils.findChildViewById(i, view);
            if (materialButton != null) {
                i = R.id.connectButton;
                // The lookup result is cast to ProgressButton; a view of another class under this
                // id throws ClassCastException, not the missing-view exception.
                ProgressButton progressButton = (ProgressButton) ViewBinderUtils.findChildViewById(i, view);
                if (progressButton != null) {
                    i = R.id.connectingDots;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtils.findChildViewById(i, view);
                    if (materialTextView != null) {
                        i = R.id.connectionStatusContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinderUtils.findChildViewById(i, view);
                        if (constraintLayout != null) {
                            i = R.id.connectionStatusLabel;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtils.findChildViewById(i, view);
                            if (materialTextView2 != null) {
                                i = R.id.container;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBinderUtils.findChildViewById(i, view);
                                if (constraintLayout2 != null) {
                                    i = R.id.currentIp;
                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBinderUtils.findChildViewById(i, view);
                                    if (materialTextView3 != null) {
                                        i = R.id.currentIpIcon;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinderUtils.findChildViewById(i, view);
                                        if (appCompatImageView != null) {
                                            i = R.id.currentServerContainer;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBinderUtils.findChildViewById(i, view);
                                            if (linearLayoutCompat != null) {
                                                i = R.id.currentServerImageIcon;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinderUtils.findChildViewById(i, view);
                                                if (appCompatImageView2 != null) {
                                                    i = R.id.currentServerTitle;
                                                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBinderUtils.findChildViewById(i, view);
                                                    if (materialTextView4 != null) {
                                                        i = R.id.disconnectButton;
                                                        MaterialButton materialButton2 = (MaterialButton) ViewBinderUtils.findChildViewById(i, view);
                                                        if (materialButton2 != null) {
                                                            // The image, background and foreground views are
                                                            // checked in turn; the order matters only for which
                                                            // id the error names when several are missing.
                                                            i = R.id.image;
                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBinderUtils.findChildViewById(i, view);
                                                            if (appCompatImageView3 != null) {
                                                                i = R.id.imageBackground;
                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBinderUtils.findChildViewById(i, view);
                                                                if (appCompatImageView4 != null) {
                                                                    i = R.id.imageForeground;
                                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBinderUtils.findChildViewById(i, view);
                                                                    if (appCompatImageView5 != null) {
                                                                        i = R.id.ipLabel;
                                                                        MaterialTextView textView = (MaterialTextView) ViewBinderUtils.findChildViewById(i, view);
                                                                        if (textView != null) {
                                                                            // settingsButton is the last check; reaching its
                                                                            // success branch means every earlier lookup
                                                                            // succeeded.
                                                                            i = R.id.settingsButton;
                                                                            MaterialButton materialButton3 = (MaterialButton) ViewBinderUtils.findChildViewById(i, view);
                                                                            if (materialButton3 != null) {
                                                                                // The root and fifteen found views go in by
                                                                                // position, so their order must match
                                                                                // FragmentVpnBinding's constructor.
                                                                                return new FragmentVpnBinding(scrollView, materialButton, progressButton, materialTextView, constraintLayout, materialTextView2, constraintLayout2, materialTextView3, appCompatImageView, linearLayoutCompat, appCompatImageView2, materialTextView4, materialButton2, appCompatImageView3, textView, materialButton3);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the full resource
        // name for the message, and itself throws if i names no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
