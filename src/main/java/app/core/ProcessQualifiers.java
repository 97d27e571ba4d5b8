package app.core;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;

/**
 * Qualifier of the Retrofit instance of DispatchLambda case 15.
 */
public final class ProcessQualifiers {
    public static final Qualifier process = new StringQualifier("PROCESS_RETROFIT");

    private ProcessQualifiers() {
    }
}
