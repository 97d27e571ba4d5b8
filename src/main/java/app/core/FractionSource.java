/*
 * An interface with no members, taken by FractionBase's constructor.
 */
package app.core;

public interface FractionSource {
}
