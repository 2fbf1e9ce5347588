/*
 * Sends the keyboard's search action on the search field to the search button's click handler.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.milaren.asp.ui.index.MainSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final MainSearchActivity activity;

    public SearchEditorActionListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MainSearchActivity searchActivity = activity;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchActivity.getBinding().searchButton.performClick();
        }
        // Returns true for every action, so the event counts as handled even when it is not a
        // search.
        return true;
    }
}
