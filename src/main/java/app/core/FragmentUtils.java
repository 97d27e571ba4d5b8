/*
 * Fragment helpers. They get a coroutine scope tied to the fragment's view lifecycle, start a
 * delayed text-focus block in that scope, and show a long toast while the fragment is attached to
 * an activity.
 */
package app.core;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public abstract class FragmentUtils {

    /**
     * Computed on first use and then reused by every call.
     */
    public static final Lazy delayMillis = LazyKt.lazy(new SharedValueFactory(9));

    public static final LifecycleCoroutineScope viewLifecycleScope(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Fragment.getViewLifecycleOwner throws when the fragment has no view, so these helpers
        // may only be called between view creation and destruction.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return ResourceDrawables.getLifecycleScope(viewLifecycleOwner);
    }

    public static final LifecycleCoroutineScope getViewLifecycleScope(Fragment fragment) {
        return viewLifecycleScope(fragment);
    }

    public static void focusTextAfterDelay(Fragment fragment, EditText editText) {
        // The delay is read before the null check on fragment, so the lazy value is initialised
        // even if that check later fails.
        long delay = ((Number) delayMillis.getValue()).longValue();
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        AppScope.launch(viewLifecycleScope(fragment), null, null, new FocusTextBlock(fragment, editText, delay, null), 3);
    }

    /**
     * i is a string resource id.
     */
    public static void showToast(Fragment fragment, int i) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            try {
                // The 1 is Toast.LENGTH_LONG. Any exception is printed rather than passed on, and
                // nothing happens when the fragment has no activity.
                Toast.makeText(activity, i, 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
