/*
 * Accepts entries one at a time, each an integer tag paired with a value.
 */
package app.core;

public interface ByteSink {

    void writeEntry(int tag, Object value);
}
