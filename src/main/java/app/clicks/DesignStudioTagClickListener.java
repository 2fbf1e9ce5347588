/*
 * Click listener for a design studio tag, again matching the button and item listeners. Each click
 * ignores the view and forwards the captured fragment, style id and style name to
 * DesignStudioFragment.openMoreActivity.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.ui.index.fragment.DesignStudioFragment;

public final class DesignStudioTagClickListener implements View.OnClickListener {
    public final DesignStudioFragment fragment;
    public final String styleId;
    public final String styleName;

    public DesignStudioTagClickListener(DesignStudioFragment fragment, String styleId, String styleName) {
        this.fragment = fragment;
        this.styleId = styleId;
        this.styleName = styleName;
    }

    @Override
    public final void onClick(View view) {
        DesignStudioFragment.openMoreActivity(this.fragment, this.styleId, this.styleName);
    }
}
