package app.core;

/**
 * A protocol-buffer message; MessageSchemaInfo keeps its default instance.
 */
public interface ProtoMessage {
}
