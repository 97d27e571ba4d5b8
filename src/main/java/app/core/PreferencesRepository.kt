package app.core

import android.content.SharedPreferences

/** The app's plain preference store. */
class PreferencesRepository(val preferences: SharedPreferences)
