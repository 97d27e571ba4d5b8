package app.core;

public abstract class BaseLayoutFragment extends BaseFragment {
    public BaseLayoutFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
