package app.core;

/** A value ValueHolder carries. */
public interface Payload {
}
