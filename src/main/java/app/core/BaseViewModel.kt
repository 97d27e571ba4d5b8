package app.core

import androidx.lifecycle.ViewModel

/** The app's base view model (the paywall's). */
open class BaseViewModel : ViewModel()
