/*
 * Parcelable value holding the outcome of an external sign-in: an int-encoded service, a non-null
 * token and an optional email. writeToParcel writes the service as a string through
 * DataClassSupport.serviceName, then the token and the email. ParcelCreator reads the three
 * strings back in that same order and converts the first one back with serviceValueOf. equals,
 * hashCode and toString all cover the same three fields.
 */
package com.caltarex.profile.auth.data.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DataClassSupport;
import unnamed.EnumChecks;
import unnamed.EnumHashing;
import unnamed.Intrinsics;
import unnamed.ToStringHelper;

public final class OAuthResult implements Parcelable {
    /**
     * Android calls this creator to rebuild instances from a Parcel, so its read order must stay
     * in step with writeToParcel.
     */
    public static final Parcelable.Creator<OAuthResult> CREATOR = new ParcelCreator();
    // The service is stored as an int-encoded enum constant
    public final int serviceName;
    public final String token;
    public final String email;

    /**
     * Only the token is checked for null, so email may be null; equals and hashCode both handle a
     * null email.
     */
    public OAuthResult(int serviceName, String token, String email) {
        EnumChecks.checkNotNull(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(token, "token");
        this.serviceName = serviceName;
        this.token = token;
        this.email = email;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OAuthResult)) {
            return false;
        }
        OAuthResult result = (OAuthResult) o;
        if (serviceName != result.serviceName) {
            return false;
        }
        if (!Intrinsics.areEqual(token, result.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, result.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the service hash times 31 with the token through hashStep, then adds the email's
        // hash, or 0 when email is null.
        int result = EnumHashing.hashOf(serviceName) * 31;
        int withToken = DataClassSupport.hashStep(token, result, 31);
        String email = this.email;
        return withToken + (email == null ? 0 : email.hashCode());
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("OAuthResult(serviceName=")
                .append(DataClassSupport.serviceToString(serviceName)).append(", token=").append(token)
                .append(", email="), email, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The service is sent as a string, not an int, and createFromParcel converts it back;
        // changing the order of these three writes breaks reading.
        out.writeString(DataClassSupport.serviceName(serviceName));
        out.writeString(token);
        out.writeString(email);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readString calls take the
            // service, token and email in the order they were written.
            return new OAuthResult(DataClassSupport.serviceValueOf(parcel.readString()), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new OAuthResult[size];
        }
    }
}
