/*
 * Exposes a count and integer values read by position.
 */
package app.core;

public interface IndexedSource {

    int valueAt(int index);

    int size();
}
