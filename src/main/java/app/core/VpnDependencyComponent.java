package app.core;

/**
 * The container VpnConfigRepository takes the VPN server API from (registered in DispatchLambda
 * case 26).
 */
public final class VpnDependencyComponent {
    public final DependencyContext dependencies() {
        return AppScope.getInstance();
    }
}
