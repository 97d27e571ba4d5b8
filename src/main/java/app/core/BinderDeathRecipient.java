/*
 * Handles the death of a ServiceClient's remote binder. It logs the event and fails every pending
 * request with a RemoteException that names the service. It then empties the request list and
 * resets the client.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    public final ServiceClient owner;

    public BinderDeathRecipient(ServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        ServiceClient client = owner;
        client.logger.log("reportBinderDeath");
        MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(client.binderReference.get());

        String serviceName = (String) client.serviceName;

        client.logger.log("%s : Binder has died.", new Object[]{serviceName});

        ArrayList pendingRequests = client.pendingRequests;
        // Each request gets its own exception instance. Requests whose completionSource is null
        // are skipped, and trySetException leaves an already completed task unchanged.
        for (PendingRequest request : (ArrayList<PendingRequest>) pendingRequests) {
            RemoteException remoteException = new RemoteException(String.valueOf(serviceName).concat(" : Binder has died."));
            TaskCompletionSource completionSource = request.completionSource;
            if (completionSource != null) {
                completionSource.trySetException(remoteException);
            }
        }

        // The list is cleared only after the loop, so each queued request has been failed before
        // it is dropped. reset then runs with no requests left.
        pendingRequests.clear();
        client.reset();
    }
}
