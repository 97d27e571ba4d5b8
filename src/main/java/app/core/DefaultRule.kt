package app.core

/** The rule every rule set starts with. */
class DefaultRule : Rule
