package app.core;

import android.content.Intent;

import java.util.ArrayList;

/** An intent queued by LocalBroadcaster with the receivers it matched. */
public final class PendingBroadcast {
    public final int kind;
    public final Intent intent;
    public final ArrayList<ReceiverEntry> receivers;

    public PendingBroadcast(int kind, Intent intent, ArrayList<ReceiverEntry> receivers) {
        this.kind = kind;
        this.intent = intent;
        this.receivers = receivers;
    }
}
