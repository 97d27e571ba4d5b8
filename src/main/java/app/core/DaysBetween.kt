package app.core

import java.util.concurrent.TimeUnit

/** Whole days from [since] to [now] (both in ms); 0 when [since] is later. */
fun daysBetween(now: Long, since: Long): Long = TimeUnit.MILLISECONDS.toDays(maxOf(0L, now - since))
