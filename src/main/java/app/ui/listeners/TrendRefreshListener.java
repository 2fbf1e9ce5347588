/*
 * Load-more listener for the notice list: raises the activity's page by one and then calls
 * loadNotices.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.TrendNoticeActivity;

public final class TrendRefreshListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {

    public final TrendNoticeActivity activity;

    public TrendRefreshListener(TrendNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        TrendNoticeActivity noticeActivity = activity;
        // load the next page
        noticeActivity.setPage(noticeActivity.getPage() + 1);
        noticeActivity.loadNotices();
    }
}
