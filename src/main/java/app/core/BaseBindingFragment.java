package app.core;

import android.os.Bundle;
import android.view.View;

/**
 * A fragment whose subclasses set up their view binding in onBindingViewCreated.
 */
public abstract class BaseBindingFragment extends BaseFragment {
    public BaseBindingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onFragmentViewCreated(View view, Bundle savedInstanceState) {
        this.onBindingViewCreated(view, savedInstanceState);
    }

    public void onBindingViewCreated(View view, Bundle savedInstanceState) {
    }
}
