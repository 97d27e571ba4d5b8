package com.caltarex.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.net.NetworkCapabilities;
import android.net.Network;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Drives the program as a user would: starts the launcher activity of the manifest, reads and taps what shows. */
public final class Screen {
    public final ActivityController<? extends Activity> controller;

    private Screen(ActivityController<? extends Activity> controller) {
        this.controller = controller;
    }

    /** Starts the launcher activity that the manifest names, as the phone's launcher would. */
    @SuppressWarnings("unchecked")
    public static Screen launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The phone runs the manifest's start-up provider (WorkManager's initializer) before any activity.
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Screen screen = new Screen(Robolectric.buildActivity(launcher, intent).setup());
        screen.idle();
        // The logo that shows at start (a plain dialog) goes away with a tap on it, as a user's would.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getClass() == Dialog.class && dialog.isShowing()) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        }
        screen.idle();
        return screen;
    }

    public Activity activity() {
        return controller.get();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views, in screen order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Taps the visible view that shows this text (or the nearest clickable parent of it). */
    public void tap(String text) {
        View view = null;
        // A dialog on top (a bottom sheet) takes the tap before the screen under it.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; view == null && i >= 0; i--) {
            if (dialogs.get(i).isShowing()) view = find(dialogs.get(i).getWindow().getDecorView(), text);
        }
        if (view == null) view = find(activity().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen: " + texts());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the window into a PNG file (needs @GraphicsMode(NATIVE) on the test). */
    public void screenshot(String path) throws IOException {
        View root = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The phone is on a working Wi-Fi (Robolectric's default network has no validated internet). */
    public static void onWifi() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        comesUp(connectivity.getActiveNetwork(), NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** The network, on the given transport, has validated internet, and the phone says so to the app. */
    public static void comesUp(Network network, int transport) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onAvailable(network);
    }
}
