/*
 * Shows generated records in a two-column grid, fetched page by page from pageEnhanceRecords.
 * loadHistory sends the page number, keeps only items with status 100, and replaces the list for
 * page 1 or lower or appends otherwise. The adapter's load-more listener calls it with currentPage
 * + 1, and each reply sets currentPage from the server's current field. A page that filters to
 * nothing while more pages exist triggers the next page at once. Each cell loads its preview
 * through IxlaLorPreviewTarget.
 */
package com.milaren.asp.ui.ixlalor;

import app.screen.ToastUtil;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.base.BaseViewBindingActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.IxlaLorHistoryItem;
import com.milaren.asp.bean.IxlaLorHistoryPage;
import com.milaren.asp.databinding.ActivityGenerateHistoryBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;

import ixlalor.PreviewItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class IxlaLorHistoryActivity extends BaseViewBindingActivity<ActivityGenerateHistoryBinding> {

    /**
     * Last page number reported by the server, not the last one requested.
     */
    public int currentPage = 1;

    public final HistoryAdapter historyAdapter;

    public IxlaLorHistoryActivity() {
        HistoryAdapter adapter = new HistoryAdapter();
        // The listener reads currentPage when it fires, so it asks for the page after the last
        // successful reply.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadHistory(currentPage + 1));
        adapter.setOnItemClickListener(new PreviewItemClickListener(this));
        historyAdapter = adapter;
    }

    public static final class HistoryAdapter extends BaseQuickAdapter<IxlaLorHistoryItem, BaseViewHolder> implements LoadMoreModule {

        @Override
        public final void convert(BaseViewHolder holder, IxlaLorHistoryItem item) {
            ImageView imageView = holder.getView(R.id.image);

            String url = item.previewUrl();
            // The preview is requested as a Bitmap so that IxlaLorPreviewTarget can optionally
            // transform it before display.
            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(getContext()).asBitmap().load(url);
            // IxlaLorPreviewTarget sets the bitmap and makes the view visible when the load
            // finishes.
            request.into(new IxlaLorPreviewTarget(imageView));
        }

        public HistoryAdapter() {
            super(R.layout.fragment_card_feature_history);
        }
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();

        setTitle("生成记录");
    }

    @Override
    public final void init() {
        // Span count 2 matches the index % 2 rule in the divider below.
        getBinding().rcList.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().rcList.setAdapter(historyAdapter);
        getBinding().rcList.addItemDecoration(new DividerDecoration() {
            @Override
            public final DividerConfig getItemStyle(int itemViewIndex) {
                ItemDecorationBuilder builder = new ItemDecorationBuilder();

                // two columns: the left and the right item get different dividers
                switch (itemViewIndex % 2) {
                    // Example: index 4 gives 0, a white left divider; index 5 gives 1, a
                    // translucent left and a white right divider.
                    case 0:
                        builder.setLeft(requireActivity(), R.color.white);
                        break;
                    case 1:
                        builder.setLeft(requireActivity(), R.color.global_transparent40);
                        builder.setRight(requireActivity(), R.color.white);
                        break;
                    default:
                        break;
                }

                // Every item gets a transparent bottom divider, whichever column it is in.
                builder.setBottom(requireActivity(), R.color.transparent);

                return builder.build();
            }
        });

        // The first request uses page 1, so its reply replaces the list.
        loadHistory(currentPage);
    }

    public final void loadHistory(int pageCount) {
        NetCallback<IxlaLorHistoryPage> callback = new NetCallback<>() {
            @Override
            public final void onSuccess(IxlaLorHistoryPage page) {
                // A null page is ignored: the list and load-more state stay as they were.
                if (page == null) {
                    return;
                }

                int current = page.getCurrent();
                currentPage = current;

                Iterable list = page.getList();

                List filtered = new ArrayList();
                Iterator it = list.iterator();

                while (true) {
                    while (it.hasNext()) {
                        Object element = it.next();
                        IxlaLorHistoryItem item = (IxlaLorHistoryItem) element;

                        // Only records with status 100 are kept; the rest of the page is not
                        // shown.
                        if (item.getStatus() == 100) {
                            filtered.add(element);
                        }
                    }

                    // Example: current 2 of 5 pages gives true; current 5 of 5 gives false.
                    boolean hasMore = page.getCurrent() < page.getPages();

                    // Example: if page 1 filters to nothing and pages is 3, page 2 is requested;
                    // that call's pageCount is 2, so its items are appended rather than set.
                    if (filtered.isEmpty() && hasMore) {
                        // 走到这里，说明当前页没数据，继续加载下一页
                        loadHistory(page.getCurrent() + 1);
                        return;
                    }

                    // pageCount is the number this call requested; 1 or less replaces the list,
                    // higher appends.
                    if (pageCount <= 1) {
                        historyAdapter.setList(filtered);
                    } else {
                        historyAdapter.addData(filtered);
                    }

                    // Load-more stays enabled only while the server reports more pages; otherwise
                    // the module is put in its end state.
                    historyAdapter.getLoadMoreModule().setEnableLoadMore(hasMore);
                    BaseLoadMoreModule loadMoreView = historyAdapter.getLoadMoreModule();
                    if (hasMore) {
                        loadMoreView.loadMoreComplete();
                    } else {
                        loadMoreView.loadMoreEnd(false);
                    }

                    // With no items at all, empty_view is shown with its emptyText view hidden; a
                    // layout without that id is left as it is.
                    if (historyAdapter.getData().size() == 0) {
                        historyAdapter.setEmptyView(R.layout.empty_view);
                        View header = historyAdapter.getEmptyLayout();
                        TextView emptyText = header != null ? (TextView) header.findViewById(R.id.emptyText) : null;
                        if (emptyText == null) {
                            return;
                        }

                        emptyText.setVisibility(View.GONE);
                    }

                    return;
                }
            }

            @Override
            public final void onError(String errorCode, String errorMessage, NetResponseBody responseBody) {
                // On failure the server message is shown and the load-more module is marked
                // failed.
                ToastUtil.show(errorMessage);

                historyAdapter.getLoadMoreModule().loadMoreFail();
            }
        };
        RequestParams params = new RequestParams();
        params.put("wear", "feature");
        // pageCount carries the requested page number and pageSize is fixed at 20.
        params.put(pageCount, "pageCount");
        params.put(20, "pageSize");
        ApiClient.client.pageEnhanceRecords(RequestParams.buildSignedParams(params, false, null, 3))
                .enqueue(callback);
    }

    public static final int PAGE_SIZE_UNUSED = 0;
}
