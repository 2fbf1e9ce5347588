package fragment;

import ui.base.BaseFragment;
import app.screen.ResourceUtils;

public final class TitleFragment extends BaseFragment {
    @Override
    public final int getLayoutRes() {
        return 2131427597;
    }

    @Override
    public final void init() {
    }

    @Override
    public final void initViews() {
        // The background color is set on the view state here rather than in the layout, so it
        // matches the other fragments built on BaseFragment.
        getViewState().backgroundRes = 2131034187;
    }
}
