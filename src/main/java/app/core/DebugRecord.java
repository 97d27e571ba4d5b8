package app.core;

/**
 * A named entry of a debug category with its details (printed by DispatchLambda case 8).
 */
public final class DebugRecord {
    public final String category;

    public final String name;

    public final Object details;

    public DebugRecord(String category, String name, Object details) {
        this.category = category;
        this.name = name;
        this.details = details;
    }
}
