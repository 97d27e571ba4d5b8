/*
 * IOException subtype with no extra state, so this failure can be caught apart from other I/O
 * errors.
 */
package app.core;

import java.io.IOException;

public final class StreamException extends IOException {}
