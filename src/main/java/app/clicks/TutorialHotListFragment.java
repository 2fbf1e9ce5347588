/*
 * Fragment that shows hot community posts in a two-column grid, loading ten at a time. init sets
 * up the grid, sets page to 1 and calls loadHotTutorials, whose anonymous callback replaces the
 * list on page 1 and appends on later pages. loadHotTutorials sends page as pageCount but never
 * changes it, so whatever triggers a load must set page first. Load-more is wired through a
 * ViewCallback on the adapter's load-more module.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AddressAdapter;
import app.agent.handlers.ViewCallback;
import app.ui.listeners.ItemClickHandler;
import com.milaren.asp.R;
import com.milaren.asp.bean.PagedResourceList;
import com.milaren.asp.databinding.FragmentTutorialHotListBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import ui.base.BaseViewBindingFragment;

public final class TutorialHotListFragment extends BaseViewBindingFragment<FragmentTutorialHotListBinding> {
    public static final int INITIAL_MODE;
    /**
     * Built in the constructor with its child-click and load-more listeners already attached,
     * before any view exists; init only attaches it to rcList.
     */
    public final AddressAdapter adapter;
    public int page;

    static {
        INITIAL_MODE = 0;
    }

    public TutorialHotListFragment() {
        AddressAdapter carouselImageAdapter = new AddressAdapter();
        carouselImageAdapter.setOnItemChildClickListener(new ItemClickHandler(carouselImageAdapter, 1, this));
        carouselImageAdapter.getLoadMoreModule().setOnLoadMoreListener(new ViewCallback(3, this));
        adapter = carouselImageAdapter;
    }

    public final void loadHotTutorials() {
        // page is copied when the request is built, but onSuccess reads fragment.page when the
        // reply arrives. The two must agree, or the replace-or-append choice will not match the
        // page that was sent.
        int defaultPage = this.page;
        NetCallback<PagedResourceList> callback = new NetCallback<PagedResourceList>() {
            @Override
            public final void onSuccess(PagedResourceList data) {
                PagedResourceList paged = data;
                if (paged != null) {
                    TutorialHotListFragment fragment = TutorialHotListFragment.this;
                    // Page 1 replaces whatever was shown, so a reload from the start drops old
                    // rows; any other page appends to them.
                    if (fragment.page == 1) {
                        fragment.adapter.setList(paged.getList());
                    } else {
                        fragment.adapter.addData(paged.getList());
                    }
                    // Fewer rows than the requested 10 marks the last page. A reply of 7 rows ends
                    // load-more, while exactly 10 keeps it enabled, and the next page may then
                    // come back empty.
                    if (paged.getList().size() < 10) {
                        fragment.adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        fragment.adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // When nothing is shown at all, the empty layout is installed and then its
                    // child views are adjusted. getEmptyLayout() is read again before each lookup and every
                    // view is null-checked, so a missing view is skipped.
                    if (fragment.adapter.getItemCount() == 0) {
                        fragment.adapter.setEmptyView(R.layout.layout_favorite_toggle_callback_1cd);
                        View emptyView = fragment.adapter.getEmptyLayout();
                        View hiddenView = emptyView != null ? (TextView) emptyView.findViewById(R.id.tv_Refresh) : null;
                        if (hiddenView != null) {
                            hiddenView.setVisibility(View.GONE);
                        }

                        emptyView = fragment.adapter.getEmptyLayout();
                        if (emptyView != null) {
                            TextView messageView = (TextView) emptyView.findViewById(R.id.tv_empty_message);
                            if (messageView != null) {
                                messageView.setText("您还没有任何收藏哦~");
                            }
                        }

                        emptyView = fragment.adapter.getEmptyLayout();
                        if (emptyView != null) {
                            ImageView iconView = (ImageView) emptyView.findViewById(R.id.iv_empty);
                            if (iconView != null) {
                                iconView.setImageResource(R.mipmap.ic_empty_collection);
                            }
                        }
                    }
                }
            }

            @Override
            public final void onError(String errorCode, String errorMessage, NetResponseBody<?> body) {
                // Errors only show the message; the list and the load-more state are left as they
                // were.
                showMessage(errorMessage);
            }
        };
        PhotoApi api = ApiClient.client;
        RequestParams params = new RequestParams();
        params.put(defaultPage, "pageCount");
        params.put("", "keyword");
        // pageSize 10 is tied to the size < 10 end check in onSuccess, so change both together.
        params.put(10, "pageSize");
        api.listHotCommunity(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    @Override
    public final void init() {
        RecyclerView rcList = this.getBinding().rcList;
        // Two spans per row, so ordinary items sit two across and full-row items take both spans.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Items of view type 268436821 take the full row.
                return TutorialHotListFragment.this.adapter.getItemViewType(position) == 268436821 ? 2 : 1;
            }
        });
        rcList.setLayoutManager(layoutManager);
        this.getBinding().rcList.setAdapter(this.adapter);
        // The first load starts from page 1.
        this.page = 1;
        this.loadHotTutorials();
    }
}
