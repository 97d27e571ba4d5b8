package com.caltarex.core.util.format

import java.text.SimpleDateFormat
import java.util.Locale

/** The date and time formats the app shows, in the user's locale. */
enum class DateFormatPattern(val pattern: String) {
    d_MMM_yy("d MMM yy"),
    d_MMM("d MMM"),
    HHmm("HH:mm"),
    d_MMMM_yyyy_HHmm("d MMMM yyyy, HH:mm"),
    d_MMMM_HHmm("d MMMM, HH:mm"),
    d_MMMM_yyyy("d MMMM yyyy"),
    d_MMMM("d MMMM");

    fun createFormatter(): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
}
