/*
 * Carries one deferred piece of work as a target, an int, a kind selector and a payload, and runs
 * it later as a Runnable. The kind picks the branch in run, which casts target and payload to the
 * types that branch expects, so constructor arguments must match the kind. The branches deliver an
 * activity result to a registry, report a failed IntentSender launch, forward a serializable
 * value, apply a VPN service state change, or set a view's visibility and then run a completion
 * action.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltarex.vpnclient.VpnClientError;
import com.caltarex.vpnclient.VpnClientState;
import com.caltarex.vpnclient.analytics.ConnectionEvent;
import com.github.shadowsocks.aidl.IShadowsocksService;

import java.io.Serializable;

public final class DeferredAction2 implements Runnable {
   public final Object target;
   public final int index;
   public final int kind;
   public final Object payload;

   /**
    * The meaning of index depends on kind: a request code for kinds 0 and 1, a ServiceState
    * ordinal for kind 3, and a View visibility value for the default branch.
    */
   public DeferredAction2(final Object target, final int index, final int kind, final Object payload) {
      this.kind = kind;
      this.target = target;
      this.index = index;
      this.payload = payload;
   }

   // The message argument is not stored; only payload is reported as an error.
   public DeferredAction2(VpnStateListener listener, int index, String message, String payload) {
      // Fixed to kind 3, so index must be a valid ServiceState ordinal or run throws when indexing
      // values().
      this.kind = 3;
      this.target = listener;
      this.index = index;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int index = this.index;
      Object target = this.target;
      Object payload = this.payload;
      // Any kind other than 0 to 3 falls to the default view branch.
      switch (this.kind) {
         case 0: {
            ResultRegistry registry = (ComponentResultRegistry) target;
            Object result = ((SyncResult) payload).value;
            // An unknown request code yields no key, and the result is dropped without notice.
            String key = (String) registry.requestCodeToKey.get(index);
            if (key != null) {
               RegisteredCallback entry = (RegisteredCallback) registry.keyToCallback.get(key);
               // With no live callback, the result is parked in parsedPendingResults under its key
               // instead of being delivered.
               if ((entry != null ? entry.callback : null) == null) {
                  registry.pendingResults.remove(key);
                  registry.parsedPendingResults.put(key, result);
               } else {
                  ResultCallback callback = entry.callback;
                  // Removing the key from launchedKeys makes delivery one-shot, because a second
                  // result for the same key finds it gone and never reaches the callback.
                  if (registry.launchedKeys.remove(key)) {
                     callback.onResult(result);
                  }
               }
            }
            return;
         }
         case 1: {
            ResultRegistry registry = (ComponentResultRegistry) target;
            IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
            // Result code 0 is Activity.RESULT_CANCELED, and the exception rides along in the
            // intent extra so the failure travels with the cancelled result.
            registry.dispatchResult(index, 0,
                  new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                  .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
            return;
         }
         case 2:
            ((ResultForwarder) target).sink.deliver(index, (Serializable) payload);
            return;
         case 3: {
            VpnStateListener listener = (VpnStateListener) target;
            // An out-of-range index throws here, before any client state is touched.
            ServiceState state = ServiceState.values()[index];
            ShadowsocksVpnProvider client = (ShadowsocksVpnProvider) listener;
            client.logMessage("stateChanged(" + state + ")");
            client.serviceState = state;
            int ordinal = state.ordinal();
            // Ordinal 1 maps to CONNECTING, 3 to DISCONNECTING and 4 to DISCONNECTED. Ordinal 2
            // only launches a connection check and skips onStateChanged. Any other ordinal
            // re-announces the current clientState unchanged.
            if (ordinal != 1) {
               if (ordinal == 2) {
                  VpnConnectionCheckCoroutine task = new VpnConnectionCheckCoroutine(client, null);
                  CoroutineLaunchers.launch(client.coroutineScope, null, null, task, 3);
               } else {
                  if (ordinal != 3) {
                     if (ordinal == 4) {
                        client.clientState = VpnClientState.DISCONNECTED;
                        // When startPending is set, reaching DISCONNECTED starts the VPN service
                        // in the foreground instead of tearing down the binding. Clearing the flag
                        // keeps a later DISCONNECTED from starting it again.
                        if (client.startPending) {
                           client.vpnLogService.logEvent(ConnectionEvent.VpnServiceStartRequested.INSTANCE);
                           Intent intent = client.createStartVpnServiceIntent();
                           ContextCompat.startForegroundService(AppContext.get(), intent);
                           client.startPending = false;
                        } else {
                           ShadowsocksConnection connection = client.shadowsocksConnection;
                           connection.getClass();
                           Context context = client.application;
                           DebugLog.log("ShadowsocksConnection::disconnect(connectionActive: " + connection.connectionActive + ")");
                           DebugLog.log("ShadowsocksConnection::unregisterCallback");
                           IShadowsocksService service = connection.service;
                           ShadowsocksServiceCallbackStub callback = connection.serviceCallback;
                           // The callback is unregistered while service is still set, because
                           // service is cleared at the end of this teardown.
                           if (service != null && connection.callbackRegistered) {
                              try {
                                 service.unregisterCallback(callback);
                              } catch (RemoteException e) {}
                           }
                           connection.callbackRegistered = false;
                           // unbindService throws IllegalArgumentException for a connection that
                           // is not bound. The flag guards the call, and the catch absorbs a stale
                           // flag.
                           if (connection.connectionActive) {
                              try {
                                 context.unbindService(connection);
                              } catch (IllegalArgumentException e) {
                                 e.printStackTrace();
                              }
                           }
                           connection.connectionActive = false;
                           // unlinkToDeath runs before binder is nulled, so no death notification
                           // reaches this connection after the teardown.
                           if (connection.linkToDeath) {
                              IBinder binder = connection.binder;
                              if (binder != null) {
                                 binder.unlinkToDeath(connection, 0);
                              }
                           }
                           connection.binder = null;
                           try {
                              IShadowsocksService currentService = connection.service;
                              if (currentService != null) {
                                 currentService.removeListener(callback);
                              }
                           } catch (RemoteException e) {}
                           // Clearing these references means a later teardown finds no service or
                           // binder to act on.
                           connection.service = null;
                           connection.serviceProxy = null;
                           connection.callback = null;
                        }
                        // This error is reported only once DISCONNECTED is reached, after the
                        // start-or-teardown step.
                        PipelineStage pendingError = client.pendingJob;
                        if (pendingError != null) {
                           client.reportError((VpnClientError) pendingError.error, (String) pendingError.message);
                        }
                     }
                  } else {
                     client.clientState = VpnClientState.DISCONNECTING;
                  }
                  client.onStateChanged(client.clientState);
               }
            } else {
               client.clientState = VpnClientState.CONNECTING;
               client.onStateChanged(client.clientState);
            }
            // The payload error is reported for every state, after the transition. For example,
            // index 3 with a non-null message sets DISCONNECTING, notifies listeners, then reports
            // GENERIC_ERROR with that message.
            String message = (String) payload;
            if (message != null) {
               client.reportError(VpnClientError.GENERIC_ERROR, message);
            }
            return;
         }
         default: {
            Action0 endAction = (Action0) payload;
            ((View) target).setVisibility(index);
            endAction.invoke();
            return;
         }
      }
   }
}
