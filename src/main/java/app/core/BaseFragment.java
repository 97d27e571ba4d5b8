package app.core;

import android.os.Bundle;
import android.view.View;

import java.util.Iterator;

public abstract class BaseFragment extends androidx.fragment.app.n implements CoroutineContextOwner {
    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context belongs to the scope obtained for the fragment itself, not for its view
        // lifecycle owner.
        return ResourceDrawables.lifecycleScope(this).coroutineContext;
    }

    @Override
    public void onDestroyView() {
        Object ownerResult;
        // getViewLifecycleOwner throws when no view exists. That failure is treated as a missing
        // owner, which leaves the state null.
        try {
            ownerResult = this.getViewLifecycleOwner();
        } catch (Throwable e) {
            ownerResult = ResultKt.createFailure(e);
        }

        LifecycleOwner viewLifecycleOwner = (LifecycleOwner) (ownerResult instanceof ResultFailure ? null : ownerResult);

        // Errors during cancellation are swallowed so that super.onDestroyView always runs.
        try {
            LifecycleRegistry lifecycle;
            LifecycleState state;
            if (viewLifecycleOwner != null && (lifecycle = viewLifecycleOwner.getLifecycle()) != null) {
                state = lifecycle.getCurrentState();
            } else {
                state = null;
            }

            // A view that never got past INITIALIZED still has child jobs that must be cancelled.
            if (state == LifecycleState.INITIALIZED) {
                Job job = (Job) LifecycleScopes.lifecycleScope(viewLifecycleOwner).coroutineContext.get(JobKey.INSTANCE);
                if (job != null) {
                    Iterator iterator = job.children().iterator();

                    while (iterator.hasNext()) {
                        Job it = (Job) iterator.next();
                        it.cancel(null);
                    }
                }
            }
        } catch (Exception e) {
        }

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupView(view, savedInstanceState);
        this.setupListeners();
    }

    public void setupView(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public void setupListeners() {
    }
}
