/*
 * An interface that adds nothing to Closeable, so implementers need only provide close().
 */
package app.core;

import java.io.Closeable;

public interface Resource extends Closeable {
}
