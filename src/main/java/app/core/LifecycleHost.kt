package app.core

/** The lifecycle owner under the name the settings rows take (androidx LifecycleOwner). */
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
