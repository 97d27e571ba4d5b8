/*
 * Holds the Android Context passed at construction; the constructor rejects a null context through
 * the Kotlin parameter check before storing it.
 */
package com.caltarex.profile.auth.twofactor.domain;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;


public final class OpenAppOrMarketUsecase {
    public final Context context;

    public OpenAppOrMarketUsecase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
