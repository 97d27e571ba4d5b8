package app.core;

/**
 * Remote (binder) interface that RemoteStub stands for.
 */
public interface RemoteInterface {
}
