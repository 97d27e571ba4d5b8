package app.core;

import java.io.Serializable;

/** An error a VPN service reports with its broadcast ("error" extra). */
public abstract class ReportedError implements Serializable {
    private final String message;

    protected ReportedError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + message + ")";
    }
}
