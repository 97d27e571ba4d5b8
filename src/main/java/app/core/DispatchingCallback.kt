/*
 * Routes values emitted from flows to one of many handlers, picked by the kind number fixed at
 * construction, with target as the object that handler acts on. emit casts target and value to the
 * types its branch expects, so a mismatched pairing fails with ClassCastException on the first
 * emission. Most branches update views or shared state and return Unit. Kind 4 forwards into a
 * producer channel, kind 5 stores the value and stops collection by throwing, and several branches
 * launch coroutines or enqueue WorkManager jobs. Any kind not matched falls through to the
 * welcome-screen navigation branch.
 */
package app.core

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import androidx.core.app.NotificationCompat
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import coil.request.ImageRequest
import com.caltarex.browser.core.privacy.SecureActivity
import com.caltarex.component.button.ProgressButton
import com.caltarex.component.dialog.DialogBuilder
import com.caltarex.component.dialog.`MaterialDialog$Style`
import com.caltarex.core.application.ApplicationType
import com.caltarex.notifications.core.NotificationChannel
import com.caltarex.notifications.core.NotificationIdFactory
import com.caltarex.profile.auth.presentation.fragment.ProfilePasswordRecoveryFragment
import com.caltarex.profile.auth.presentation.fragment.WelcomeFragment
import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorAppsFragment
import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorPrivateKeyFragment
import com.caltarex.profile.auth.twofactor.presentation.enable.SaveBackupCodeFragment
import com.caltarex.resources.R
import com.caltarex.vpn.VpnMainActivity
import com.caltarex.vpn.main.VpnFragment
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpncore.data.VpnError
import com.caltarex.vpncore.data.VpnServer
import com.caltarex.vpncore.reconnect.VpnReconnectionWorker
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ProducerScope

/**
 * Holds no state besides target and kind, so one instance can serve repeated emissions, and every
 * branch reads what it needs from target again on each call.
 */
class DispatchingCallback(
    val target: Any?,
    val kind: Int
) : Function2Callback {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?): Unit = when (kind) {
        0 -> {
            // Any boxed numeric type is accepted and widened to a Long millisecond count before
            // the countdown starts.
            val millis = (value as Number).toLong()
            val owner = target as CountdownTimer
            // The !! throws NullPointerException if the timer has no dispatcher context yet, so
            // this kind can only be collected after that context is set.
            val context = owner.dispatcherContext!!
            // A new countDown coroutine is built on every emission, so each emitted duration
            // starts its own countdown on the owner's context.
            AppScope.launch(owner, context, null, countDown(millis, owner) as Function2<Any?, Any?, Any?>, 2)
            Unit
        }
        1 -> {
            showToast(target as AuthenticatorAppsFragment, (value as Number).toInt())
            Unit
        }
        2 -> {
            val key = value as Bitmap
            // The bitmap reaches the qrCode view through the image loader's request pipeline, with
            // qrCode as the request target, rather than being set on the view directly.
            val qrCode = (target as AuthenticatorPrivateKeyFragment).getBinding().qrCode
            val imageLoader = ImageLoaderProvider.getImageLoader(qrCode.context)
            val requestBuilder = ImageRequest.Builder(qrCode.context)
            requestBuilder.data(key)
            requestBuilder.target(qrCode)
            imageLoader.enqueue(requestBuilder.build())
            Unit
        }
        3 -> {
            (target as RefreshTrigger).events.emit(Unit)
            Unit
        }
        4 -> {
            // Null values are sent as a placeholder object
            val result: Any? = if (value == null) FlowNulls.NULL else value
            // Target must be a ProducerScope, or the cast throws.
            val scope = target as ProducerScope<Any?>
            // send suspends while the channel buffer is full, so this emit applies backpressure to
            // the upstream flow.
            scope.channel.send(result)
            Unit
        }
        5 -> {
            (target as ValueSlot).value = value
            // Stops the collection once the value has been stored
            throw AbortCollectionException(this)
        }
        6 -> {
            val foldState = value as FoldingFeature
            // Returns without changes while the host's panes is null.
            val paneLayout = (target as SlidingPaneHost).panes ?: return Unit
            val slidingPane = paneLayout.layout as SlidingPaneLayout
            // The layout keeps the fold state in its package-private mFoldingFeature.
            SlidingPaneLayout::class.java.getDeclaredField("mFoldingFeature").apply { isAccessible = true }.set(slidingPane, foldState)
            // The fold state is applied first, then a 300 ms ChangeBounds transition is begun
            // before requestLayout, so the pane resize caused by the new fold state is animated
            // instead of jumping.
            val changeBounds: Transition = ChangeBounds()
            changeBounds.duration = 300L
            // Cubic curve with control points (0.2, 0) and (0, 1): a quick start that eases slowly
            // into the final position.
            changeBounds.interpolator = PathInterpolatorCompat.create(0.2f, 0f, 0f, 1f)
            TransitionManager.beginDelayedTransition(slidingPane, changeBounds)
            slidingPane.requestLayout()
            Unit
        }
        7 -> {
            val uiState = value as PasswordRecoveryState
            val fragment = target as ProfilePasswordRecoveryFragment
            // A null errorRes passes null to setError, which clears any error on the email field;
            // otherwise the resource id is resolved to text.
            fragment.getBinding().inputLayoutEmail.setError(
                uiState.errorRes?.let { StringFormatter.getString(it.toInt(), "getString(...)") }
            )
            // The button shows progress while the state is loading and is enabled otherwise.
            fragment.getBinding().recoverButton.setState(
                if (uiState.isLoading) ProgressButton.State.PROGRESS else ProgressButton.State.ENABLED
            )
            Unit
        }
        8 -> {
            // The cast accepts only Unit signals on this kind; any other value throws.
            value as Unit
            val scopeHolder = target as ScopeHolder
            val channel = scopeHolder.channel
            // Each Unit signal launches a new user-sync coroutine in the holder's channel scope,
            // so two quick signals start two syncs.
            AppScope.launch(channel, null, null, ProfileUserSyncCoroutine(channel, null) as Function2<Any?, Any?, Any?>, 3)
            Unit
        }
        9 -> {
            val enable = value as Boolean
            (target as SaveBackupCodeFragment).binding.actionButton.setEnabled(enable)
            Unit
        }
        10 -> {
            value as Unit
            (target as SecureActivity).onSecureEvent()
            Unit
        }
        11 -> {
            value as Unit
            val syncer = target as BackgroundSyncer
            // Each Unit signal launches a new background sync in the syncer's own scope, always
            // with false as the second argument.
            val syncCoroutine = BackgroundSyncCoroutine(syncer, false, null)
            AppScope.launch(syncer.scope, null, null, syncCoroutine as Function2<Any?, Any?, Any?>, 3)
            Unit
        }
        12 -> {
            // Keeps the selected server in step with each newly emitted server list: check the
            // stored id, fall back if needed, then publish the matching state.
            val servers = value as List<VpnServer>

            val manager = target as ServerStore

            val preferences = VpnPreferences.INSTANCE
            val selectedId = preferences.getSelectedVpnServerId()
            // isAutoSelection is true only when the stored id is non-empty and present in servers;
            // stored "de-1" with servers [de-1, fr-1] keeps it, while an empty list or a stored
            // "us-9" triggers the fallback.
            val isAutoSelection = selectedId.isNotEmpty() &&
                    servers.isNotEmpty() &&
                    servers.any { it.id == selectedId }

            // Fall back to the default server when the stored one is not in the list
            if (!isAutoSelection) {
                // The when subject is ApplicationType.VPN, so selectedServerId is "fastest_server"
                // here; the premium check sits only in the BROWSER branch.
                var selectedServerId = when (ApplicationType.VPN) {
                    ApplicationType.BROWSER -> {
                        val hasAccess =
                            PremiumPreferences.isPremiumUser()
                        if (hasAccess) {
                            "fastest_premium_server"
                        } else {
                            "fastest_server"
                        }
                    }
                    ApplicationType.VPN -> "fastest_server"
                }
                // The fallback is written before the id is read again, so activeId below sees it.
                preferences.setSelectedVpnServerId(selectedServerId)
            }

            val activeId = preferences.getSelectedVpnServerId()
            // Looked up in the incoming servers; with a stored "us-9", this now searches them for
            // "fastest_server".
            val selectedServer = servers.firstOrNull { it.id == activeId }

            // If even the fallback id is missing from the list, nothing is selected and
            // selectedServer keeps its value.
            if (selectedServer != null) {
                // findServer gets the list currently held in serverList, not the incoming
                // servers.
                val updatedServers = manager.serverList.servers.value
                val state = manager.findServer(selectedServer, updatedServers)
                manager.selectedServer.value = state
            }
            Unit
        }
        13 -> {
            val result = value as PrivacyPolicyRequest
            val fragment = target as VpnFragment
            // Returns silently when the fragment has no context, since both the theme color and
            // the dialog need one.
            val context = fragment.context ?: return Unit

            val descriptionPart2 = fragment.getString(R.string.vpn_privacy_policy_description_2)
            val descriptionPart3 = fragment.getString(R.string.vpn_privacy_policy_description_3)
            // The first string takes the other two as format arguments, so their exact text sits
            // inside description and can be found again below to mark it with a medium typeface.
            val description = fragment.getString(
                R.string.vpn_privacy_policy_description_1,
                descriptionPart2,
                descriptionPart3
            )

            val linkColor = CoreHelpers.resolveThemeColor(
                context,
                com.caltarex.component.R.attr.textColorBrandPrimary
            )

            val termsText = fragment.getString(R.string.terms)
            val privacyText = fragment.getString(R.string.privacy)
            val links = fragment.getString(R.string.vpn_privacy_policy_links, privacyText, termsText)

            val spannable = SpannableStringBuilder()

            // Each piece's start is taken before it is appended, so the span set after the append
            // covers exactly that piece; description is also passed as the fallback argument for
            // when descriptionPart2 is not found.
            val beforePart2 = StringSplitter.substringBefore(description, descriptionPart2, description)
            spannable.append(beforePart2)

            val boldPart2 = TypefaceSpan("sans-serif-medium")
            val part2Start = spannable.length
            spannable.append(descriptionPart2)
            // SPAN_INCLUSIVE_EXCLUSIVE gives the medium typeface to text later inserted at the
            // span's start but not at its end.
            spannable.setSpan(boldPart2, part2Start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val afterPart2 = StringSplitter.substringAfter(description, descriptionPart2)
            val beforePart3 = StringSplitter.substringBefore(afterPart2, descriptionPart3, afterPart2)
            spannable.append(beforePart3)
            val boldPart3 = TypefaceSpan("sans-serif-medium")
            val part3Start = spannable.length
            spannable.append(descriptionPart3)
            spannable.setSpan(boldPart3, part3Start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val afterPart3 = StringSplitter.substringAfter(description, descriptionPart3)
            spannable.append(afterPart3)
            // Two newlines leave a blank line between the description and the links.
            spannable.append('\n')
            spannable.append('\n')

            val privacyColor = ForegroundColorSpan(linkColor)
            val privacyStart = spannable.length
            // This append overload attaches the click span over just the privacy text; the color
            // span is then set over the same range.
            spannable.append(privacyText, LinkClickSpan(result.privacyAction as LinkAction, 2), 0)
            spannable.setSpan(privacyColor, privacyStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Only the separator text of links between the privacy and terms words is taken from
            // links; the two words themselves are appended with their own spans.
            val afterLinks = StringSplitter.substringAfter(links, privacyText)
            val beforeTerms = StringSplitter.substringBefore(afterLinks, termsText, afterLinks)
            spannable.append(beforeTerms)

            val termsColor = ForegroundColorSpan(linkColor)
            val termsStart = spannable.length
            spannable.append(termsText, LinkClickSpan(result.termsAction as LinkAction, 3), 0)
            spannable.setSpan(termsColor, termsStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Copied into an immutable SpannedString, so later edits to the builder can't change
            // what the dialog shows.
            val privacyPolicyText = SpannedString(spannable)
            val dialog = DialogBuilder(context, `MaterialDialog$Style`.ACCENT)
            dialog.title(R.string.vpn_privacy_policy_title)
            dialog.message(
                text = privacyPolicyText,
                action = DispatchLambda(27)
            )
            dialog.positiveButton(
                R.string.ok,
                onClick = ViewActionHandler(result, 17)
            )
            // Back presses and outside taps don't dismiss the dialog, so it closes only through
            // its OK button.
            dialog.alertBuilder.setCancelable(false)
            dialog.lifecycleOwner(fragment.viewLifecycleOwner)
            dialog.show("VpnPrivacyPolicy")
            Unit
        }
        14 -> {
            val error = value as VpnError
            val activity = target as VpnMainActivity

            // Shows the error message with a retry button handled by the activity and a cancel
            // button given no handler here.
            val dialog = DialogBuilder(activity, `MaterialDialog$Style`.DEFAULT)
            dialog.title(R.string.title_warning)
            dialog.message(text = error.message)
            dialog.positiveButton(
                R.string.action_retry,
                onClick = ViewActionHandler(activity, 18)
            )
            dialog.negativeButton(R.string.action_cancel)
            dialog.show("VpnError")
            Unit
        }
        15 -> {
            val clientState = value as VpnClientState
            // Runs on every emitted client state: posts a disconnect notification while an
            // activity is alive, then always reschedules reconnection work.
            val manager = target as VpnConnectionManager

            val analyticsEvents = manager.analyticsEvents
            val activityRef = manager.activityRef
            val activityClassName = manager.notificationActivityClassName

            // The notification is built only while activityRef still points to a live activity;
            // the reconnection scheduling below runs in every case.
            if (activityRef != null) {
                val activity = activityRef.get() as AppCompatActivity?
                if (activity != null) {
                    // An empty class name becomes null, leaving the notification without a tap
                    // action.
                    val ghostActivityName = activityClassName.takeIf { it.isNotEmpty() }

                    val channel = NotificationChannel.PRIVACY_UPDATES

                    val builder = NotificationCompat.Builder(activity, channel.id)
                    builder.setSmallIcon(
                        com.caltarex.component.R.drawable.static_ic_notification_small_aloha)
                    builder.setContentTitle(StringProvider.getString(R.string.aloha_vpn_notification_title))
                    builder.setContentText(StringProvider.getString(R.string.notification_message_vpn_disconnected))

                    if (ghostActivityName != null) {
                        try {
                            // Class.forName throws if the name can't be loaded; the catch keeps
                            // the notification, but without a content intent.
                            val activityClass = Class.forName(ghostActivityName)
                            val intent = Intent(activity, activityClass)
                            val pendingIntent = PendingIntent.getActivity(
                                activity,
                                507,
                                intent,
                                PendingIntent.FLAG_CANCEL_CURRENT or
                                        PendingIntent.FLAG_IMMUTABLE
                            )
                            builder.setContentIntent(pendingIntent)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    // Auto-cancel removes the notification once the user taps it.
                    builder.setAutoCancel(true)

                    val notification = builder.build()
                    // Every emission requests the id with the same arguments; posting again under
                    // an equal id replaces the earlier notification.
                    val notificationId =
                        NotificationIdFactory.NotificationType.VPN_DISCONNECTED.getNotificationId(
                            0
                        )
                    val showNotificationUsecase = analyticsEvents.showNotificationUsecase
                    try {
                        val systemService =
                            showNotificationUsecase.notificationManager.value as NotificationManager?
                        systemService?.notify(notificationId, notification)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }

            val reconnectionWorkManager = manager.reconnectionWorkManager

            val workManager = reconnectionWorkManager.workManager
            // The earlier reconnection work is cancelled before the new request is built.
            workManager.cancelAllWorkByTag("vpn_reconnection_work")

            val runtimeKey = VpnReconnectionWorker.runtimeKey
            val builder = OneTimeWorkRequest.Builder(VpnReconnectionWorker::class.java)
            builder.addTag("vpn_reconnection_work")

            val map = HashMap<String, Any?>()
            // The worker receives the runtime key as input data under "runtimeKey".
            map.put("runtimeKey", runtimeKey)
            val data = Data.Builder().putAll(map).build()
            builder.setInputData(data)
            // The work waits until a network connection is available.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            builder.setConstraints(constraints)

            val timeUnit = TimeUnit.MILLISECONDS
            val backoffDuration = 10000L
            // Linear backoff adds 10 s per attempt, so retries wait 10 s, 20 s, 30 s and so on; 10
            // s is also WorkManager's minimum backoff.
            builder.setBackoffCriteria(BackoffPolicy.LINEAR, backoffDuration, timeUnit)

            val workRequest = builder.build()
            // The unique name includes runtimeKey, and REPLACE cancels pending work under that
            // name, so only the latest reconnection request per key stays queued.
            val workName = "scheduleVpnReconnection-" + runtimeKey

            val requests = Collections.singletonList(workRequest)
            if (!requests.isEmpty()) {
                val workContinuation = workManager.beginUniqueWork(
                    workName,
                    ExistingWorkPolicy.REPLACE,
                    requests
                )
                workContinuation.enqueue()
            } else {
                throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
            }
            Unit
        }
        else -> {
            // Any other kind, including negative ones, navigates from the welcome screen to the
            // emitted route with its args, using the fragment's nav controller.
            val result = value as AuthNavigationRequest
            val fragment = target as WelcomeFragment
            val navigator = fragment.navigatorLazy.value as WelcomeNavigator
            val navController = PackageQueries.findNavController(fragment)
            navigator.navigate(navController, result.route, result.args)
            Unit
        }
    }
}
