package app.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity-result registry's bookkeeping as DeferredAction2 (kinds 0 and 1) reads it: request
 * code to key, key to callback, results parked for a key with no live callback, launched keys.
 */
public class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, RegisteredCallback> keyToCallback = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        RegisteredCallback entry = keyToCallback.get(key);
        ActivityResult result = new ActivityResult(resultCode, data);
        if (entry == null || entry.callback == null || !launchedKeys.remove(key)) {
            parsedPendingResults.remove(key);
            pendingResults.put(key, result);
        } else {
            entry.callback.onResult(result);
        }
        return true;
    }
}
