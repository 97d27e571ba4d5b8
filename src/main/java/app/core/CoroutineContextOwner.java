package app.core;

public interface CoroutineContextOwner {
    /**
     * Implementations expose one ExecutionContext through this getter.
     */
    ExecutionContext getCoroutineContext();
}
