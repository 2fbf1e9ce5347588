/*
 * Click listener that captures a DesignStudioFragment, a style id and a style name at
 * construction. On any click it passes all three to DesignStudioFragment.openMoreActivity. The
 * clicked view itself is never read.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.ui.index.fragment.DesignStudioFragment;

public final class DesignStudioButtonClickListener implements View.OnClickListener {
    public final DesignStudioFragment fragment;
    public final String styleId;
    public final String styleName;

    public DesignStudioButtonClickListener(DesignStudioFragment fragment, String styleId, String styleName) {
        this.fragment = fragment;
        this.styleId = styleId;
        this.styleName = styleName;
    }

    @Override
    public final void onClick(View view) {
        DesignStudioFragment.openMoreActivity(this.fragment, this.styleId, this.styleName);
    }
}
