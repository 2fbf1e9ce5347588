/*
 * Loads the next page of search results when the list reaches its end. It advances the activity's
 * page number, re-reads and trims the search box text, records that text as the keyword and
 * requests results for it.
 */
package app.ui.listeners;

import adapters.AddressAdapter;
import com.milaren.asp.databinding.ActivityTrendsSearchBinding;
import com.milaren.asp.ui.index.TrendsSearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.text.StringsKt;

public final class SearchRefreshListener implements OnLoadMoreListener {
    public final AddressAdapter item;
    public final TrendsSearchActivity activity;

    public SearchRefreshListener(AddressAdapter adapter, TrendsSearchActivity activity) {
        this.item = adapter;
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        BaseQuickAdapter adapter = item;
        // Only request the next page while loading more is enabled
        if (adapter.getLoadMoreModule().isEnableLoadMore()) {
            TrendsSearchActivity trendsSearchActivity = activity;
            // The page number is raised before loading, so a list on page 1 asks for page 2.
            trendsSearchActivity.setPageNumber(trendsSearchActivity.getPageNumber() + 1);
            // The keyword is taken from the box each time, so any text edited since the last
            // search is used. For example, "  shoes " becomes "shoes".
            String obj = StringsKt.trim((CharSequence) ((ActivityTrendsSearchBinding) trendsSearchActivity.getBinding()).searchInfo.getText().toString()).toString();
            trendsSearchActivity.setSearchKeyword(obj);
            trendsSearchActivity.loadSearchResults(obj);
        }
    }
}
