/*
 * Declares PrimaryRule as a Rule that adds no members of its own.
 */
package app.core

class PrimaryRule : Rule
