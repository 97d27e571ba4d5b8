package app.core

/** Room's insert adapter for Preference rows. */
typealias PreferenceInsertAdapter = androidx.room.EntityInsertionAdapter<androidx.work.impl.model.Preference>
