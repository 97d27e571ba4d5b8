package app.core;

/**
 * The type of BugsnagReporter.Companion.
 */
public final class ReporterCompanion {
}
