/*
 * Registers result handlers and reports readiness; the readiness check may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface StreamSource {
    void addListener(ResultHandler observer);

    boolean isReady() throws IOException;

    void removeListener(ResultHandler observer);
}
