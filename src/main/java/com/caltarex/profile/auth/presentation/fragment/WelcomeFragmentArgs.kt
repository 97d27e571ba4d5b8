/*
 * Rebuilds the welcome screen's arguments from a Bundle by reading the "enterPoint" key, falling
 * back to the default when it is missing or null.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.caltarex.profile.navigation.SignUpEntryPoint

/** Arguments of the welcome screen: where the sign-up started (UNKNOWN when not given). */
data class WelcomeFragmentArgs(val enterPoint: SignUpEntryPoint = SignUpEntryPoint.UNKNOWN) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            // Set first so deserializing can find the enum's class.
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return WelcomeFragmentArgs(bundle.getSerializable("enterPoint") as SignUpEntryPoint? ?: SignUpEntryPoint.UNKNOWN)
        }
    }
}
