/*
 * Final ApiException subtype built from a Google Play services Status, adding nothing else.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusApiException extends ApiException {
    public StatusApiException(Status status) {
        super(status);
    }
}
