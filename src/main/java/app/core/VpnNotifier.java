/*
 * Implements many small interfaces in one class, choosing some behaviour by an integer state code:
 * getStateName maps codes to fixed names and toString gives a special label for code 0. The other
 * methods return constant values that do not depend on state.
 */
package app.core;

import android.view.View;

import java.util.Map;

public class VpnNotifier implements TextMatcher, StartStrategy, TrackedEvent, MarkerInterface2, StatusLabel, StateLabel, SourceLabel, ResultLabel, ModeLabel, ProtocolLabel {
  public final int state;

  public VpnNotifier(int state) {
    this.state = state;
  }

  public VpnNotifier(View view) {
    // Uses state 11 whatever view is passed; 11 has no case in getStateName, so it gets the
    // fallback name.
    this.state = 11;
  }

  public boolean isStyledText(CharSequence sequence) {
    return sequence instanceof StyledText;
  }

  @Override
  public String getClickAction() {
  	return "VpnNotificationClicked";
  }

  @Override
  public Object get() {
    return new ValueHolder(1);
  }

  @Override
  public VpnLauncher createHandler(kotlinx.coroutines.flow.StateFlow<Integer> saverScope) {
    // Wraps the given state flow in a retry coroutine built with null as its second argument, then
    // passes it with the code 2 to a new launcher.
    ConnectionRetryCoroutine retryJob = new ConnectionRetryCoroutine(saverScope, null);
    return new VpnLauncher(retryJob, 2);
  }

  @Override
  public String getStateName() {
    // Codes 2 and 7 share the same name; 0, 3 to 5, 9 to 11 and any unlisted code fall through to
    // the fixed default.
    switch (state) {
      case 1:
        return "active";
      case 2:
        return "none";
      case 6:
        return "completed";
      case 7:
        return "none";
      case 8:
        return "enabled";
      case 12:
        return "addressBarDialogServer";
      case 13:
        return "errorDialog";
      case 14:
        return "reconnectAfterPhoneWideSettingChanged";
      case 15:
        return "settings";
      case 16:
        return "vpnAppMainScreen";
      case 17:
        return "walletMainScreen";
      case 18:
        return "success";
    }

    return "shadowsocks";
  }

  @Override
  public String toString() {
    switch (state) {
      case 0:
        return "SharingStarted.Lazily";
    }

    // Every code other than 0 uses Object's identity-based text.
    return super.toString();
  }

  @Override
  public Map getParameters() {return null;}

  public static VpnNotifier sharedInstance;
}
