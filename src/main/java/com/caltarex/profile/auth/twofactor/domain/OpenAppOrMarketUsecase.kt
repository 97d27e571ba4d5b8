/*
 * Declares an internal use-case type that only holds an Android Context.
 */
package com.caltarex.profile.auth.twofactor.domain

import android.content.Context

internal class OpenAppOrMarketUsecase(
    private val context: Context
)
