package app.core;

/**
 * Its module body is not in the tree, so it registers nothing.
 */
public final class DomainModule {
    public static final DiModule module = new DiModule(false);

    private DomainModule() {
    }
}
