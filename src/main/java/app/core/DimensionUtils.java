package app.core;

import android.content.res.Resources;
import android.view.View;

/**
 * Converts dp to pixels with the display density of the last view passed to initialize.
 */
public final class DimensionUtils {
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    private DimensionUtils() {
    }

    public static void initialize(View view) {
        density = view.getResources().getDisplayMetrics().density;
    }

    public static int dp(int dp) {
        return Math.round(dp * density);
    }
}
