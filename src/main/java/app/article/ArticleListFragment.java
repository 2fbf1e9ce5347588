/*
 * Shows articles as a two-column paged grid whose rows come from a signed network request.
 * initView pads the list and requests the current page; both the adapter's load-more hook, through
 * SwitchRunnable kind 0, and onPageLoaded call loadArticles again. Each successful response
 * replaces the list model's data, and errors show the server message. Taps on an item or on its
 * background image open the article through ActionClickListener kind 0.
 */
package app.article;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.version.FilterItem;
import app.image.ImageLoader;
import app.screen.ResourceUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.ArticleBean;
import com.milaren.asp.response.ArticleItem;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

import recycler.BasePagedListDialog;
import recycler.ListModel;

public final class ArticleListFragment extends BasePagedListDialog {
    public static final int INITIAL_PAGE = 0;

    public final ArticleAdapter adapter;
    public final GridLayoutManager layoutManager5;

    public ArticleListFragment() {
        ArticleAdapter adapter = new ArticleAdapter();
        // A new listener is built for each tap, holding the item at the tapped position.
        adapter.setOnItemClickListener((parent, view, position) -> new ActionClickListener(adapter, 0, adapter.getItem(position)).onClick(view));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new SwitchRunnable(0, this));
        this.adapter = adapter;
        // Two spans give two articles per row.
        layoutManager5 = new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public final void initView() {
        View view = this.recyclerView;
        // Only the horizontal padding is set; it is skipped when the base class has no list view
        // yet.
        if (view != null) {
            view.setPadding((int) ResourceUtils.getAppDimension(R.dimen.x10), 0, (int) ResourceUtils.getAppDimension(R.dimen.x10), 0);
        }

        loadArticles();
    }

    /**
     * Reads the page number at call time, so callers that want another page must change page
     * before calling.
     */
    public final void loadArticles() {
        int currentPage = this.page;
        NetCallback callback = new NetCallback<ArticleBean>(this) {
            @Override
            public final void onSuccess(ArticleBean result) {
                ArticleBean articleBean = (ArticleBean) result;
                // A null body leaves the current list unchanged.
                if (articleBean != null) {
                    ListModel model = ArticleListFragment.this.listModel;
                    if (model != null) {
                        model.setData(articleBean.getList());
                    } else {
                        // Reaching this branch means the list model was never set, which throws
                        // instead of dropping the data.
                        Intrinsics.throwUninitializedPropertyAccessException("listModel");
                        throw null;
                    }
                }
            }

            @Override
            public final void onError(String code, String message, NetResponseBody networkErrorResponse) {
                showMessage(message);
            }
        };

        PhotoApi apiService = ApiClient.client;
        RequestParams params = new RequestParams();
        // The page goes under the key pageCount and the size under pageSize.
        params.put(String.valueOf(currentPage), "pageCount");
        params.put(String.valueOf(pageSize), "pageSize");
        params.put("Android", "osType");
        apiService.findArticleList(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager5;
    }

    @Override
    public final void onPageLoaded() {
        loadArticles();
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public static final class ArticleAdapter extends BaseQuickAdapter implements LoadMoreModule {
        public ArticleAdapter() {
            super(R.layout.layout_article_list_176, null);
        }

        @Override
        public final void convert(BaseViewHolder holder, Object item) {
            ArticleItem article = (ArticleItem) item;
            Intrinsics.checkNotNullParameter(article, "article");
            // Both branches set visibility because holders are reused; tag type 1 hides the type
            // icon and every other value shows it.
            if (article.getTagType() == 1) {
                holder.getView(R.id.iv_type).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
            }
            ImageView backgroundView = (ImageView) holder.getView(R.id.iv_background); // 背景图
            backgroundView.setOnClickListener(new ActionClickListener(this, 0, article));
            backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(article.getArticleImage(), backgroundView);
        }
    }
}
