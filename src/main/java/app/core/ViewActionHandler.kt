/*
 * Packs many small callbacks into one Function1: actionId picks the branch, and target is the
 * object the callback belongs to. Each branch casts target and the single argument to the types it
 * expects, so pairing an id with the wrong target or argument fails with a ClassCastException. The
 * branches detach listeners from fragment inputs, handle dialog buttons and the app settings
 * screen, change the selected VPN server, and fill kotlinx.serialization descriptor builders. Ids
 * 3, 8 and 13 and the else branch return a value; every other branch returns Unit.
 */
package app.core

import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.Window
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.caltarex.component.R
import com.caltarex.component.dialog.AboutDialogView
import com.caltarex.component.dialog.DialogConfigurator
import com.caltarex.component.dialog.`MaterialDialog$Style`
import com.caltarex.component.view.NumberInputView
import com.caltarex.component.view.ToolbarProgressView
import com.caltarex.core.extensions.ThemedContextScope
import com.caltarex.feedback.FeedbackFragment
import com.caltarex.feedback.FeedbackSendingState
import com.caltarex.profile.auth.presentation.fragment.CreatePasswordFragment
import com.caltarex.profile.auth.presentation.fragment.LoginFragment
import com.caltarex.profile.auth.presentation.fragment.OAuthEmailRequestFragment
import com.caltarex.profile.auth.presentation.fragment.ProfilePasswordRecoveryFragment
import com.caltarex.profile.auth.presentation.fragment.SignUpFragment
import com.caltarex.vpn.VpnMainActivity
import com.caltarex.vpn.selectserver.SelectVpnServerFragment
import com.caltarex.vpn.settings.PrivacySettingsFragment
import com.caltarex.vpnclient.VpnClientState
import java.lang.ref.WeakReference
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.navigation.fragment.findNavController
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.serializer

/**
 * Both properties are vals, so an instance always runs the same branch on the same target.
 */
class ViewActionHandler(
    val target: Any,
    val actionId: Int
) : Function1<Any, Any?> {

    /**
     * useCaseName is the callback's argument, and its required type depends on actionId; the
     * caller has to know the id it used to interpret the Any? result.
     */
    override fun invoke(useCaseName: Any): Any? {
        when (actionId) {
            0 -> { // CreatePasswordFragment: detach listeners from the password input
                // removeTextChangedListener removes only the exact instance that was added, which
                // is why the fragment's own passwordWatcher is passed.
                val binding = useCaseName as FragmentProfileCreatePasswordBinding
                val fragment = target as CreatePasswordFragment
                binding.inputPassword.apply {
                    setOnEditorActionListener(null)
                    removeTextChangedListener(fragment.passwordWatcher)
                }
                return Unit
            }
            1 -> { // FeedbackFragment: reset the sending state
                val event = useCaseName as Event
                val fragment = target as FeedbackFragment
                fragment.viewModel.sendingState.value = FeedbackSendingState.IDLE
                return Unit
            }
            2 -> { // LoginFragment: detach input listeners and clear the arguments
                val binding = useCaseName as FragmentProfileLoginBinding
                val fragment = target as LoginFragment
                binding.inputEmail.removeTextChangedListener(fragment.emailWatcher)
                binding.inputPassword.apply {
                    removeTextChangedListener(fragment.passwordWatcher)
                    setOnEditorActionListener(null)
                }

                // A fragment with no arguments bundle is left alone; otherwise every entry is
                // removed, so later reads of the arguments see an empty bundle.
                fragment.arguments?.clear()
                return Unit
            }
            3 -> { // forwards the url to the wrapped callback
                val url = useCaseName as String
                // Unchecked cast: target must be a (String) -> Boolean, and its result is returned
                // unchanged.
                val f = target as (url: String) -> Boolean
                return f(url)
            }
            4 -> { // pastes only the digits of the clipboard text
                val menuItem = useCaseName as MenuItem
                val numberInputView = target as NumberInputView

                // Menu items other than paste fall through and return Unit without touching the
                // field.
                if (menuItem.itemId == R.id.paste) {
                    val context = numberInputView.context
                    var pasteData: CharSequence? = null
                    // Any exception from the clipboard lookup or item access is printed and leaves
                    // pasteData null, so the paste goes on with empty text.
                    try {
                        val clipboard = context.getSystemService("clipboard") as ClipboardManager
                        val primaryClip = clipboard.primaryClip
                        // Only the first clip item is read; a clip with no items leaves pasteData
                        // null.
                        if (primaryClip != null && primaryClip.itemCount >= 1) {
                            pasteData = primaryClip.getItemAt(0).text
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Non-digits are dropped, e.g. "+1 (555) 0199" becomes "15550199"; null text
                    // yields an empty string, which still replaces the field's current content.
                    val textFiltered = pasteData?.toString()?.filter {
                        it.isDigit()
                    } ?: ""

                    numberInputView.binding.numberEditText.setText(textFiltered)
                    // Puts the cursor at the end of the newly set text.
                    numberInputView.binding.numberEditText.setSelection(numberInputView.binding.numberEditText.length())
                }
                return Unit
            }
            5 -> { // OAuthEmailRequestFragment: detach listeners from the email input
                val bindings = useCaseName as FormViews
                val fragment = target as OAuthEmailRequestFragment
                bindings.input.apply {
                    setOnEditorActionListener(null)
                    removeTextChangedListener(fragment.emailTextWatcher)
                    // After removal the fragment no longer keeps a reference to the watcher.
                    fragment.emailTextWatcher = null
                }
                return Unit
            }
            6 -> {
                val builder = useCaseName as ClassSerialDescriptorBuilder
                target as kotlinx.serialization.KSerializer<*>
                // Only annotations are set; this branch adds no elements to the builder.
                builder.annotations = emptyList()
                return Unit
            }
            7 -> { // opens the app's system settings page
                useCaseName as DialogInterface
                val context = target as android.content.Context
                // The package: URI points the settings intent at this app's own details page.
                val intent = Intent().apply {
                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    data = Uri.parse("package:${context.packageName}")
                    addCategory("android.intent.category.DEFAULT")
                    // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a context
                    // that is not an Activity; NO_HISTORY and EXCLUDE_FROM_RECENTS keep the
                    // settings screen out of the back stack and the recents list.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                context.startActivity(intent)
                return Unit
            }
            8 -> {
                val i = useCaseName as Int
                // Formats element i as its name and serial name, e.g. an element named "id" whose
                // descriptor has serialName "kotlin.Int" gives "id: kotlin.Int".
                return (target as SerialDescriptor).run { "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
            }
            9 -> {
                val builder = useCaseName as ClassSerialDescriptorBuilder
                val serializer = target as PolymorphicSerializer<*>
                // Adds "type" as a string element and "value" as an open polymorphic descriptor
                // named after the base class, e.g. base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>"; a null simpleName is joined in as
                // "null".
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    CoreHelpers.buildSerialDescriptorDefault(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        PolymorphicKind.OPEN,
                        emptyArray<SerialDescriptor>()
                    )
                )
                builder.annotations = emptyList()
                return Unit
            }
            10 -> { // PrivacySettingsFragment: shows the dialog describing a VPN feature
                val info = useCaseName as VpnFeatureInfo
                val fragment = target as PrivacySettingsFragment
                // Nothing is shown when the fragment has no context, as when it is not attached.
                fragment.context?.let { context ->
                    val title = AppContext.get().getString(info.titleRes).replace('\n', ' ')
                    val subtitle = ResourceStrings.get(
                        com.caltarex.resources.R.string.label_free_vpn_feature,
                        "getString(...)"
                    )
                    val description = AppContext.get().getString(info.descriptionRes)
                    val buttonTitle = ResourceStrings.get(
                        com.caltarex.resources.R.string.button_dialog_got_it,
                        "getString(...)"
                    )
                    // Line breaks in the title were replaced by spaces; icon, title, subtitle,
                    // description and button text go into AboutDialogData in that order.
                    val aboutDialogData = AboutDialogData(info.iconRes, title, subtitle, description, buttonTitle)

                    // The dialog content is a ScrollView around a FrameLayout holding the about
                    // view, so long text can scroll; the view's button only dismisses the dialog.
                    val dialog = DialogConfigurator(context, `MaterialDialog$Style`.DEFAULT)
                    val aboutDialogView = AboutDialogView(context, null)
                    aboutDialogView.setDialogData(aboutDialogData)
                    aboutDialogView.setOnButtonClickListener { dialog.dismiss() }
                    val container = FrameLayout(context)
                    container.addView(aboutDialogView)
                    val scrollView = ScrollView(context)
                    scrollView.addView(container)
                    // Top padding is forced to 0, and clipToPadding is turned off so children can
                    // draw into the remaining padding.
                    scrollView.setPadding(scrollView.paddingLeft, 0, scrollView.paddingRight, scrollView.paddingBottom)
                    scrollView.clipToPadding = false
                    dialog.builder.setView(scrollView)
                    // The dialog is bound to the fragment before show is called with its tag.
                    DialogConfigurator.bindToLifecycle(dialog, fragment)
                    dialog.show("VpnFeatureDialog")
                }
                return Unit
            }
            11 -> { // ProfilePasswordRecoveryFragment: detach listeners from the email input
                val binding = useCaseName as PasswordRecoveryBinding
                // The same listener teardown as id 5, applied to the recovery screen's email
                // field.
                val fragment = target as ProfilePasswordRecoveryFragment
                binding.inputEmail.apply {
                    setOnEditorActionListener(null)
                    removeTextChangedListener(fragment.emailTextWatcher)
                    fragment.emailTextWatcher = null
                }
                return Unit
            }
            12 -> { // SelectVpnServerFragment: select the clicked server and go back
                val item = useCaseName as ServerListItem
                val fragment = target as SelectVpnServerFragment
                // Without an AppCompatActivity host, nothing happens: no logging, no selection and
                // no navigation.
                val activity = fragment.activity as? AppCompatActivity
                if (activity != null) {
                    val viewModel = fragment.viewModel.value as SelectServerState
                    val server = item.server
                    val serverId = server.id
                    val analytics = viewModel.analytics
                    // The click is logged with the server id before any state changes.
                    analytics.logger.log(UserClickedServerEvent(serverId, 26, false), false)

                    val connectionManager = VpnConnectionHolder.getConnectionManager()
                    // prepare runs before the server selector is read from the manager.
                    connectionManager.prepare()
                    val serverSelector = connectionManager.serverSelector
                    // The id is saved to preferences first; then the matching entry is looked up
                    // in the current server list and set as the selected server.
                    serverSelector.preferences.saveServerId(server.id)
                    val selectedServer = serverSelector.findServer(server, serverSelector.serverList.servers.value)
                    serverSelector.selectedServer.value = selectedServer
                    val state = connectionManager.state
                    // an active connection is restarted with the new server
                    if (state.value != VpnClientState.DISCONNECTED && state.value != VpnClientState.DISCONNECTING) {
                        // The manager gets the activity only through a WeakReference, which does
                        // not keep it from being garbage collected; the trigger is set before
                        // disconnect(false).
                        connectionManager.activityReference = WeakReference(activity)
                        connectionManager.reconnectTrigger = ConnectionTrigger("settingsChangeServer")
                        connectionManager.disconnect(false)
                    }
                    // Navigation back happens whether or not a reconnect was started.
                    fragment.findNavController().navigateUp()
                }
                return Unit
            }
            13 -> {
                val i = useCaseName as Int
                // Same name-and-serial-name formatting as id 8.
                return (target as SerialDescriptor).run { "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
            }
            14 -> { // SignUpFragment: detach listeners from the email input
                val binding = useCaseName as SignUpBinding
                // Listener teardown for the sign-up email field, clearing the fragment's watcher
                // as ids 5 and 11 do.
                val fragment = target as SignUpFragment
                binding.inputEmail.apply {
                    setOnEditorActionListener(null)
                    removeTextChangedListener(fragment.emailTextWatcher)
                    fragment.emailTextWatcher = null
                }
                return Unit
            }
            15 -> { // ToolbarProgressView: apply the animated progress
                val animator = useCaseName as ValueAnimator
                val toolbarProgressView = target as ToolbarProgressView
                // animatedValue must be a Float, so the animator has to animate float values;
                // invalidate makes the view redraw with the new progress.
                toolbarProgressView.progress = animator.animatedValue as Float
                toolbarProgressView.invalidate()
                return Unit
            }
            16 -> {
                val builder = useCaseName as ClassSerialDescriptorBuilder
                val serializer = target as TripleSerializer<*, *, *>
                // Elements are added in the order first, second, third, each with the descriptor
                // of the matching component serializer.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                return Unit
            }
            17 -> {
                val dialogInterface = useCaseName as DialogInterface
                val dialogAction = target as DialogAction
                // Confirming runs the target's onConfirm callback with no arguments.
                dialogAction.onConfirm.invoke()
                return Unit
            }
            18 -> { // VPN error dialog retry
                useCaseName as DialogInterface
                val vpnMainActivity = target as VpnMainActivity

                VpnConnectionHolder.getConnectionManager().let {
                    // A connected client is disconnected with true; in every other state the
                    // manager is asked to request the notification permission from this activity,
                    // with "vpnErrorDialogRetry" as the second argument.
                    if (it.state.value == VpnClientState.CONNECTED) {
                        it.disconnect(true)
                    } else {
                        it.requestNotificationPermission(vpnMainActivity, "vpnErrorDialogRetry")
                    }
                }
                return Unit
            }
            else -> {
                // Any id without its own branch lands here: the argument must be a
                // ThemedContextScope, and the window's context is returned.
                val scope = useCaseName as ThemedContextScope
                val window = target as Window
                return window.context
            }
        }
    }
}
