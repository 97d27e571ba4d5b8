/*
 * If an instance is serialized, readResolve swaps the deserialized copy for INSTANCE, so only one
 * object exists.
 */
package app.core;

/** The Munity service's NoError. */
public final class VpnStatusOk extends NoError {
    public static final VpnStatusOk INSTANCE = new VpnStatusOk();

    private VpnStatusOk() {
        super(null);
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
