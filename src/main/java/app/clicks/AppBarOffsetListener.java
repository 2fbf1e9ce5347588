/*
 * Passes each vertical offset change of an AppBarLayout straight to the toolbox fragment's scroll
 * state; 0 means fully expanded and the value grows more negative as the bar collapses.
 */
package app.clicks;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ToolboxFragment fragment;

    public AppBarOffsetListener(ToolboxFragment toolboxFragment) {
        this.fragment = toolboxFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        this.fragment.setScrollState(i);
    }
}
