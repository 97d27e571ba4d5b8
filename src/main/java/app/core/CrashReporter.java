package app.core;

/**
 * What BugsnagReporter is to its callers: the crash reporter.
 */
public interface CrashReporter {
}
