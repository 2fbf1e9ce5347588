/*
 * Shows the user's posters in a three-column grid, fetched page by page with signed requests and
 * regrouped under date headers. loadPictures adds each page to allPictures, clearing it first on
 * page 1, and moves pageIndex forward after a full page. It then reapplies the current grouping
 * through setPageType, which rebuilds the adapter's flat list of TypedSection headers, each
 * followed by its posters. The trailing load-state adapter in loadMoreModule calls loadPictures
 * again when the list end is reached or retry is tapped. In selection mode, taps check posters for
 * deleteSelected, whose success path in RefreshCallback resets to page 1 and reloads; otherwise a
 * tap opens the preview screen with every picture of the tapped poster's section.
 */
package app.material;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.UserPosterList;
import com.milaren.asp.bean.TypedSection;
import com.milaren.asp.bean.UriAdapter;
import com.milaren.asp.bean.UserPoster;
import com.milaren.asp.databinding.FragmentMaterialLibraryPictureBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.index.Preview4Activity;

import ui.base.BaseViewBindingFragment;
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import app.geo.Enums;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import app.image.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import model.VideoItem;
import navigation.ActivityNavigator;
import com.chad.library.adapter4.loadState.LoadState;
import app.screen.ToastUtil;
import json.JsonUtil;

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

public final class MaterialLibraryPictureFragment3 extends BaseViewBindingFragment<FragmentMaterialLibraryPictureBinding> implements WearHistoryActions<UserPoster> {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Next page to request, starting at 1; it advances only after a full page arrives, and
     * RefreshCallback sets it back to 1 so the next successful load replaces allPictures instead
     * of appending.
     */
    public int pageIndex = 1;
    /**
     * Requested page size; a reply holding fewer posters than this is taken as the last page.
     */
    public final int pageSize = 20;
    public final PictureAdapter adapter;
    
    /**
     * Wraps adapter with the trailing load-more footer; its combined adapter is what init gives
     * the RecyclerView, and its trailing state is updated after each request.
     */
    public final QuickAdapterHelper loadMoreModule;
    /**
     * Every poster fetched so far across pages, ungrouped; setPageType always regroups from this
     * list, not from the adapter's current items.
     */
    public final ArrayList<UserPoster> allPictures = new ArrayList<>();
    /**
     * Last mode passed to setPageType, reapplied after each page loads; it starts at 0.
     */
    public int loadMode;

    /**
     * Optional hook run at the end of every refreshAdapter call, so after selection, select-all
     * and edit-mode changes.
     */
    public Function0<Unit> onFinished;

    /**
     * Builds the adapter and the load-more wiring at construction, before any view exists; the
     * RecyclerView is attached to them later in init.
     */
    public MaterialLibraryPictureFragment3() {
        adapter = new PictureAdapter();
        adapter.setOnItemClickListener(new ItemClickListener(adapter, this));
        new GridLayoutManager(getContext(), 3);
        ConcatAdapter.Config config = ConcatAdapter.Config.DEFAULT;
        // Reaching the end of the list and tapping retry after an error both request the page at
        // the current pageIndex, and isAllowLoading never blocks either.
        TrailingLoadStateAdapter.OnTrailingListener loadMoreListener = new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public boolean isAllowLoading() {
                return true;
            }

            @Override
            public void onLoad() {
                loadPictures();
            }

            @Override
            public void onFailRetry() {
                loadPictures();
            }
        };
        TrailingLoadStateAdapter<?> loadMore = new DefaultTrailingLoadStateAdapter();
        loadMore.setOnLoadMoreListener(loadMoreListener);
        loadMoreModule = new QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(loadMore).setConfig(config).build();
    }

    @Override
    public final void init() {
        // The grid layout manager honours isFullSpanItem, so headers fill a whole row and posters
        // take one of the three columns.
        getBinding().rcList.setLayoutManager(new QuickGridLayoutManager(requireContext(), 3));
        getBinding().rcList.setAdapter(loadMoreModule.getAdapter());
        getBinding().rcList.setBackgroundResource(R.color.num_color_white);
        // First fetch; pageIndex is still 1 here, so the reply replaces allPictures.
        loadPictures();
    }

    /**
     * Requests the page at pageIndex and hands the reply to the callback below; without an access
     * token it returns at once, with no dialog and no change to the load state.
     */
    public final void loadPictures() {
        String token = App.accessToken;
        if (token == null || token.length() == 0) return;
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
        NetCallback<UserPosterList> callback = new NetCallback<UserPosterList>(this) {
            @Override
            public void onError(String errorCode, String errorMessage, NetResponseBody netResponseBody) {
                if (getLoadingDialog() != null) {
                    getLoadingDialog().dismiss();
                }
                showMessage(errorMessage);
                loadMoreModule.setTrailingLoadState(new LoadState.Error(new Throwable(errorMessage)));
            }

            @Override
            public void onSuccess(UserPosterList posterPage) {
                if (getLoadingDialog() != null) {
                    getLoadingDialog().dismiss();
                }
                // Page 1 means a first load or a reload after deletion, so earlier posters are
                // dropped rather than shown twice.
                if (pageIndex == 1) {
                    allPictures.clear();
                }
                if (posterPage != null) {
                    List<UserPoster> list = posterPage.getList();
                    if (list != null) {
                        allPictures.addAll(list);
                    }
                }

                LoadState.NotLoading loadState;
                List<UserPoster> list = posterPage != null ? posterPage.getList() : null;
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A page shorter than pageSize is the last one
                boolean isEnd = list.size() < pageSize;

                // Example with pageSize 20: a reply of 20 posters moves pageIndex from 1 to 2 and
                // keeps load-more enabled; a reply of 7, or a null list, marks the end and leaves
                // pageIndex unchanged.
                if (isEnd) {
                    loadState = new LoadState.NotLoading(true);
                } else {
                    pageIndex++;
                    loadState = new LoadState.NotLoading(false);
                }

                loadMoreModule.setTrailingLoadState(loadState);
                // Regroups all of allPictures in the current mode and submits the result, so the
                // adapter list is rebuilt on every page rather than appended to.
                setPageType(loadMode);
            }
        };

        PhotoApi photoApi = ApiClient.client;
        RequestParams params = new RequestParams();
        params.put(pageIndex, "pageCount");
        params.put("t_2d", "type");
        params.put(pageSize, "pageSize");
        params.put("", "year");
        params.put("asp_app", "appId");
        // The request runs asynchronously; the dialog shown above is dismissed in either branch of
        // callback.
        photoApi.listUserPosters(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    /**
     * Redraws every row, since check icons depend on selectionMode and on flags inside the posters
     * rather than on list changes, then runs onFinished.
     */
    public final void refreshAdapter() {
        adapter.notifyDataSetChanged();
        Function0<Unit> function0 = this.onFinished;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final ArrayList<UserPoster> getSelectedItems() {
        ArrayList<UserPoster> selected = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            UserPoster userPoster = item instanceof UserPoster ? (UserPoster) item : null;
            if (userPoster != null && userPoster.isCheck()) {
                selected.add(userPoster);
            }
        }
        return selected;
    }

    @Override
    public final boolean toggleEditMode() {
        PictureAdapter adapter = this.adapter;
        adapter.selectionMode ^= true;
        refreshAdapter();
        return adapter.selectionMode;
    }

    @Override
    public final void setAllSelected(boolean selected) {
        for (Object item : adapter.getItems()) {
            UserPoster userPoster = item instanceof UserPoster ? (UserPoster) item : null;
            if (userPoster != null) {
                userPoster.setCheck(selected);
            }
        }
        refreshAdapter();
    }

    @Override
    public final void deleteSelected() {
        String toastMessage;
        ArrayList<UserPoster> selectedItems = getSelectedItems();
        if (selectedItems.isEmpty()) {
            toastMessage = "当前无图片";
        } else {
            StringBuilder idBuilder = new StringBuilder();
            ArrayList<UserPoster> remainingItems = new ArrayList<>();
            
            for (UserPoster userPoster : selectedItems) {
                if (userPoster.isCheck()) {
                    idBuilder.append(userPoster.getId()).append(",");
                } else {
                    remainingItems.add(userPoster);
                }
            }

            if (idBuilder.length() < 1) {
                toastMessage = "请选择图片";
                ToastUtil.show(toastMessage);
                return;
            }

            // Drop the trailing comma
            String ids = idBuilder.substring(0, idBuilder.length() - 1);
            
            if (getLoadingDialog() != null) {
                getLoadingDialog().show();
            }
            
            PhotoApi photoApi = ApiClient.client;
            RequestParams params = Enums.buildParams(ids, "ids", "asp_app", "appId");
            // On success RefreshCallback resets to page 1 and reloads; on error it shows the
            // message and dismisses the dialog.
            photoApi.deleteUserPoster(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(new RefreshCallback(this));
            
            // Redraws at once, before the reply arrives, so the deleted posters stay in the list
            // until the reload succeeds.
            refreshAdapter();
            return;
        }
        
        ToastUtil.show(toastMessage);
    }

    @Override
    public final void setPageType(int type) {
        loadMode = type;
        ArrayList<UserPoster> pictures = allPictures;
        ArrayList<Object> groupedData;
        
        switch (type) {
            case 0:
                groupedData = groupByYear(pictures, true);
                break;
            case 1:
                groupedData = groupByDay(pictures, true);
                break;
            case 2:
                groupedData = groupByYearMonth(pictures, true);
                break;
            case 3:
                groupedData = groupByYear(pictures, false);
                break;
            default:
                return;
        }
        adapter.submitList(groupedData);
    }

    // One header per day, each followed by that day's pictures
    public final ArrayList groupByDay(List<UserPoster> data, boolean showTitle) {
        ArrayList<Object> result = new ArrayList<>();
        // parse(String) reads a leading yyyy-MM-dd and ignores any text after it; a createTime
        // that does not start with a date throws, and the exception is rethrown so grouping stops.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        
        // Insertion order keeps groups in the order each one first appears in data, so headers
        // follow the server's order rather than being sorted, and posters of one day that are not
        // adjacent still share one group.
        Map<String, List<UserPoster>> groupedByDate = new LinkedHashMap<>();
        for (UserPoster item : data) {
            Date date;
            try {
                date = inputFormat.parse(item.getCreateTime());
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            String dateStr = date != null 
                ? new SimpleDateFormat(showTitle ? "yyyy年MM月dd日" : "MM月dd日", Locale.getDefault()).format(date) 
                : null;
            if (dateStr == null) {
                dateStr = "未知";
            }
            
            List<UserPoster> dateList = groupedByDate.get(dateStr);
            if (dateList == null) {
                dateList = new ArrayList<>();
                groupedByDate.put(dateStr, dateList);
            }
            dateList.add(item);
        }
        
        for (Map.Entry<String, List<UserPoster>> entry : groupedByDate.entrySet()) {
            String dateKey = entry.getKey();
            List<UserPoster> dateItems = entry.getValue();
            
            // The header also holds the group's posters, which ItemClickListener turns into the
            // preview list.
            TypedSection section = new TypedSection();
            section.setTitle(dateKey);
            section.resetType();
            section.getMutableList().addAll(dateItems);
            result.add(section);
            // Output is flat, header then its posters, matching view types 2 and 1 from
            // ItemTypeResolver.
            result.addAll(dateItems);
        }
        
        return result;
    }

    // One header per month; without the year in the title, the current month is listed by day instead
    public final ArrayList groupByYearMonth(List<UserPoster> data, boolean isCurrentYearMonth) {
        ArrayList<Object> result = new ArrayList<>();
        // This key has no year, so when isCurrentYearMonth is false the same month of any year
        // matches it; groupByYear passes only the current year's posters in that case.
        String currentMonth = new SimpleDateFormat("MM月", Locale.getDefault()).format(new Date());
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        
        Map<String, List<UserPoster>> groupedByYearMonth = new LinkedHashMap<>();
        for (UserPoster item : data) {
            Date date;
            try {
                date = inputFormat.parse(item.getCreateTime());
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            String monthStr = date != null 
                ? (isCurrentYearMonth 
                    ? new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(date)
                    : new SimpleDateFormat("MM月", Locale.getDefault()).format(date))
                : null;
            if (monthStr == null) {
                monthStr = "未知";
            }
            
            List<UserPoster> monthList = groupedByYearMonth.get(monthStr);
            if (monthList == null) {
                monthList = new ArrayList<>();
                groupedByYearMonth.put(monthStr, monthList);
            }
            monthList.add(item);
        }
        
        Iterator<Map.Entry<String, List<UserPoster>>> iterator = groupedByYearMonth.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<UserPoster>> entry = iterator.next();
            String monthKey = entry.getKey();
            List<UserPoster> monthItems = entry.getValue();
            
            // With the year in the key, every month gets a header; without it, the month equal to
            // currentMonth gets no header of its own, and its posters come back from groupByDay
            // under day headers without the year.
            boolean shouldShowTitle = isCurrentYearMonth || !Intrinsics.areEqual(currentMonth, monthKey);
            Collection processedItems = shouldShowTitle 
                ? monthItems 
                : groupByDay(monthItems, false);
            
            if (shouldShowTitle) {
                TypedSection section = new TypedSection();
                section.setTitle(monthKey);
                section.resetType();
                section.getMutableList().addAll(monthItems);
                result.add(section);
            }
            
            result.addAll(processedItems);
        }
        
        return result;
    }

    // One header per year; when showTitle is set, the current year is listed by month instead
    public final ArrayList groupByYear(List<UserPoster> data, boolean showTitle) {
        ArrayList<Object> result = new ArrayList<>();
        // Year keys end in the 年 suffix, so the comparison below appends it to currentYear.
        String currentYear = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        
        Map<String, List<UserPoster>> groupedByYear = new LinkedHashMap<>();
        for (UserPoster item : data) {
            Date date;
            try {
                date = inputFormat.parse(item.getCreateTime());
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            String yearStr = date != null ? new SimpleDateFormat("yyyy年", Locale.getDefault()).format(date) : null;
            if (yearStr == null) {
                yearStr = "未知";
            }
            
            List<UserPoster> yearList = groupedByYear.get(yearStr);
            if (yearList == null) {
                yearList = new ArrayList<>();
                groupedByYear.put(yearStr, yearList);
            }
            yearList.add(item);
        }
        
        Iterator<Map.Entry<String, List<UserPoster>>> iterator = groupedByYear.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<UserPoster>> entry = iterator.next();
            String yearKey = entry.getKey();
            List<UserPoster> yearItems = entry.getValue();
            
            // With showTitle false every year gets a header (mode 3); with it true the current
            // year gets no header and is split by groupByYearMonth into month and day sections
            // instead.
            boolean shouldShowTitle = !showTitle || !Intrinsics.areEqual(currentYear + "年", yearKey);
            Collection processedItems = shouldShowTitle 
                ? yearItems 
                : groupByYearMonth(yearItems, false);
            
            if (shouldShowTitle) {
                TypedSection section = new TypedSection();
                section.setTitle(yearKey);
                section.resetType();
                section.getMutableList().addAll(yearItems);
                result.add(section);
            }
            
            result.addAll(processedItems);
        }
        
        return result;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Posters get view type 1, a grid cell; anything else, such as a TypedSection, gets type 2, a
     * full-width header; both match the addItemType registrations in PictureAdapter.
     */
    public static final class ItemTypeResolver implements BaseMultiItemAdapter.OnItemViewTypeListener<Object> {
        public static final ItemTypeResolver INSTANCE = new ItemTypeResolver();

        @Override
        public int onItemViewType(int position, List<?> items) {
            return items.get(position) instanceof UserPoster ? 1 : 2;
        }
    }

    public static final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener<Object> {
        private final PictureAdapter adapter;
        private final MaterialLibraryPictureFragment3 fragment;

        public ItemClickListener(PictureAdapter adapter, MaterialLibraryPictureFragment3 fragment) {
            this.adapter = adapter;
            this.fragment = fragment;
        }

        @Override
        public void onClick(BaseQuickAdapter<Object, ?> adapter, View view, int position) {
            // In selection mode, a tap on a poster flips its check and redraws; taps on headers do
            // nothing.
            if (this.adapter.selectionMode) {
                Object item = this.adapter.getItem(position);
                UserPoster userPoster = item instanceof UserPoster ? (UserPoster) item : null;
                if (userPoster != null) {
                    userPoster.setCheck(!userPoster.isCheck());
                    fragment.refreshAdapter();
                }
            } else {
                Object currentItem = adapter.getItem(position);
                // Outside selection mode, header taps do nothing.
                if (!(currentItem instanceof TypedSection)) {
                    // Walk back to the section header and preview all of its pictures
                    for (int i = position; -1 < i; i--) {
                        Object sectionItem = adapter.getItem(i);
                        if (sectionItem instanceof TypedSection) {
                            Object sectionData = adapter.getItem(i);
                            TypedSection section = sectionData instanceof TypedSection ? (TypedSection) sectionData : null;
                            if (section != null) {
                                ArrayList<VideoItem> videoItems = new ArrayList<>();
                                for (UserPoster userPoster : section.getMutableList()) {
                                    VideoItem videoItem = new VideoItem();
                                    videoItem.setPath(userPoster.getOriginUrl());
                                    videoItem.markAsVideo();
                                    // Each preview item carries its source poster serialized to
                                    // JSON alongside the original-size URL.
                                    videoItem.setData(JsonUtil.toJson(userPoster));
                                    videoItems.add(videoItem);
                                }
                                
                                GsonBuilder builder = new GsonBuilder();
                                // UriAdapter handles any Uri fields when the list is serialized;
                                // lenient mode relaxes the JSON rules.
                                builder.registerTypeAdapter(Uri.class, new UriAdapter());
                                builder.setLenient();
                                Gson parser = builder.create();
                                
                                Bundle bundle = new Bundle();
                                bundle.putString("data", parser.toJson(videoItems));
                                // Rows between the section header and the tapped poster: header at
                                // 10 and tap at 13 gives 3, so the first poster under a header
                                // gives 1.
                                bundle.putInt("position", position - i);
                                bundle.putBoolean("from_resource", true);
                                bundle.putBoolean("showSave", true);
                                Unit unit = Unit.INSTANCE;
                                
                                // The preview screen's result is discarded through
                                // IgnoreResultCallback.
                                ActivityNavigator.startActivity(fragment, Preview4Activity.class, bundle, IgnoreResultCallback.INSTANCE);
                                // Stops at the nearest header above the tap; without it the loop
                                // would go on to earlier sections and open a preview for each.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public static final class PictureAdapter extends BaseMultiItemAdapter<Object> {
        /**
         * Read by the poster binder to show check icons and by ItemClickListener to choose between
         * checking a poster and opening the preview.
         */
        public boolean selectionMode;

        public static final class GroupItemProvider implements BaseMultiItemAdapter.OnMultiItemAdapterListener<Object, QuickViewHolder> {
            public GroupItemProvider() {
            }

            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup recyclerView, int viewType) {
                return new QuickViewHolder(R.layout.layout_material_library_picture_fragment3_183, recyclerView);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, Object item) {
                TypedSection typedSection = item instanceof TypedSection ? (TypedSection) item : null;
                if (typedSection != null) {
                    holder.setText(com.milaren.asp.R.id.tv_title, typedSection.getTitle());
                    // The tv_more view is shown only when the section's type is non-zero.
                    holder.setVisible(com.milaren.asp.R.id.tv_more, ((TypedSection) item).getType() != 0);
                }
            }

            @Override
            public boolean isFullSpanItem(int itemType) {
                // Headers span every column of the three-column grid.
                return true;
            }
        }

        public PictureAdapter() {
            // Starts empty; setPageType replaces the whole list on each submitList.
            super(new ArrayList<>());
            addItemType(1, new OnMultiItemAdapterListener<Object, QuickViewHolder>() {
                @Override
                public QuickViewHolder onCreate(Context context, ViewGroup recyclerView, int viewType) {
                    return new QuickViewHolder(R.layout.layout_material_library_picture_fragment3_17d, recyclerView);
                }

                @Override
                public void onBind(QuickViewHolder holder, int position, Object item) {
                    UserPoster userPoster = item instanceof UserPoster ? (UserPoster) item : null;
                    if (userPoster != null) {
                        ImageView checkView = (ImageView) holder.getView(com.milaren.asp.R.id.iv_check);
                        if (selectionMode) {
                            checkView.setVisibility(View.VISIBLE);
                            checkView.setImageResource(((UserPoster) item).isCheck() 
                                ? com.milaren.asp.R.mipmap.ic_choice_circle
                                : com.milaren.asp.R.mipmap.ic_choice_circle_un);
                        } else {
                            checkView.setVisibility(View.GONE);
                        }
                        // The cell shows the preview image, while a tap passes getOriginUrl to the
                        // preview screen.
                        ImageLoader.loadImage(((UserPoster) item).getPreview(), (ImageView) holder.getView(com.milaren.asp.R.id.iv_preview));
                    }
                }

                @Override
                public boolean isFullSpanItem(int itemType) {
                    // Poster cells take one column each, three per row.
                    return false;
                }
            });
            addItemType(2, new GroupItemProvider());
            onItemViewType(ItemTypeResolver.INSTANCE);
        }
    }
}
