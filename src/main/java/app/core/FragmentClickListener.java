package app.core;

import android.view.View;

import com.caltarex.vpn.main.VpnFragment;

/**
 * Click listener of the VPN screen, chosen by kind: 0 and 1 open the server list (change-server
 * button, current-server row), 2 connects, 3 disconnects, any other kind opens the settings.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final VpnFragment fragment;
    public final int kind;

    public FragmentClickListener(VpnFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                this.fragment.getViewModel().navigateToSelectServer(PackageQueries.findNavController(this.fragment));
                break;
            case 2:
                this.fragment.getViewModel().connect((androidx.appcompat.app.AppCompatActivity) this.fragment.requireActivity());
                break;
            case 3:
                this.fragment.getViewModel().disconnect();
                break;
            default:
                this.fragment.getViewModel().navigateToSettings(PackageQueries.findNavController(this.fragment));
                break;
        }
    }
}
