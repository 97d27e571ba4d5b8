/*
 * Predicate interface: matches decides whether a given FilterTarget is accepted.
 */
package app.core;

public interface Filter {
    boolean matches(FilterTarget target);
}
