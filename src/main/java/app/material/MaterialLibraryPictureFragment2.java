/*
 * Fragment that loads a user's generated pictures page by page into one list and shows them in a
 * two-column grid, grouped under date headers. loadPage sends a request for 20 items.
 * PageResponseCallback appends the answer to resourceList and calls setPageType, which regroups
 * the whole list by year, month or day and submits a flat list of each header followed by its
 * items to PictureAdapter. The trailing load adapter asks for later pages through onLoad.
 * Selection is stored on each UserResourceHistory and read back by getSelectedItems and
 * deleteSelected. toggleEditMode, setAllSelected and item clicks all call onChanged after changing
 * it.
 */
package app.material;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;
import app.geo.Enums;
import app.image.ImageLoader;
import logging.Logger2;
import app.screen.ToastUtil;
import app.ui.loading.LoadingDialog;
import android.view.ViewGroup;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.bumptech.glide.Priority;
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.milaren.asp.R;
import com.milaren.asp.bean.ResourceGroup;
import com.milaren.asp.bean.UserResourceHistory;
import com.milaren.asp.databinding.FragmentMaterialLibraryPictureBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.res.fragment.GenerateDeleteResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewBindingFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MaterialLibraryPictureFragment2 extends BaseViewBindingFragment<FragmentMaterialLibraryPictureBinding> implements WearHistoryActions<UserResourceHistory> {

    public static final int DEFAULT_FILTER_MODE = 0;
    /**
     * Number of the last page requested. It starts at 1, which init loads first, and onLoad raises
     * it.
     */
    public int pageIndex = 1;

    /**
     * Adapter holding the grouped rows; ItemClickHandler and PageResponseCallback also reach it
     * through this field.
     */
    public final MaterialLibraryPictureFragment2.PictureAdapter adapter;

    /**
     * Wraps the adapter with the trailing load footer. init gives its combined adapter to the
     * RecyclerView, and PageResponseCallback sets its load state.
     */
    public final QuickAdapterHelper loadMoreAdapter;

    /**
     * Every item loaded so far across all pages, in arrival order. It is cleared when page 1
     * succeeds and is the only input that setPageType groups.
     */
    public final ArrayList<UserResourceHistory> resourceList;

    /**
     * Grouping mode chosen last, kept so each new page is regrouped the same way.
     */
    public int pageType;

    /**
     * Optional hook run after selection or edit mode changes.
     */
    public Function0<Unit> onChanged;

    public MaterialLibraryPictureFragment2() {
        MaterialLibraryPictureFragment2.PictureAdapter pictureAdapter = new MaterialLibraryPictureFragment2.PictureAdapter();
        // The same instance is stored in the adapter field below, so the handler's adapter and
        // fragment.adapter are one object.
        pictureAdapter.setOnItemClickListener(new ItemClickHandler(pictureAdapter, this));
        this.adapter = pictureAdapter;
        ConcatAdapter.Config config = ConcatAdapter.Config.DEFAULT;
        TrailingLoadStateAdapter.OnTrailingListener loadMoreListener = new TrailingLoadStateAdapter.OnTrailingListener() {
            // Loads the next page.
            @Override
            public final void onLoad() {
                MaterialLibraryPictureFragment2 materialLibraryPictureFragment = MaterialLibraryPictureFragment2.this;
                // pageIndex is increased before the request and is never lowered, so a retry
                // through onFailRetry() asks for the same next page again.
                int nextPage = materialLibraryPictureFragment.pageIndex + 1;
                materialLibraryPictureFragment.pageIndex = nextPage;
                materialLibraryPictureFragment.loadPage(nextPage);
            }

            // Reloads the current page.
            @Override
            public final void onFailRetry() {
                MaterialLibraryPictureFragment2 materialLibraryPictureFragment = MaterialLibraryPictureFragment2.this;
                materialLibraryPictureFragment.loadPage(materialLibraryPictureFragment.pageIndex);
            }

            // Loading is never suppressed here; the end of the data is signalled by the NotLoading
            // end flag that PageResponseCallback sets.
            @Override
            public final boolean isAllowLoading() {
                return true;
            }
        };
        TrailingLoadStateAdapter<?> defaultLoadMoreAdapter = new DefaultTrailingLoadStateAdapter();
        defaultLoadMoreAdapter.setOnLoadMoreListener(loadMoreListener);
        // The helper joins the adapter and the footer using the default ConcatAdapter config.
        this.loadMoreAdapter = new QuickAdapterHelper.Builder(this.adapter).setTrailingLoadStateAdapter(defaultLoadMoreAdapter).setConfig(config).build();
        this.resourceList = new ArrayList<>();
    }

    /**
     * Builds the parameters for the given page, signs them and queues the call. The answer goes to
     * a PageResponseCallback that holds this page number, so it knows which page it answers.
     */
    public final void loadPage(int page) {
        PageResponseCallback reqCallback = new PageResponseCallback(page, this);
        PhotoApi photoApi = ApiClient.client;
        RequestParams gReqParams = Enums.buildParams("sceneFusion", "type", "asp", "appCode");
        // The page size of 20 matches the short-page test in PageResponseCallback, which treats
        // fewer than 20 items as the last page.
        gReqParams.put(20, "pageSize");
        gReqParams.put(page, "pageCount");
        photoApi.listUserResources(RequestParams.buildSignedParams(gReqParams, false, null, 3)).enqueue(reqCallback);
    }

    @Override
    public void setAllSelected(boolean selected) {
        for (Object next : this.adapter.getItems()) {
            UserResourceHistory userResourceHistory = (UserResourceHistory) (next instanceof UserResourceHistory ? next : null);
            if (userResourceHistory != null) {
                userResourceHistory.setSelected(selected);
            }
        }
        MaterialLibraryPictureFragment2.PictureAdapter mAdapter = this.adapter;
        mAdapter.notifyDataSetChanged();
        Function0<Unit> function0 = this.onChanged;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void setPageType(int pageType) {
        this.pageType = pageType;
        ArrayList<UserResourceHistory> resourceList2 = this.resourceList;
        ArrayList<Object> dataSource;
        if (pageType == 0) {
            dataSource = groupByYear(resourceList2, true);
        } else if (pageType == 1) {
            dataSource = groupByDay(resourceList2, true);
        } else if (pageType != 2) {
            if (!(pageType == 3)) {
                return;
            }
            dataSource = groupByYear(resourceList2, false);
        } else {
            dataSource = groupByMonth(resourceList2, true);
        }
        // Replaces the adapter contents with the flat list, in which each header is followed by
        // its pictures.
        this.adapter.submitList(dataSource);
    }

    @Override
    public void init() {
        MaterialLibraryPictureFragment2 materialLibraryPictureFragment = this;

        // Two-column grid; picture rows report isFullSpanItem as false, so each one fills a single
        // column.
        this.getBinding().rcList.setLayoutManager(new QuickGridLayoutManager(requireContext(), 2));
        this.getBinding().rcList.setAdapter(this.loadMoreAdapter.getAdapter());

        // First request, for page 1; later pages come through the load listener.
        this.loadPage(materialLibraryPictureFragment.pageIndex);

        DividerDecoration dividerConfig = new DividerDecoration() {

            @Override
            public DividerConfig getItemStyle(int pos) {
                ItemDecorationBuilder builder = new ItemDecorationBuilder();
                // Even positions get a white left edge. Odd positions get a left edge in another
                // color and a white right edge. Every position gets a bottom edge.
                if (pos % 2 == 0) {
                    builder.setLeft(materialLibraryPictureFragment.requireContext(), R.color.bg_white);
                } else if (pos % 2 == 1) {
                    builder.setLeft(materialLibraryPictureFragment.requireContext(), R.color.fuxk);
                    builder.setRight(materialLibraryPictureFragment.requireContext(), R.color.bg_white);
                }
                builder.setBottom(materialLibraryPictureFragment.requireContext(), R.color.fu_);
                return builder.build();
            }
        };

        this.getBinding().rcList.addItemDecoration(dividerConfig);
    }

    @Override
    public ArrayList<UserResourceHistory> getSelectedItems() {
        Collection selected = new ArrayList();
        for (Object element : this.adapter.getItems()) {
            UserResourceHistory userResourceHistory = (UserResourceHistory) (element instanceof UserResourceHistory ? element : null);
            if (userResourceHistory != null && userResourceHistory.isSelected()) {
                selected.add(element);
            }
        }
        return (ArrayList) selected;
    }

    @Override
    public void deleteSelected() {
        ArrayList<UserResourceHistory> selectedItems = getSelectedItems();
        String message = "当前无图片";
        // With nothing selected, the first toast message is shown and no request is made.
        if (!selectedItems.isEmpty()) {
            // Ids are joined with a trailing comma; for example, ids 7 and 9 give "7,9,".
            StringBuilder deleteIds = new StringBuilder();
            Collection remaining = new ArrayList();
            for (UserResourceHistory res : selectedItems) {
                if (res.isSelected()) {
                    deleteIds.append(res.getId());
                    deleteIds.append(",");
                } else {
                    remaining.add(res);
                }
            }
            if (deleteIds.length() < 1) {
                message = "请选择图片";
            } else {
                // Any loading dialog that is showing is dismissed before the delete starts.
                LoadingDialog loadingDialog = this.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Dismisses the loading dialog when the delete request fails.
                DismissDialogCoroutine onError = new DismissDialogCoroutine(this, null);

                // The delete runs on the IO dispatcher in the fragment's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed. It receives onError, the id string
                // and this fragment.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GenerateDeleteResourcesKt.deleteGenerateResources(onError, deleteIds, this, continuation));
                return;
            }
        }
        ToastUtil.show(message);
    }

    /**
     * Groups items by the year of addTime, keeping groups in first-seen order. With
     * withNestedMonth set, the current year is expanded through groupByMonth(value, false) and
     * other years get a type-0 header; without it, every year gets a type-1 header. Example with
     * today in May 2024: items dated 2024-05-03, 2024-02-11 and 2022-07-01 become a type-1 day
     * header for 05-03, a type-0 header for month 02 and a type-0 header for 2022, each followed
     * by its items.
     */
    public final ArrayList<Object> groupByYear(List<UserResourceHistory> resources, boolean withNestedMonth) {
        try {
            String key;
            List<UserResourceHistory> list = resources;

            ArrayList<Object> dataSource = new ArrayList<>();
            // The current year is formatted in the same locale as the keys, so the comparison
            // below matches 2024 against "2024年".
            String format = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Map groupedMap = new LinkedHashMap();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                // A malformed addTime throws ParseException, which leaves through rethrow and
                // aborts the whole grouping.
                Date parse = simpleDateFormat.parse(((UserResourceHistory) item).getAddTime());
                if (parse != null) {
                    key = new SimpleDateFormat("yyyy年", Locale.getDefault()).format(parse);
                } else {
                    key = null;
                }
                if (key == null) {
                    key = "未知";
                }
                // LinkedHashMap keeps keys in the order first met, so groups follow the order of
                // the input list.
                Object datas = groupedMap.get(key);
                if (datas == null) {
                    Object obj2 = new ArrayList();
                    groupedMap.put(key, obj2);
                    datas = obj2;
                }
                ((List) datas).add(item);
            }
            for (Map.Entry entry : (Set<Map.Entry>) groupedMap.entrySet()) {
                String key2 = (String) entry.getKey();
                List value = (List) entry.getValue();
                if (!withNestedMonth) {
                    ResourceGroup group = new ResourceGroup();
                    group.setTitle(key2);
                    group.setType(1);
                    // The header's list holds the same item objects that follow it in the flat
                    // list; ItemClickHandler reads this list for the preview.
                    group.getMutableList().addAll(value);
                    dataSource.add(group);
                    dataSource.addAll(value);
                } else if (Intrinsics.areEqual(format + "年", key2)) {
                    dataSource.addAll(groupByMonth(value, false));
                } else {
                    ResourceGroup group = new ResourceGroup();
                    group.setTitle(key2);
                    group.setType(0);
                    group.getMutableList().addAll(value);
                    dataSource.add(group);
                    dataSource.addAll(value);
                }
            }
            return dataSource;
        } catch (ParseException e) {
            // rethrow never returns, so this throw only satisfies the compiler.
            throw rethrow(e);
        }
    }

    /**
     * When withYear is true, keys include the year and every month gets a type-1 header. When it is
     * false, keys are months only, for example "03月", and the current month is expanded further
     * into days.
     */
    public final ArrayList<Object> groupByMonth(List<UserResourceHistory> list, boolean withYear) {
        try {
            Object key;
            ArrayList<Object> arrayList = new ArrayList<>();
            // The current month in the same "MM月" form as the keys; it is compared only when
            // withYear is false.
            String current = new SimpleDateFormat("MM月", Locale.getDefault()).format(new Date());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Map linkedHashMap = new LinkedHashMap();
            for (Object next : list) {
                Date parse = simpleDateFormat.parse(((UserResourceHistory) next).getAddTime());
                if (parse != null) {
                    key = (withYear ? new SimpleDateFormat("yyyy年MM月", Locale.getDefault()) : new SimpleDateFormat("MM月", Locale.getDefault())).format(parse);
                } else {
                    key = null;
                }
                if (key == null) {
                    key = "未知";
                }
                Object items = linkedHashMap.get(key);
                if (items == null) {
                    items = new ArrayList();
                    linkedHashMap.put(key, items);
                }
                ((List) items).add(next);
            }
            for (Map.Entry next2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {

                String key2 = (String) next2.getKey();
                List value = (List) next2.getValue();
                if (withYear) {
                    ResourceGroup group = new ResourceGroup();
                    group.setTitle(key2);
                    group.setType(1);
                    group.getMutableList().addAll(value);
                    arrayList.add(group);
                    arrayList.addAll(value);
                } else if (Intrinsics.areEqual(current, key2)) {
                    arrayList.addAll(groupByDay(value, false));
                } else {
                    // Every other month gets a type-0 header followed by its items.
                    ResourceGroup group2 = new ResourceGroup();
                    group2.setTitle(key2);
                    group2.setType(0);
                    group2.getMutableList().addAll(value);
                    arrayList.add(group2);
                    arrayList.addAll(value);
                }
            }
            return arrayList;
        } catch (ParseException e) {
            throw rethrow(e);
        }
    }

    /**
     * Groups items by calendar day in first-seen order and gives every day a type-1 header
     * followed by its items. withYear adds the year to the title; for example, 2024-05-03 gives
     * "2024年05月03日", or "05月03日" without the year.
     */
    public final ArrayList<Object> groupByDay(List<UserResourceHistory> list, boolean withYear) {
        try {
            String key;
            ArrayList<Object> arrayList = new ArrayList<>();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Map linkedHashMap = new LinkedHashMap();
            for (Object next : list) {
                Date parse = simpleDateFormat.parse(((UserResourceHistory) next).getAddTime());
                if (parse != null) {
                    key = new SimpleDateFormat(withYear ? "yyyy年MM月dd日" : "MM月dd日", Locale.getDefault()).format(parse);
                } else {
                    key = null;
                }
                if (key == null) {
                    key = "未知";
                }
                Object items = linkedHashMap.get(key);
                if (items == null) {
                    items = new ArrayList();
                    linkedHashMap.put(key, items);
                }
                ((List) items).add(next);
            }
            for (Map.Entry next2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                String key2 = (String) next2.getKey();
                List<UserResourceHistory> value = (List) next2.getValue();
                ResourceGroup group = new ResourceGroup();
                group.setTitle(key2);
                group.setType(1);
                group.getMutableList().addAll(value);
                arrayList.add(group);
                arrayList.addAll(value);
            }
            return arrayList;
        } catch (ParseException e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean toggleEditMode() {
        MaterialLibraryPictureFragment2.PictureAdapter pictureAdapter = this.adapter;
        boolean selectMode = !pictureAdapter.selectMode;
        pictureAdapter.selectMode = selectMode;
        pictureAdapter.notifyDataSetChanged();
        Function0<Unit> function0 = this.onChanged;
        if (function0 != null) {
            function0.invoke();
        }

        return this.adapter.selectMode;
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original exception propagates. The RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }

    /**
     * Multi-type adapter in which view type 1 binds pictures, view type 2 uses
     * GroupHeaderProvider, and ItemTypeResolver chooses the type of each item.
     */
    public static final class PictureAdapter extends BaseMultiItemAdapter<Object> {
        /**
         * When true, rows show a selection marker and clicks toggle selection instead of opening
         * the preview.
         */
        public boolean selectMode;

        public PictureAdapter() {
            super(new ArrayList<>());

            addItemType(1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<Object, QuickViewHolder>() {
                // Creates the holder for a picture item.
                @Override
                public final QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                    return new QuickViewHolder(R.layout.item_pictures, parent);
                }

                // Binds a picture item.
                @Override
                public final void onBind(QuickViewHolder holder, int position, Object obj) {
                    UserResourceHistory pic = obj instanceof UserResourceHistory ? (UserResourceHistory) obj : null;
                    if (pic != null) {
                        // A null value is bound as an empty url, which is still passed to
                        // ImageLoader after the warning call.
                        String url = pic.getValue() != null ? pic.getValue() : "";
                        if (url.length() == 0) {
                            Logger2.warn(EmptyUrlProvider.INSTANCE);
                        }
                        ImageLoader.loadWithPriority(url, (ImageView) holder.getView(R.id.iv_image), Priority.NORMAL, -1, -1);
                        ImageView img = (ImageView) holder.getView(R.id.iv_selected_route);
                        // Outside select mode the marker is hidden explicitly, because a recycled
                        // holder may still show it from an earlier bind.
                        if (PictureAdapter.this.selectMode) {
                            img.setVisibility(View.VISIBLE);
                            img.setImageResource(pic.isSelected() ? R.drawable.pic_add_pic_select1 : R.drawable.pic_add_pic_select);
                            return;
                        }
                        img.setVisibility(View.GONE);
                    }
                }

                // Picture items do not span the full row.
                @Override
                public final boolean isFullSpanItem(int itemType) {
                    return false;
                }
            });
            addItemType(2, new GroupHeaderProvider());

            onItemViewType(ItemTypeResolver.INSTANCE);
        }
    }
}
