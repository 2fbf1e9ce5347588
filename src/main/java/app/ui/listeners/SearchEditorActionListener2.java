/*
 * Lets the keyboard's search key trigger the same action as the on-screen search button by
 * simulating a click on that button.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.milaren.asp.databinding.ActivityTrendsSearchBinding;
import com.milaren.asp.ui.index.TrendsSearchActivity;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final TrendsSearchActivity activity;

    public SearchEditorActionListener2(TrendsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((ActivityTrendsSearchBinding) activity.getBinding()).searchButton.performClick();
        }
        // True is returned for every action id, so non-search actions are also reported as handled
        // and not passed on.
        return true;
    }
}
