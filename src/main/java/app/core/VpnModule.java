/*
 * Builds the DI module once, at class load, by running DispatchLambda case 26 on it.
 */
package app.core;

public final class VpnModule {
    public static final DiModule module;

    static {
        module = new DiModule(false);
        new DispatchLambda(26).invoke(module);
    }

    private VpnModule() {
    }
}
