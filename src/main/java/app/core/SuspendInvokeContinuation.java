/*
 * Holds suspension state for building the current IP view state. On resume, invokeSuspend stores
 * the result, sets the top bit of label and re-enters that view model call with this continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public VpnMainViewModel savedViewModel;
    public Object result;
    public int label;
    public final VpnMainViewModel viewModel;
    public SuspendInvokeContinuation(final VpnMainViewModel viewModel,
            final Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return VpnMainViewModel.createCurrentIpViewState$default(this.viewModel, null, false, this);
    }
}
