/*
 * A load-more listener for two search screens, whose behaviour depends on kind. Kind 0 drives
 * MainSearchActivity with an AddressAdapter; any other value drives TrendsSearchActivity with an
 * OrderDetailAdapter. When the adapter's load-more module is enabled, the listener advances the
 * activity's page counter, stores the trimmed text of the searchInfo field as the keyword and asks
 * the activity to load trends. The adapter and activity given to the constructor must match the
 * kind, because both are cast without checks.
 */
package app.ui.listeners;

import com.milaren.asp.databinding.ActivityMainSearchBinding;
import com.milaren.asp.databinding.ActivityTrendsSearchBinding;
import com.milaren.asp.ui.index.MainSearchActivity;
import com.milaren.asp.ui.index.TrendsSearchActivity;

import ui.base.BaseViewBindingActivity;

import kotlin.jvm.internal.Intrinsics;

import adapters.AddressAdapter;
import adapters.OrderDetailAdapter;

public final class SearchSubmitAction implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final int kind;
    public final com.chad.library.adapter.base.BaseQuickAdapter target;
    public final BaseViewBindingActivity host;

    public SearchSubmitAction(com.chad.library.adapter.base.BaseQuickAdapter adapter, BaseViewBindingActivity activity, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.host = activity;
    }

    @Override
    public final void onLoadMore() {
        int kind = this.kind;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = this.target;
        BaseViewBindingActivity activity = this.host;
        switch (kind) {
            case 0:
                AddressAdapter addressAdapter = (AddressAdapter) adapter;
                MainSearchActivity mainSearchActivity = (MainSearchActivity) activity;
                int defaultPosition = MainSearchActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(addressAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(mainSearchActivity, "this$0");
                // Loads the next page only while the adapter's load-more flag is true. The page number
                // goes up before the request is made.
                if (addressAdapter.getLoadMoreModule().isEnableLoadMore()) {
                    int nextPage = mainSearchActivity.pageNum + 1;
                    mainSearchActivity.pageNum = nextPage;
                    // The keyword is re-read from the search box for every page, so an edit made
                    // after the first search applies to later pages. For example, "  shoes " is
                    // stored as "shoes".
                    String string = ((ActivityMainSearchBinding) mainSearchActivity.getBinding()).searchInfo.getText().toString().trim();
                    mainSearchActivity.keyword = string;
                    // Unlike the other branch, this one passes the keyword to loadTrends directly
                    // as well as storing it.
                    mainSearchActivity.loadTrends(string);
                    break;
                }
                break;
            default:
                OrderDetailAdapter orderDetailAdapter = (OrderDetailAdapter) adapter;
                TrendsSearchActivity trendsSearchActivity = (TrendsSearchActivity) activity;
                Intrinsics.checkNotNullParameter(orderDetailAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(trendsSearchActivity, "this$0");
                // Follows the same rule as kind 0: with load-more disabled nothing changes;
                // otherwise a page number of 3 becomes 4 before loadTrends is called.
                if (orderDetailAdapter.getLoadMoreModule().isEnableLoadMore()) {
                    int nextPage = trendsSearchActivity.getPageNumber() + 1;
                    trendsSearchActivity.setPageNumber(nextPage);
                    trendsSearchActivity.setSearchKeyword(((ActivityTrendsSearchBinding) trendsSearchActivity.getBinding()).searchInfo.getText().toString().trim());
                    trendsSearchActivity.loadTrends();
                    break;
                }
                break;
        }
    }
}
