package app.core;

public final class WaiterNode {

    /**
     * Built without a thread.
     */
    public static final WaiterNode NO_WAITER = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    /**
     * Binds the new node to the calling thread.
     */
    public WaiterNode() {
        UnsafeHolder.UNSAFE.setThread(this, Thread.currentThread());
    }

    // Creates a node without binding it to the current thread.
    public WaiterNode(int marker) {
    }
}
