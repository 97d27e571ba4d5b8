package app.core;

public final class ChannelSender extends ChannelBackedCoroutine implements CollectorScope {
    public ChannelSender(CoroutineContext coroutineContext, StateChannel stateChannel, boolean firstFlag, boolean secondFlag) {
        super(coroutineContext, stateChannel, firstFlag, secondFlag);
    }

    /**
     * Ignores the value and closes the channel normally, so no element is delivered.
     */
    @Override
    public final void send(Object value) {
        this.channel.close(null);
    }

    // Hands the failure to the context's exception handling when the channel did not take it
    @Override
    public final void handleUndelivered(Throwable cause, boolean handled) {
        if (!channel.close(cause) && !handled) {
            CoroutineExceptionUtils.handleException(cause, context);
        }
    }
}
