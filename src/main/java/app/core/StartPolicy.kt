package app.core

import kotlinx.coroutines.flow.SharingStarted

/** Sharing starts with the first subscriber and stops 5 s after the last one leaves. */
object StartPolicy : SharingStarted by SharingStarted.WhileSubscribed(5000)
