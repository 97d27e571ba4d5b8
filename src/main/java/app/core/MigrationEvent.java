package app.core;

/**
 * Analytics event sent once when the stored build differs from the running one; it carries the
 * previous version name and code.
 */
public final class MigrationEvent {
    public final String previousVersionName;
    public final int kind;
    public final int previousVersionCode;

    public MigrationEvent(String previousVersionName, int kind, int previousVersionCode) {
        this.previousVersionName = previousVersionName;
        this.kind = kind;
        this.previousVersionCode = previousVersionCode;
    }
}
