package app.core

/** The insets rules a view is given in one applyInsetter block. */
class InsetterBuilder : InsetsSpec()
