/*
 * Runs one of twenty-one unrelated zero-argument actions chosen by kind, casting the single target
 * to the type that branch needs. Side-effect branches return Unit: they dismiss a dialog, navigate
 * up, hide the keyboard and click a submit button, launch a VPN job or set flags. The other
 * branches build a value: navigation actions from fragment arguments, a login view-model factory,
 * a polymorphic serial descriptor, a hash code or a decoded VPN configuration. A target of the
 * wrong type for its kind throws ClassCastException at the cast, and any kind outside 0 to 19
 * falls to the last branch.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.core

import android.app.NotificationManager
import android.os.Bundle
import com.caltarex.component.dialog.DialogController
import com.caltarex.component.keyphrase.KeyPhraseView
import com.caltarex.modal.ModalWindowFragment
import com.caltarex.notifications.core.CancelNotificationUsecase
import com.caltarex.notifications.core.ShowNotificationUsecase
import com.caltarex.profile.auth.presentation.fragment.CreatePasswordFragment
import com.caltarex.profile.auth.presentation.fragment.FacebookAuthFragment
import com.caltarex.profile.auth.presentation.fragment.LoginFragment
import com.caltarex.profile.auth.presentation.fragment.LoginFragmentArgs
import com.caltarex.profile.auth.presentation.fragment.OAuthEmailRequestFragment
import com.caltarex.profile.auth.presentation.fragment.ProfilePasswordRecoveryFragment
import com.caltarex.profile.auth.twofactor.presentation.backup.RegenerateBackupCodeFragment
import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorAppsFragment
import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorPrivateKeyFragment
import com.caltarex.profile.auth.twofactor.presentation.login.EnterAuthenticatorCodeFragment
import com.caltarex.profile.auth.twofactor.presentation.login.EnterBackupCodeFragment
import com.caltarex.vpncore.data.VpnClientConfiguration
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class FragmentActionCallback(
    private val target: Any,
    private val kind: Int,
) : ZeroArgFunction {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as DialogController).dismiss()
                Unit
            }
            1 -> {
                val fragment = target as AuthenticatorAppsFragment
                // The token comes from the fragment's navigation arguments and goes into
                // AuthenticatorNavAction with 0 here, while kinds 2 and 15 pass 1 and 2 with their
                // own tokens.
                val token = (fragment.args.value as AuthenticatorAppsFragmentArgs).token
                AuthenticatorNavAction(token, 0)
            }
            2 -> {
                val fragment = target as AuthenticatorPrivateKeyFragment
                val token = (fragment.args.value as AuthenticatorPrivateKeyFragmentArgs).token
                AuthenticatorNavAction(token, 1)
            }
            3 -> {
                val handler = target as PromoActionHandler
                val analyticsSink = handler.analyticsSink
                (analyticsSink.tracker as AnalyticsTracker).analytics.track(TrialReason(17), false)
                handler.subscriptionsManager.setActive(true)
                Unit
            }
            4 -> {
                val usecase = target as CancelNotificationUsecase
                // The usecase's getter asks for the "notification" service; as? yields null rather
                // than throwing if the service is not a NotificationManager.
                usecase.notificationManager
            }
            5 -> {
                val fragment = target as CreatePasswordFragment
                val activity = fragment.requireActivity()
                // The keyboard is hidden first, then callOnClick runs the sign-up button's own
                // click listener, so submission goes through the same code as a tap; kinds 12 and
                // 14 repeat this for their buttons.
                activity.hideKeyboard()
                fragment.getBinding().signUpButton.callOnClick()
                Unit
            }
            6 -> {
                val fragment = target as EnterAuthenticatorCodeFragment
                val viewModel = fragment.args
                val viewModelValue = viewModel.value
                val viewModelValue1 = viewModel.value
                val viewModelValue2 = viewModel.value
                val email = (viewModelValue as TwoFactorLoginArgs).email
                val password = (viewModelValue1 as TwoFactorLoginArgs).password
                val oAuthLoginData = (viewModelValue2 as TwoFactorLoginArgs).oAuthLoginData
                // Email, password and OAuth data all come from the same TwoFactorLoginArgs; apart
                // from the target type, the trailing 0 here and 1 in kind 7 are the only
                // difference between the two code-entry branches.
                EnterCodeNavAction(email, password, oAuthLoginData, 0)
            }
            7 -> {
                val fragment = target as EnterBackupCodeFragment
                val viewModel = fragment.args
                val viewModelValue = viewModel.value
                val viewModelValue1 = viewModel.value
                val viewModelValue2 = viewModel.value
                val email = (viewModelValue as TwoFactorLoginArgs).email
                val password = (viewModelValue1 as TwoFactorLoginArgs).password
                val oAuthLoginData = (viewModelValue2 as TwoFactorLoginArgs).oAuthLoginData
                EnterCodeNavAction(email, password, oAuthLoginData, 1)
            }
            8 -> {
                val fragment = target as FacebookAuthFragment
                // navigateUp on the fragment's NavController leaves this screen; kind 11 does the
                // same for the modal window.
                findNavController(fragment).navigateUp()
                Unit
            }
            9 -> {
                val view = target as KeyPhraseView
                // With no listener set, the safe call does nothing and the branch still returns
                // Unit.
                view.onItemsOrderChanged?.invoke()
                Unit
            }
            10 -> {
                val fragment = target as LoginFragment
                val argsClass = LoginFragmentArgs::class
                // A LoginFragment opened without an argument bundle fails here, before any
                // reflection runs.
                val arguments = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
                // Cached reflective lookup of the generated fromBundle method
                val methodMap = NavArgsCache.methodMap
                // The Method is looked up once per args class and kept in the shared map, so later
                // calls skip getMethod; a missing fromBundle makes the first lookup throw
                // NoSuchMethodException.
                var method = methodMap.get(argsClass) as Method?
                if (method == null) {
                    // Arrays.copyOf with length 1 keeps only the first entry of the shared
                    // signature as the parameter types, so this matches a one-parameter
                    // fromBundle.
                    method = argsClass.java.getMethod("fromBundle", *Arrays.copyOf(NavArgsCache.methodSignature, 1))
                    methodMap.put(argsClass, method)
                }
                // The null receiver means fromBundle is called as a static method; only
                // isTokenExpired from the parsed args reaches the factory.
                val args = method.invoke(null, arguments) as LoginFragmentArgs
                LoginViewModelFactory(args.isTokenExpired)
            }
            11 -> {
                val fragment = target as ModalWindowFragment
                findNavController(fragment).navigateUp()
                Unit
            }
            12 -> {
                val fragment = target as OAuthEmailRequestFragment
                val activity = fragment.requireActivity()
                activity.hideKeyboard()
                fragment.getBinding().button.callOnClick()
                Unit
            }
            13 -> {
                val serializer = target as PolymorphicSerializer<*>
                // This builds an open polymorphic descriptor with no type parameters, and the
                // builder body is handed to ViewActionHandler; the result is then paired with the
                // serializer's base class.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *arrayOf<SerialDescriptor>(),
                    builder = { ViewActionHandler(serializer, 9).invoke(this) }
                )
                ContextAwareDescriptor(descriptor, serializer.baseClass)
            }
            14 -> {
                val fragment = target as ProfilePasswordRecoveryFragment
                val activity = fragment.requireActivity()
                activity.hideKeyboard()
                fragment.getBinding().recoverButton.callOnClick()
                Unit
            }
            15 -> {
                val fragment = target as RegenerateBackupCodeFragment
                val token = (fragment.args.value as RegenerateBackupCodeFragmentArgs).token
                AuthenticatorNavAction(token, 2)
            }
            16 -> {
                val descriptor = target as SerialDescriptorImpl
                // The Int from hashCodeOf over the descriptor and its type parameter descriptors
                // is returned boxed, because invoke returns Any?.
                hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
            }
            17 -> {
                val usecase = target as ShowNotificationUsecase
                usecase.notificationManager.value
            }
            18 -> {
                val controller = target as VpnConnectionController
                // launch starts VpnConnectionJob in the controller's own scope and returns at
                // once, so the caller gets Unit before the job finishes and never sees its
                // outcome.
                controller.launch { VpnConnectionJob(controller).invoke() }
                Unit
            }
            19 -> {
                val loader = target as VpnConfigurationLoader
                val json = JsonProvider.json
                val regionCode = loader.regionProvider.getRegionCode()
                val configAssets = loader.configAssets
                // Region code "US" gives vpn_config_us.json; Locale.ROOT keeps lowercasing
                // independent of the device locale, so a code such as "IN" always becomes "in".
                val fileName = "vpn_config_" + regionCode.lowercase(Locale.ROOT) + ".json"
                val assets = configAssets.assets
                // Prefer the region specific config, fall back to the default one
                var configText: String? = null
                // The asset root is listed. A null listing or an absent region file leaves
                // configText null, and so does a region read that gives null; each of these
                // selects the default file.
                val fileNames = assets.list("")
                if (fileNames != null && fileName in fileNames) {
                    configText = readAssetText(assets, fileName)
                }
                if (configText == null) {
                    configText = readAssetText(assets, configAssets.defaultFileName)
                }
                // The !! throws NullPointerException if the default read also gives null, and
                // malformed JSON makes decodeFromString throw; neither is caught here.
                json.decodeFromString(VpnClientConfiguration.serializer(), configText!!)
            }
            else -> {
                val controller = target as VpnSettingsController
                controller.vpnPreferences.isOnboardingCompleted = true
                Unit
            }
        }
}
