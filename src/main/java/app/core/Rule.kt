package app.core

/** A rule ServiceHub registers. */
interface Rule
