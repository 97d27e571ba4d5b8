/*
 * Keeps two indexes of the same registration entries, one by receiver and one by action, and
 * drains a shared queue of pending broadcasts on the main looper. Every read and write of the maps
 * and the queue locks on the receivers map. A handler message with what 1 starts the drain, which
 * snapshots the queue under the lock and then calls each live receiver outside it.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The in-process broadcast bus (androidx LocalBroadcastManager's behaviour, with the fields the
 * tunnel service fills directly): receivers registered here get the intents queued in
 * pendingBroadcasts on the main thread.
 */
public final class LocalBroadcaster {

    /**
     * A lazily created singleton, guarded by the class lock in getInstance.
     */
    private static LocalBroadcaster instance;

    public final Context appContext;
    /**
     * Maps each receiver to its entries, one per registerReceiver call; unregisterReceiver uses
     * this map to find what to remove.
     */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    /**
     * Maps each action name to every entry whose filter lists that action.
     */
    public final HashMap<String, ArrayList<ReceiverEntry>> actions = new HashMap<>();
    public final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    public final Handler handler;

    private LocalBroadcaster(Context context) {
        appContext = context;
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static LocalBroadcaster getInstance(Context context) {
        synchronized (LocalBroadcaster.class) {
            if (instance == null) {
                // Holds the application context so the singleton keeps no activity alive; the
                // first caller's context is the one kept.
                instance = new LocalBroadcaster(context.getApplicationContext());
            }
            return instance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            ReceiverEntry entry = new ReceiverEntry(filter, receiver);
            ArrayList<ReceiverEntry> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                receivers.put(receiver, filters);
            }
            filters.add(entry);
            // Example: a filter with actions A and B puts its one entry in both the A list and the
            // B list.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverEntry> entries = actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    actions.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            ArrayList<ReceiverEntry> filters = receivers.remove(receiver);
            if (filters == null) {
                return;
            }
            for (ReceiverEntry entry : filters) {
                // Marks the entry so that a snapshot already taken in executePendingBroadcasts
                // skips it.
                entry.dead = true;
                for (int i = 0; i < entry.filter.countActions(); i++) {
                    String action = entry.filter.getAction(i);
                    ArrayList<ReceiverEntry> entries = actions.get(action);
                    if (entries != null) {
                        // Removes every entry of this receiver from the list, and drops the action
                        // key once the list is empty.
                        entries.removeIf(e -> e.receiver == receiver);
                        if (entries.isEmpty()) {
                            actions.remove(action);
                        }
                    }
                }
            }
        }
    }

    void executePendingBroadcasts() {
        // Loops until the queue is empty, which picks up broadcasts queued while earlier ones were
        // being delivered.
        while (true) {
            PendingBroadcast[] broadcasts;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                // Copies and then clears the queue under the lock, so delivery below runs unlocked
                // and other threads can queue or register meanwhile.
                broadcasts = pendingBroadcasts.toArray(new PendingBroadcast[0]);
                pendingBroadcasts.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (ReceiverEntry entry : broadcast.receivers) {
                    if (!entry.dead) {
                        entry.receiver.onReceive(appContext, broadcast.intent);
                    }
                }
            }
        }
    }
}
