package dialog.maker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

/**
 * Stand-in for the outside dialog library `dialog.maker` (no registry serves it): show(Activity)
 * shows a plain dialog with the app's icon as the logo; a tap on the logo dismisses it.
 */
public final class LogoDialog {
    private LogoDialog() {
    }

    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        ImageView logo = new ImageView(activity);
        logo.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
        logo.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(logo);
        dialog.show();
    }
}
