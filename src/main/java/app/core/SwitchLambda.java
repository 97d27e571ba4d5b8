/*
 * One zero-argument function class that serves many call sites. caseIndex picks a branch in
 * invoke, and captured0 and captured1 hold that branch's two inputs, cast to the types the branch
 * expects. The branches cover UI actions (button text fading, going to sign-up, submitting login
 * and sign-up, launching a dialog, removing a snackbar) and serialization helpers. The helpers
 * build enum or object descriptors or a JSON name-to-index map and return what they build, while
 * the other branches return Unit. Inputs of the wrong type for the chosen index throw
 * ClassCastException.
 */
package app.core;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.caltarex.component.button.ActionButton;
import com.caltarex.component.snackbar.RichSnackbarView;
import com.caltarex.profile.auth.presentation.fragment.LoginFragment;
import com.caltarex.profile.auth.presentation.fragment.SignUpFragment;
import com.caltarex.profile.navigation.SignUpEntryPoint;
import com.caltarex.purchases.core.data.PremiumEntryPoint;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchLambda implements ZeroArgFunction {

    /**
     * Any value outside 0..7 falls through to the sign-up branch.
     */
    public final int caseIndex;
    public final Object captured0;
    public final Object captured1;

    public SwitchLambda(int caseIndex, Object captured0, Object captured1) {
        this.caseIndex = caseIndex;
        this.captured0 = captured0;
        this.captured1 = captured1;
    }

    /**
     * Shortcut for branch 5, with the serial name fixed to "kotlin.Unit" and the serializer as the
     * second input.
     */
    public SwitchLambda(kotlinx.serialization.internal.ObjectSerializer apiTypeHolder) {
        this.caseIndex = 5;
        this.captured0 = "kotlin.Unit";
        this.captured1 = apiTypeHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // capturedTarget holds captured0 and capturedInstance holds captured1; each branch casts
        // them to its own types.
        Object capturedInstance = captured1;
        Object capturedTarget = captured0;

        switch (caseIndex) {
            case 0:

                ViewActionButtonBinding binding = (ViewActionButtonBinding) capturedTarget;

                Intrinsics.checkNotNullParameter(binding, "$this_with");

                ActionButton actionButton = (ActionButton) capturedInstance;

                Intrinsics.checkNotNullParameter(actionButton, "this$0");

                AppCompatTextView appCompatTextView = (AppCompatTextView) binding.buttonText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "buttonText");

                String text = appCompatTextView.getText().toString();
                // Fading applies only when the measured text is wider than the view. Example: text
                // needing 220 px in a 180 px view fades one edge, while 150 px turns all fades
                // off.
                int widthNeeded = TextMeasurer.measureWidth(appCompatTextView, text);
                int currentWidth = appCompatTextView.getWidth();

                ViewActionButtonBinding actionButtonBinding = binding;
                if (widthNeeded > currentWidth) {
                    boolean isRtl = ViewUtils.isRtl(actionButton);
                    FadingEdgeLayout fadingEdgeLayout = (FadingEdgeLayout) actionButtonBinding.fadingEdgeLayout;
                    // Exactly one edge fades, chosen by layout direction: the second one for
                    // right-to-left and the fourth one otherwise.
                    fadingEdgeLayout.setFadeEdges(false, isRtl, false, !isRtl);

                    // Both sizes are 16 dp in pixels. Only the second and fourth entries are
                    // non-zero, matching the two edges that can fade.
                    int fadeSize = CoroutineUtils.dpToPx(16);
                    int fadeSizeInverse = CoroutineUtils.dpToPx(16);
                    fadingEdgeLayout.setFadeSizes(0, fadeSize, 0, fadeSizeInverse);
                } else {
                    ((FadingEdgeLayout) actionButtonBinding.fadingEdgeLayout).setFadeEdges(false, false, false, false);
                }

                return unit;
            case 1:

                PremiumAdvantagesViewModel viewModel = (PremiumAdvantagesViewModel) capturedTarget;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                NavController navController = (NavController) capturedInstance;

                Intrinsics.checkNotNullParameter(navController, "$navController");

                // The analytics event is logged first. The current destination is then popped, so
                // it leaves the back stack before sign-up is opened with the subscription-screen
                // entry point.
                AnalyticsSink analyticsSink = viewModel.analyticsSink;
                analyticsSink.getClass();

                ProfileReason reason = new ProfileReason(17);
                AnalyticsFactory analyticsFactory = AnalyticsClient.Companion;
                ((AnalyticsClient) analyticsSink.analyticsClient).logEvent(reason, false);

                navController.popBackStack();
                SignUpEntryPoint entryPoint = SignUpEntryPoint.VPN_APP_BUY_SUBSCRIPTION_SCREEN;

                ViewInsetsHelper.navigateToSignUp(viewModel.remoteConfig, navController, entryPoint);
                return unit;
            case 2:

                EnumSerializer serializer = (EnumSerializer) capturedTarget;

                Intrinsics.checkNotNullParameter(serializer, "this$0");

                String serialName = (String) capturedInstance;

                Intrinsics.checkNotNullParameter(serialName, "$serialName");

                // Adds one element per enum constant, named by Enum.name() in array order, and
                // none is optional. Example: entries {ON, OFF} give element 0 "ON" and element 1
                // "OFF".
                Enum[] entries = serializer.entries;
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor = new kotlinx.serialization.internal.EnumDescriptor(serialName, entries.length);

                for (Enum enumConstant : entries) {
                    descriptor.addElement(enumConstant.name(), false);
                }
                return descriptor;
            case 3:

                SerialDescriptor elementDescriptor = (SerialDescriptor) capturedTarget;

                Intrinsics.checkNotNullParameter(elementDescriptor, "$descriptor");

                kotlinx.serialization.json.Json scope = (kotlinx.serialization.json.Json) capturedInstance;
                Intrinsics.checkNotNullParameter(scope, "$this_deserializationNamesMap");

                // Collects the names that decoding accepts, each mapped to its element index.
                LinkedHashMap map = new LinkedHashMap();
                // Names are lowercased only when ignoreCase is set and the descriptor kind is
                // ENUM.
                boolean caseInsensitive = scope.getConfiguration().getDecodeEnumsCaseInsensitive() && Intrinsics.areEqual(elementDescriptor.getKind(), kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE);
                PackageQueries.checkNames(elementDescriptor, scope);
                int elementsCount = elementDescriptor.getElementsCount();

                for (int i = 0; i < elementsCount; ++i) {
                    Iterable elementAnnotations = elementDescriptor.getElementAnnotations(i);

                    ArrayList jsonNameAnnotations = new ArrayList();

                    for (Object annotation : elementAnnotations) {
                        if (annotation instanceof kotlinx.serialization.json.JsonNames) {
                            jsonNameAnnotations.add(annotation);
                        }
                    }

                    // Alternative names are used only when the element has exactly one JsonNames
                    // annotation; with none, or with several, nothing is added here.
                    kotlinx.serialization.json.JsonNames jsonNameAnnotation = (kotlinx.serialization.json.JsonNames) (jsonNameAnnotations.size() == 1 ? jsonNameAnnotations.get(0) : null);
                    if (jsonNameAnnotation != null) {
                        String[] alternativeNames = jsonNameAnnotation.names();
                        if (alternativeNames != null) {
                            for (String alternativeName : alternativeNames) {
                                String name = alternativeName;
                                if (caseInsensitive) {
                                    // Locale.ROOT keeps lowercasing independent of the device
                                    // language, so a name like "TITLE" lowercases the same under
                                    // any locale.
                                    name = alternativeName.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                                }

                                PackageQueries.putName(map, elementDescriptor, name, i);
                            }
                        }
                    }

                    String elementName;
                    // The element's own name is added only in case-insensitive mode, in lowercase;
                    // otherwise the map holds only alternative names. Example: element 0 "Red"
                    // with alternative "rouge", decoded case-insensitively, gives "rouge" to 0 and
                    // then "red" to 0.
                    if (caseInsensitive) {
                        elementName = elementDescriptor.getElementName(i).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(elementName, "toLowerCase(...)");
                    } else {
                        elementName = null;
                    }

                    if (elementName != null) {
                        PackageQueries.putName(map, elementDescriptor, elementName, i);
                    }
                }

                // An empty result is replaced by the shared empty map.
                return map.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : map;
            case 4:

                KProperty[] loginFragmentProperties = LoginFragment.$$delegatedProperties;

                LoginFragment loginFragment = (LoginFragment) capturedTarget;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");

                FragmentProfileLoginBinding loginDialogBinding = (FragmentProfileLoginBinding) capturedInstance;
                Intrinsics.checkNotNullParameter(loginDialogBinding, "$this_with");

                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity activity = loginFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

                // The keyboard is hidden before the login button's listener runs. callOnClick
                // calls that listener directly, without the click sound or accessibility event
                // that performClick adds.
                KeyboardUtils.hideKeyboard(activity);
                loginDialogBinding.loginWithEmailButton.callOnClick();
                return unit;
            case 5:

                String descriptorName = (String) capturedTarget;

                Intrinsics.checkNotNullParameter(descriptorName, "$serialName");

                kotlinx.serialization.internal.ObjectSerializer serializerDelegate = (kotlinx.serialization.internal.ObjectSerializer) capturedInstance;
                Intrinsics.checkNotNullParameter(serializerDelegate, "this$0");

                // Builds an OBJECT-kind descriptor with no type parameters, passing a
                // ViewActionHandler made from the serializer and index 6 as the builder function.
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(descriptorName, kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], (kotlin.jvm.functions.Function1) new ViewActionHandler(serializerDelegate, 6));
            case 6:

                VpnDialogController controller = (VpnDialogController) capturedTarget;

                Intrinsics.checkNotNullParameter(controller, "this$0");

                FragmentActivity onVpnProfileResultFragmentActivity = (FragmentActivity) capturedInstance;
                // With a null activity no dialog is launched, and the branch still returns Unit.
                if (onVpnProfileResultFragmentActivity != null) {
                    PremiumEntryPoint.VpnBasicProfileDialog premiumEntryPoint = PremiumEntryPoint.VpnBasicProfileDialog.INSTANCE;
                    DialogLauncher dialogLauncher = (DialogLauncher) controller.dialogLauncher;
                    dialogLauncher.launch(onVpnProfileResultFragmentActivity, premiumEntryPoint);
                }

                return unit;
            case 7:

                BillingController billingController = (BillingController) capturedTarget;

                Intrinsics.checkNotNullParameter(billingController, "this$0");

                RichSnackbarView richSnackbarView = (RichSnackbarView) capturedInstance;

                Intrinsics.checkNotNullParameter(richSnackbarView, "$it");

                // The snackbar view is taken out of its container first, whatever the current
                // state is.
                FrameLayout frameLayout = (FrameLayout) billingController.getAnalytics();
                frameLayout.removeView(richSnackbarView);

                Object currentState = billingController.getCurrentState();
                // The state is cleared, the job cancelled and onRemoved called only when the
                // current state holds this snackbar's data. If another snackbar has become
                // current, its state and job are left alone. A null state compares as null data.
                if (Intrinsics.areEqual(currentState != null ? ((SnackbarState) currentState).data : null, richSnackbarView.getData())) {
                    billingController.setCurrentState(null);

                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) billingController.getPurchaseUpdateFlow();
                    if (job != null) {
                        job.cancel(null);
                    }

                    billingController.setPurchaseUpdateFlow(null);
                    richSnackbarView.onRemoved();
                }

                return unit;
            // Reached for index 8 and any other value not listed above: it hides the keyboard,
            // then triggers the sign-up continue button.
            default:

                KProperty[] signUpFragmentProperties = SignUpFragment.delegatedProperties;
                SignUpFragment signUpFragment = (SignUpFragment) capturedTarget;

                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");

                SignUpBinding signUpDialogBinding = (SignUpBinding) capturedInstance;

                Intrinsics.checkNotNullParameter(signUpDialogBinding, "$this_with");

                FragmentActivity fragmentActivity = signUpFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");

                KeyboardUtils.hideKeyboard(fragmentActivity);
                signUpDialogBinding.continueButton.callOnClick();
                return unit;
        }
    }
}
