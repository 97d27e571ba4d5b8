package app.core;

/** The activity's own activity-result registry (DeferredAction2 kinds 0 and 1). */
public class ComponentResultRegistry extends ResultRegistry {
}
