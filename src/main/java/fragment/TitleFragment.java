/*
 * Fragment that inflates the title layout and sets the shared view background colour, with no
 * further setup.
 */
package fragment;

import com.milaren.asp.R;
import ui.base.BaseFragment;
import app.screen.ResourceUtils;

public final class TitleFragment extends BaseFragment {
    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_title;
    }

    @Override
    public final void init() {
    }

    @Override
    public final void initViews() {
        getViewState().backgroundRes = R.color.num_color_view_bg;
    }
}
