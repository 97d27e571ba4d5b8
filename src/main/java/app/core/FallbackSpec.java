/*
 * Declares a final SpecBase subtype that adds no state or behavior.
 */
package app.core;

public final class FallbackSpec extends SpecBase {
}
