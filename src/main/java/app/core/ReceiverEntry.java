package app.core;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/** A receiver registered with LocalBroadcaster, with its filter. */
public final class ReceiverEntry {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean broadcasting;
    public boolean dead;

    public ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
