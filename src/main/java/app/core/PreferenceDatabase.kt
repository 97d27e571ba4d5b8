package app.core

/** The Room database that holds the Preference table. */
typealias PreferenceDatabase = androidx.room.RoomDatabase
