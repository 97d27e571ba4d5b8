package app.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import coil.Coil;
import coil.ImageLoader;

import com.caltarex.vpnclient.VpnConfiguration;
import com.caltarex.vpnclient.VpnClientState;
import com.caltarex.vpnclient.VpnProvider;

/**
 * One object, several roles chosen by kind: DEFAULT is the VPN provider that stands in while no
 * real provider is selected (it does nothing); kind 25 is the screen event a fresh start of the
 * main activity reports. getImageLoader hands out the app's one Coil image loader.
 */
public final class ImageLoaderProvider implements VpnProvider {
    public static final ImageLoaderProvider DEFAULT = new ImageLoaderProvider(0);

    public final int kind;

    public ImageLoaderProvider(int kind) {
        this.kind = kind;
    }

    public static ImageLoader getImageLoader(Context context) {
        return Coil.imageLoader(context);
    }

    @Override
    public final void connect(AppCompatActivity activity, VpnConfiguration vpnConfiguration) {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final VpnClientState getCurrentState() {
        return VpnClientState.DISCONNECTED;
    }
}
