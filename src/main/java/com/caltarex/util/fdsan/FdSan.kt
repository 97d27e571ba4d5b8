package com.caltarex.util.fdsan

import android.os.Build

/**
 * Bionic's file-descriptor sanitizer (Android 10 and later) aborts the process when one owner
 * closes a descriptor that another owns. Its switch is native, in the library `fdsan`.
 */
object FdSan {
    /** Where the library is missing, fdsan stays as the system set it. */
    @JvmStatic
    fun tryToDisableFdSan() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        try {
            System.loadLibrary("fdsan")
            disableFdSan()
        } catch (e: UnsatisfiedLinkError) {
        }
    }

    @JvmStatic
    private external fun disableFdSan()
}
