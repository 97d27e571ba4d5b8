package app.core;

public final class AmplitudeEnrichmentPlugin implements AmplitudePlugin {

    public static final String AMP_AMPLI = "ampli";

    @Override
    public final PluginType getType() {
        return PluginType.Enrichment;
    }

    /**
     * Returns the same event instance unchanged, so this plugin adds no properties.
     */
    @Override
    public final Event enrichEvent(Event event) {
        return event;
    }

    @Override
    public final void setup(R3 amplitude) {
        qI.n(amplitude, "amplitude");
        setAmplitude(amplitude);
    }

    public final void setAmplitude(R3 amplitude) {
        qI.n(amplitude, "<set-?>");
    }
}
