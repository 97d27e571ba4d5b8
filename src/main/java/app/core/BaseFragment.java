/*
 * Base fragment that ties coroutine work to the view lifecycle and fixes the order in which
 * subclass hooks run once the view exists. onViewCreated first calls the setup hooks, then the
 * toolbar hooks when the layout has a toolbar, then the observer hooks, all of which do nothing by
 * default. onDestroyView cancels leftover child jobs of the view lifecycle scope before calling
 * Fragment's own teardown.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements CoroutineContextOwner {
    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * getViewLifecycleOwner throws when the fragment has no view, so this context can only be
     * obtained while a view exists.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context belongs to the view's lifecycle scope. With the fragment's own scope the VPN
        // screen's collectors outlive its view on the back stack and fail on it: J8, choose a server.
        return ResourceDrawables.lifecycleScope(this.getViewLifecycleOwner()).getCoroutineContext();
    }

    @Override
    public void onDestroyView() {
        Object ownerResult;
        // The lookup is wrapped so that a missing view gives a null owner instead of throwing
        // during teardown.
        try {
            ownerResult = this.getViewLifecycleOwner();
        } catch (Throwable e) {
            ownerResult = ResultKt.createFailure(e);
        }

        LifecycleOwner viewLifecycleOwner = (LifecycleOwner) (ownerResult instanceof kotlin.Result.Failure ? null : ownerResult);

        try {
            Lifecycle lifecycle;
            Lifecycle.State state;
            // With no owner or lifecycle the state stays null and nothing is cancelled.
            if (viewLifecycleOwner != null && (lifecycle = viewLifecycleOwner.getLifecycle()) != null) {
                state = lifecycle.getCurrentState();
            } else {
                state = null;
            }

            // A view that never got past INITIALIZED still has child jobs that must be cancelled.
            if (state == Lifecycle.State.INITIALIZED) {
                Job job = (Job) ResourceDrawables.lifecycleScope(viewLifecycleOwner).getCoroutineContext().get(Job.Key);
                if (job != null) {
                    // Only children of the scope's Job are cancelled; the Job itself is left
                    // alone.
                    Iterator iterator = job.getChildren().iterator();

                    while (iterator.hasNext()) {
                        Job it = (Job) iterator.next();
                        it.cancel(null);
                    }
                }
            }
        } catch (Exception e) {
        }

        // Exceptions raised while cancelling are caught above, so they don't stop this call from
        // running.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The setup hooks run first, so the last three hooks can register observers against views
        // and listeners that are already set.
        super.onViewCreated(view, savedInstanceState);
        this.setupView(view, savedInstanceState);
        this.setupListeners();
        this.onFragmentViewCreated(view, savedInstanceState);
        this.onViewReady(view, savedInstanceState);
        // The toolbar hooks run only when the layout holds a view with this id; without one they
        // are skipped silently.
        Toolbar toolbar = view.findViewById(com.caltarex.component.R.id.toolbar);
        if (toolbar != null) {
            this.setupToolbar(toolbar);
            this.configureToolbar(toolbar);
            if (this.getBackNavigationEnabled()) {
                // Navigation clicks go through the activity's OnBackPressedDispatcher, so enabled
                // back callbacks handle them before the default back behaviour.
                toolbar.setNavigationOnClickListener(v -> this.requireActivity().getOnBackPressedDispatcher().onBackPressed());
            }
        }
        this.applyWindowInsets();
        this.observeViewModel();
        this.observeState();
        this.subscribeToViewModel();
    }

    public void onFragmentViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onViewReady(View view, Bundle savedInstanceState) {
    }

    public void setupToolbar(Toolbar toolbar) {
    }

    public void configureToolbar(Toolbar toolbar) {
    }

    /**
     * Return false to leave the toolbar without a navigation click listener.
     */
    public boolean getBackNavigationEnabled() {
        return true;
    }

    public void applyWindowInsets() {
    }

    public void observeViewModel() {
    }

    public void observeState() {
    }

    public void subscribeToViewModel() {
    }

    public void setupView(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public void setupListeners() {
    }
}
