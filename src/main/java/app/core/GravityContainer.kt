/*
 * Exposes a mutable gravity value that implementers store and read.
 */
package app.core

interface GravityContainer {
    var currentGravity: Int
}
