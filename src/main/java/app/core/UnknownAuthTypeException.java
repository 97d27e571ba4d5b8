package app.core;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown for an enum constant a mapping has no case for.
 */
public final class UnknownAuthTypeException extends NoWhenBranchMatchedException {
}
