/*
 * Wraps a private SharedPreferences file that stores strings for the SDK. Every write is logged,
 * and a null value deletes the key.
 */
package com.caltarex.vpnsdk.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class Preferences(context: Context) {
    private val sharedPreferences = context.getSharedPreferences("aloha_vpn_sdk", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String = ""): String {
        // Also falls back when the stored value is null.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    fun setString(key: String, value: String?) {
        log("Set $key=$value")
        // The edit helper applies the change without waiting for it to be written, by default.
        sharedPreferences.edit {
            if (value == null) {
                remove(key)
            } else {
                putString(key, value)
            }
        }
    }
}
