package app.core;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of an activity's decor view; kind 6 is the main activity's, which lets the
 * decor view apply the insets as usual.
 */
public final class DecorViewListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Activity activity;
    public final View decorView;

    public DecorViewListener(int kind, Activity activity, View decorView) {
        this.kind = kind;
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }
}
