/*
 * Fragment listing community tutorials in a two-column grid with pull-to-refresh and load-more.
 * tutorialId and materialId pick one of three sources: favorites, hot posts, or the posts of one
 * material. requestPage raises page and sends the request for the current source.
 * TutorialCollectionCallback, TutorialHotCallback and TutorialMaterialCallback all pass the reply
 * to the static applyPage, which fills the adapter and closes the refresh header. Instances also
 * share the static SELECTED_CATEGORY: a favorite change posts there, and each fragment's
 * TutorialListTabObserver reloads from the start when the posted id is not its own.
 */
package app.clicks;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AddressAdapter;
import adapters.TabAdapter;
import app.article.SwitchRunnable;
import app.filter.ui.ItemActionListener;
import app.imageload.ViewHelpersKt;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.MaterialPageInfo;
import com.milaren.asp.bean.PagedResourceList;
import com.milaren.asp.databinding.FragmentTutorialListBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.user.LoginActivity;
import navigation.ActivityNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import livedata.SimpleVersionedLiveData;
import com.easy.core.widget.ptr.PtrDefaultHandler;
import com.easy.core.widget.ptr.PtrFrameLayout;
import com.easy.core.widget.ptr.PtrHandler;
import ui.base.BaseViewBindingFragment;

import java.util.ArrayList;

public final class TutorialListFragment extends BaseViewBindingFragment<FragmentTutorialListBinding> {
    public final AddressAdapter adapter;

    /**
     * Read from the "id" argument in init. A value of 1 selects the favorites source and the login
     * check; any other value selects the source named by materialId.
     */
    public int tutorialId;

    /**
     * "hot" sends listHotCommunity with an empty keyword; any other value is sent to listCommunity
     * as materialId.
     */
    public String materialId = "hot";

    /**
     * Tab adapter whose item clicks go to a ClickListener built with this fragment and the adapter
     * itself.
     */
    public final TabAdapter loadingAdapter;

    /**
     * The last page requested. requestPage increments it before sending, so setting it to 0 and
     * then calling requestPage loads page 1.
     */
    public int page;

    /**
     * A single static instance shared by all fragments. Its initial -1 is skipped by every
     * TutorialListTabObserver.
     */
    public static final SimpleVersionedLiveData<Integer> SELECTED_CATEGORY = new SimpleVersionedLiveData<>(-1);

    public TutorialListFragment() {
        super();
        AddressAdapter carouselImageAdapter = new AddressAdapter();
        carouselImageAdapter.setOnItemChildClickListener(new ItemActionListener(carouselImageAdapter, 5, this));
        carouselImageAdapter.getLoadMoreModule().setOnLoadMoreListener(new SwitchRunnable(1, this));
        this.adapter = carouselImageAdapter;
        TabAdapter tabAdapter = new TabAdapter();
        tabAdapter.setOnItemClickListener(new ClickListener(this, 0, tabAdapter));
        this.loadingAdapter = tabAdapter;
    }

    /**
     * Static so all three request callbacks can share it. Its replace-or-append and end-of-data
     * rules match TutorialHotListFragment's own callback. It also closes the refresh header on
     * every call, load-more replies included.
     */
    public static final void applyPage(TutorialListFragment fragment, PagedResourceList paged) {
        if (fragment.page == 1) {
            fragment.adapter.setList(paged.getList());
        } else {
            fragment.adapter.addData(paged.getList());
        }
        // A page of 7 rows ends load-more; a page of exactly 10 leaves it open for another
        // request.
        if (paged.getList().size() < 10) {
            fragment.adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            fragment.adapter.getLoadMoreModule().loadMoreComplete();
        }

        // An adapter with no rows gets the shared empty layout, with its refresh text hidden and
        // its message and icon replaced.
        if (fragment.adapter.getItemCount() == 0) {
            fragment.adapter.setEmptyView(R.layout.layout_favorite_toggle_callback_1cd);
            View emptyView = fragment.adapter.getEmptyLayout();
            View hiddenView = emptyView != null ? (TextView) emptyView.findViewById(R.id.tv_Refresh) : null;
            if (hiddenView != null) {
                hiddenView.setVisibility(View.GONE);
            }

            emptyView = fragment.adapter.getEmptyLayout();
            TextView messageView = emptyView != null ? (TextView) emptyView.findViewById(R.id.tv_empty_message) : null;
            if (messageView != null) {
                messageView.setText("您还没有任何收藏哦~");
            }

            emptyView = fragment.adapter.getEmptyLayout();
            ImageView iconView = emptyView != null ? (ImageView) emptyView.findViewById(R.id.iv_empty) : null;
            if (iconView != null) {
                iconView.setImageResource(R.mipmap.ic_empty_collection);
            }
        }

        ((FragmentTutorialListBinding) fragment.getBinding()).ptrPullDown.refreshComplete();
    }

    public final void requestPage() {
        // The increment comes first. After a refresh resets page to 0, the request asks for page
        // 1, and each later call asks for the next page.
        this.page++;
        // Favorites are requested with only pageCount, without materialId, keyword or pageSize.
        if (this.tutorialId == 1) {
            TutorialCollectionCallback itemCallback = new TutorialCollectionCallback(this);
            PhotoApi api = ApiClient.client;
            RequestParams params = new RequestParams();
            params.put(this.page, "pageCount");
            api.listFavoriteCommunity(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(itemCallback);
        } else {
            if (Intrinsics.areEqual(this.materialId, "hot")) {
                // page and materialId are copied into locals only to build the params; the
                // callbacks read neither of them.
                int defaultPage = this.page;
                TutorialHotCallback hotCallback = new TutorialHotCallback(this);
                PhotoApi api = ApiClient.client;
                RequestParams params = new RequestParams();
                params.put(defaultPage, "pageCount");
                params.put("", "keyword");
                params.put(10, "pageSize");
                api.listHotCommunity(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(hotCallback);
            } else {
                String normalizedId = this.materialId;
                int normalizedPage = this.page;
                TutorialMaterialCallback materialCallback = new TutorialMaterialCallback(this);
                PhotoApi api = ApiClient.client;
                RequestParams params = new RequestParams();
                params.put(normalizedPage, "pageCount");
                params.put(normalizedId, "materialId");
                api.listCommunity(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(materialCallback);
            }

        }
    }

    @Override
    public final void init() {
        BaseBundle arguments = this.getArguments();
        // Arguments are required; without them init throws before touching the binding.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        } else {
            // A missing "id" key yields 0, which takes the non-favorites path.
            this.tutorialId = arguments.getInt("id", 0);
            RecyclerView rcList = this.getBinding().rcList;
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    // Items of view type 268436821 take the full row.
                    return TutorialListFragment.this.adapter.getItemViewType(position) == 268436821 ? 2 : 1;
                }
            });
            rcList.setLayoutManager(layoutManager);
            this.getBinding().rcList.setAdapter(this.adapter);
            this.getBinding().ptrPullDown.setPullToRefresh(false);
            this.getBinding().ptrPullDown.setKeepHeaderWhenRefresh(true);
            this.getBinding().ptrPullDown.setLastUpdateTimeRelateObject(this);
            this.getBinding().ptrPullDown.setPtrHandler(new PtrHandler() {
                @Override
                public final void onRefreshBegin(PtrFrameLayout frame) {
                    SimpleVersionedLiveData<Integer> selectedCategory = TutorialListFragment.SELECTED_CATEGORY;
                    // A refresh resets page to 0, so requestPage loads page 1 and applyPage
                    // replaces the list.
                    TutorialListFragment.this.page = 0;
                    TutorialListFragment.this.requestPage();
                }

                @Override
                public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headerView) {
                    Intrinsics.checkParameterIsNotNull(frame, "frame");
                    Intrinsics.checkParameterIsNotNull(content, "content");
                    Intrinsics.checkParameterIsNotNull(headerView, "header");
                    // The pull check tests rcList instead of the content view passed in, so a pull
                    // only starts when the grid cannot scroll further up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, ((FragmentTutorialListBinding) TutorialListFragment.this.getBinding()).rcList, headerView);
                }
            });
            if (this.tutorialId == 1) {
                String accessToken = App.accessToken;
                // A null or empty token opens LoginActivity, but setup continues and the favorites
                // request below is still sent.
                if (accessToken == null || accessToken.length() == 0) {
                    ActivityNavigator.startActivity(this, LoginActivity.class);
                }

                this.getBinding().ptrPullDown.setVisibility(View.VISIBLE);
            } else {
                // The category list starts with one entry and is wrapped in an ObjectRef, so the
                // launched lambda reads it when it runs; TutorialHotCoroutine receives that list
                // and this fragment.
                ObjectRef categories = new ObjectRef<>();
                ArrayList list = new ArrayList<>();
                categories.element = list;
                list.add(new MaterialPageInfo(0, "热门", ""));
                ViewHelpersKt.launchInLifecycleScope(this, (scope, continuation) -> new TutorialHotCoroutine((ArrayList<MaterialPageInfo>) categories.element, this).invoke(continuation));
            }

            TutorialListTabObserver tutorialListTabObserver = new TutorialListTabObserver(this);
            // The observer is registered with this fragment as owner before the first request. It
            // is wrapped so that its identity is the TutorialListTabObserver inside.
            SELECTED_CATEGORY.observe(this, new ObserverFunctionAdapter(tutorialListTabObserver));
            // Starting at 0 makes the first requestPage call load page 1.
            this.page = 0;
            this.requestPage();
        }
    }
}
