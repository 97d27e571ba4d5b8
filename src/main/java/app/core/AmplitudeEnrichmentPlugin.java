/*
 * Acts as an enrichment-stage Amplitude plugin that returns each event unchanged; setup stores the
 * instance it receives so getAmplitude can return it later.
 */
package app.core;

import com.amplitude.core.Amplitude;
import com.amplitude.core.events.BaseEvent;
import com.amplitude.core.platform.Plugin;

public final class AmplitudeEnrichmentPlugin implements Plugin {

    public static final String AMP_AMPLI = "ampli";

    @Override
    public final Plugin.Type getType() {
        return Plugin.Type.Enrichment;
    }

    @Override
    public final BaseEvent execute(BaseEvent event) {
        return event;
    }

    @Override
    public final void setup(Amplitude amplitude) {
        qI.n(amplitude, "amplitude");
        setAmplitude(amplitude);
    }

    /**
     * Stays null until setup or setAmplitude runs, so getAmplitude returns null before then.
     */
    private Amplitude amplitude;

    @Override
    public final Amplitude getAmplitude() {
        return amplitude;
    }

    public final void setAmplitude(Amplitude amplitude) {
        qI.n(amplitude, "<set-?>");
        this.amplitude = amplitude;
    }
}
