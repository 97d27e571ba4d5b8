/*
 * Base for objects that write themselves into a ByteSink.
 */
package app.core;

public abstract class StreamWritable {

    public abstract void write(ByteSink sink);
}
