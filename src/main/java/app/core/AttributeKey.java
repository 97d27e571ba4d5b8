/*
 * An enum with no constants, so no value of it can exist.
 */
package app.core;

public enum AttributeKey {
}
