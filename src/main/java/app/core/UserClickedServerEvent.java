package app.core;

/**
 * Analytics event sent when the user picks a server in the server list; it carries the server id.
 */
public final class UserClickedServerEvent {
    public final String serverId;
    public final int kind;
    public final boolean flag;

    public UserClickedServerEvent(String serverId, int kind, boolean flag) {
        this.serverId = serverId;
        this.kind = kind;
        this.flag = flag;
    }
}
