/*
 * Shows poster templates in a three-column grid and loads them from the photo API in pages of 12.
 * The constructor creates the adapter and attaches its load-more and item-click listeners. init
 * attaches the adapter to the list view and requests the page named by pageIndex. The response
 * either replaces or appends the list, then tells the load-more module whether more pages may
 * follow.
 */
package app.clicks;

import androidx.recyclerview.widget.GridLayoutManager;
import java.util.HashMap;
import androidx.recyclerview.widget.RecyclerView;

import app.agent.handlers.EventRouter;
import app.solvoria.ItemClickHandler;
import ui.base.BaseViewBindingFragment;

import adapters.GalleryItemAdapter;

import com.milaren.asp.bean.PosterTemplateList;
import com.milaren.asp.databinding.FragmentTemplateListBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class TemplateListFragment extends BaseViewBindingFragment<FragmentTemplateListBinding> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Page number sent as pageCount. It starts at 1, and while it is 1 a response replaces the
     * list rather than appending to it.
     */
    public int pageIndex;
    public final GalleryItemAdapter adapter;

    public TemplateListFragment() {
        adapter = new GalleryItemAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new EventRouter(2, this));
        adapter.setOnItemClickListener(new ItemClickHandler(this, 1, adapter));
        pageIndex = 1;
    }

    @Override
    public final void init() {
        RecyclerView rcPoster = getBinding().rcPoster;
        rcPoster.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        getBinding().rcPoster.setAdapter(adapter);
        loadTemplates();
    }

    public final void loadTemplates() {
        int initialIndex = pageIndex;
        RequestParams params = new RequestParams();
        // RequestParams.put takes the value first and the key second.
        params.put(initialIndex, "pageCount");
        params.put(12, "pageSize");
        params.put("asp_app", "appId");
        PhotoApi photoApi = ApiClient.client;
        HashMap<String, String> params2 = RequestParams.buildSignedParams(params, false, null, 3);
        photoApi.listPosterTemplatesV3(params2).enqueue(new NetCallback<PosterTemplateList>(this) {
            @Override
            public final void onSuccess(PosterTemplateList result) {
                if (result != null) {
                    // Reads pageIndex when the response arrives, not when the request was sent, so
                    // a change in between selects the other branch.
                    var nextPage = pageIndex;
                    GalleryItemAdapter galleryItemAdapter = adapter;
                    if (nextPage == 1) {
                        galleryItemAdapter.setList(result.getList());
                    } else {
                        galleryItemAdapter.addData(result.getList());
                    }
                    // a full page means more templates may follow
                    if (result.getList().size() >= 12) {
                        galleryItemAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // A short page, for example 7 items, ends load-more, while exactly 12
                        // items keeps it open for another page.
                        galleryItemAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
            }

            @Override
            public final void onError(String code, String msg, NetResponseBody<?> netResponseBody) {
                // Any failure marks the load-more attempt as failed and leaves the list unchanged.
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
