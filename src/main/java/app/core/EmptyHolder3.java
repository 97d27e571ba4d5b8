/*
 * Final class with no members and only the implicit constructor.
 */
package app.core;

public final class EmptyHolder3 {
}
