/*
 * Activity result contract that launches a caller-built Intent unchanged and wraps the returned
 * result code and data Intent in an ActivityResult.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class IntentActivityContract extends ActivityResultContract {
    /**
     * Extra key for launch options; this class neither reads nor writes it.
     */
    public static final String EXTRA_ACTIVITY_OPTIONS_BUNDLE = "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE";

    @Override
    public final Intent createIntent(Context context, Object obj) {
        // Both arguments are checked for null; the input Intent itself is returned as the launch
        // Intent.
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
