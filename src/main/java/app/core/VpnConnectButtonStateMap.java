package app.core;

import com.caltarex.vpn.main.VpnConnectButtonState;

/** Switch map of VpnConnectButtonState for the connect button: LOADING is 1, DISABLED is 2. */
public final class VpnConnectButtonStateMap {
    public static final int[] $SwitchMap$com$caltarex$vpn$main$VpnConnectButtonState;

    static {
        int[] map = new int[VpnConnectButtonState.values().length];
        map[VpnConnectButtonState.LOADING.ordinal()] = 1;
        map[VpnConnectButtonState.DISABLED.ordinal()] = 2;
        $SwitchMap$com$caltarex$vpn$main$VpnConnectButtonState = map;
    }

    private VpnConnectButtonStateMap() {
    }
}
