package app.core

/** A row of the Preference table. */
typealias PreferenceEntity = androidx.work.impl.model.Preference
