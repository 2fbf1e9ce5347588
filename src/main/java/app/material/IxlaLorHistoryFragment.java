/*
 * Shows finished history records in a paged two-column grid, grouped under date headers, with an
 * edit mode for selecting and deleting records. loadPage fetches a page, keeps records whose
 * status is 100 in items, then calls setPageType. setPageType rebuilds the flat list of headers
 * and cards from all of items using the stored mode and submits it to adapter. The trailing
 * load-more row calls loadPage again to fetch further pages. Selection is stored on the record
 * objects, and onSelectionChanged fires after each selection or edit-mode change so the host can
 * refresh.
 */
package app.material;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.milaren.asp.R;
import com.milaren.asp.bean.IxlaLorHistoryRecordItem;
import com.milaren.asp.bean.IxlaLorHistoryRecordPage;
import com.milaren.asp.databinding.FragmentMaterialLibraryPictureBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.res.fragment.IxlaLorDeleteResourcesKt;

import android.view.ViewGroup;
import androidx.recyclerview.widget.ConcatAdapter;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import app.image.ImageLoader;
import app.screen.ToastUtil;
import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ui.base.BaseViewBindingFragment;
import kotlin.collections.CollectionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * AI换装历史记录的图片列表Fragment
 */
public final class IxlaLorHistoryFragment extends BaseViewBindingFragment<FragmentMaterialLibraryPictureBinding> implements WearHistoryActions<IxlaLorHistoryRecordItem> {
    public static final int ZERO_CODE = 0;
    /**
     * The grid adapter. It holds header rows (DateGroup) and card rows (IxlaLorHistoryRecordItem)
     * mixed in one list.
     */
    public final Adapter adapter;
    /**
     * Set by the host screen. It is called after a card tap in edit mode, setAllSelected and
     * toggleEditMode. When null, nobody is told.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSelectionChanged = null;

    /**
     * Registers cards as type 1 and headers as type 2, and ItemTypeResolver picks between them by
     * class. Cards are not full-span, so two cards share a row.
     */
    public static final class Adapter extends BaseMultiItemAdapter<Object> {
        public Adapter() {
            super(new ArrayList<>());
            addItemType(1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<Object, QuickViewHolder>() {
                @Override
                public final QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                    return new QuickViewHolder(R.layout.item_material_preview_pic, parent);
                }

                @Override
                public final void onBind(QuickViewHolder holder, int position, Object data) {
                    QuickViewHolder viewHolder = holder;
                    // Data that is not a record binds nothing, so the holder keeps whatever it
                    // showed before.
                    IxlaLorHistoryRecordItem item = data instanceof IxlaLorHistoryRecordItem ? (IxlaLorHistoryRecordItem) data : null;
                    if (item == null) return;
                    ImageLoader.loadImage(item.previewUrl(), (ImageView) viewHolder.getView(R.id.image_card));
                    ImageView imageState = (ImageView) viewHolder.getView(R.id.image_state);
                    // The check icon appears only in edit mode and mirrors the record's selected
                    // flag. Leaving edit mode hides it but does not clear selections.
                    if (editMode) {
                        imageState.setVisibility(View.VISIBLE);
                        imageState.setImageResource(item.isSelected() ? R.drawable.ic_check_circle_dark : R.drawable.ic_uncheck_circle_light);
                    } else {
                        imageState.setVisibility(View.GONE);
                    }
                }
                @Override
                public final boolean isFullSpanItem(int itemType) {
                    return false;
                }
            });
            addItemType(2, new GroupHeaderProvider());
            onItemViewType(ItemTypeResolver.INSTANCE);
        }
        /**
         * Read on every bind. Changing it needs notifyDataSetChanged before visible cards redraw.
         */
        public boolean editMode = false;
    }

    /**
     * The grouping choice reused after every page load: 0 is years with the current year expanded,
     * 1 is days, 2 is months, 3 is years only.
     */
    public int mode  = 0;
    /**
     * The page number last reported by the server. It starts at 1, the page loaded by init.
     */
    public int page = 1;

    /**
     * Filtered records collected across pages. It is the single source that setPageType regroups.
     */
    public final ArrayList<IxlaLorHistoryRecordItem> items = new ArrayList<>();
    public final QuickAdapterHelper loadStateHelper;

    public IxlaLorHistoryFragment() {
        Adapter adapter = new Adapter();
        adapter.setOnItemClickListener(new ItemClickListener(adapter, this));
        this.adapter = adapter;
        TrailingLoadStateAdapter.OnTrailingListener loadMoreListener = new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public final void onLoad() {
                // The field is incremented before the request, so after a successful load it is
                // replaced by the server's current page.
                loadPage(++page);
            }
            @Override
            public final void onFailRetry() {
                // After a failed onLoad the field still holds the incremented value, so the retry
                // asks for the same page that failed.
                loadPage(page);
            }
            @Override
            public final boolean isAllowLoading() {
                return true;
            }
        };
        TrailingLoadStateAdapter<?> trailingAdapter = new DefaultTrailingLoadStateAdapter();
        trailingAdapter.setOnLoadMoreListener(loadMoreListener);
        // The RecyclerView gets the wrapped adapter (getAdapter()), which adds the trailing
        // load-more row after the grid.
        loadStateHelper = new QuickAdapterHelper.Builder(this.adapter).setTrailingLoadStateAdapter(trailingAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build();
    }

    @Override
    public final void init() {
        // Two columns. Header rows span both because their provider reports full span.
        getBinding().rcList.setLayoutManager(new QuickGridLayoutManager(requireContext(), 2));
        getBinding().rcList.setAdapter(loadStateHelper.getAdapter());
        // Spacing depends on the parity of the adapter position i, with header rows counted. Even
        // positions get padding_2 on the left, odd positions get padding_5 left and padding_2
        // right, and every row gets padding_4 below.
        getBinding().rcList.addItemDecoration(new DividerDecoration() {
            @Override
            public DividerConfig getItemStyle(int i) {
                ItemDecorationBuilder builder = new ItemDecorationBuilder();
                switch (i % 2) {
                    case 0:
                        builder.setLeft(requireContext(), R.dimen.padding_2);
                        break;
                    case 1:
                        builder.setLeft(requireContext(), R.dimen.padding_5);
                        builder.setRight(requireContext(), R.dimen.padding_2);
                        break;
                }
                builder.setBottom(requireContext(), R.dimen.padding_4);
                return builder.build();
            }
        });
        loadPage(page);
    }


    /**
     * Requests one page of 20 records. On success it filters, merges and regroups the records and
     * sets the footer's load state. On failure it shows the message and marks the footer as
     * failed.
     */
    public final void loadPage(int page) {
        RequestParams params = new RequestParams();
        params.put("wear", "feature");
        params.put(page, "pageCount");
        params.put(20, "pageSize");
        ApiClient.client.pageEnhanceRecords(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(new NetCallback<IxlaLorHistoryRecordPage>() {
            @Override
            public void onSuccess(IxlaLorHistoryRecordPage data) {
                // A null body leaves the list, the page field and the footer state as they were.
                if (data == null) return;
                // Storing the server's page here means the next onLoad asks for the page after
                // this one.
                IxlaLorHistoryFragment.this.page = data.getCurrent();
                // 只保留状态 == 100 的数据
                List<IxlaLorHistoryRecordItem> validList = new ArrayList<>();
                // Only records with status 100 are kept. The rest of the page is dropped before it
                // reaches items.
                for (IxlaLorHistoryRecordItem item : data.getList()) {
                    if (item.getStatus() == 100) {
                        validList.add(item);
                    }
                }
                // For example, current 2 of 5 pages gives true, and current 5 of 5 gives false.
                boolean hasNextPage = (data.getCurrent() < data.getPages());
                // 过滤后当前页没有数据且还有下一页时，直接请求下一页
                if (hasNextPage && validList.isEmpty()) {
                    // An all-filtered page with more pages behind it chains straight to the next
                    // request. The parameter is then above 1, so items is not cleared.
                    loadPage(data.getCurrent() + 1);
                    return;
                }
                // Here page is the loadPage parameter, not the field. Loading page 1 replaces the
                // list, and later pages append to it.
                if (page <= 1) items.clear();
                items.addAll(validList);
                LoadState state;
                // The NotLoading flag (end of pagination) is true only when no next page exists.
                if (hasNextPage) state = new LoadState.NotLoading(false);
                else state = new LoadState.NotLoading(true);
                loadStateHelper.setTrailingLoadState(state);
                // Regroups all of items, not just this page, so headers can merge across page
                // boundaries.
                setPageType(mode);
                // When nothing is left, the adapter shows the no-content layout with its tv_notice
                // text hidden.
                if (items.isEmpty() && getContext() != null) {
                    adapter.setStateViewLayout(getContext(), R.layout.view_no_content);
                    View emptyView = adapter.getStateView();
                    TextView textView = emptyView != null ? (TextView) emptyView.findViewById(R.id.tv_notice) : null;
                    if (textView == null) return;
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String msg, NetResponseBody body) {
                // A failed request shows the message and marks the footer as failed. page is not rolled back.
                showMessage(msg);
                loadStateHelper.setTrailingLoadState(new LoadState.Error(new Throwable(msg)));
            }
        });
    }

    /**
     * Only record rows change. Headers are skipped, and the callback fires even if the list is
     * empty.
     */
    @Override
    public final void setAllSelected(boolean selected) {
        for (Object data : adapter.getItems()) {
            IxlaLorHistoryRecordItem item = data instanceof IxlaLorHistoryRecordItem ? (IxlaLorHistoryRecordItem) data : null;
            if (item != null) item.setSelected(selected);
        }
        adapter.notifyDataSetChanged();
        kotlin.jvm.functions.Function0<kotlin.Unit> callBack = onSelectionChanged;
        if (callBack != null) callBack.invoke();
    }

    @Override
    public final ArrayList<IxlaLorHistoryRecordItem> getSelectedItems() {
        ArrayList<IxlaLorHistoryRecordItem> selected = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            IxlaLorHistoryRecordItem itemBean = item instanceof IxlaLorHistoryRecordItem ? (IxlaLorHistoryRecordItem) item : null;
            if (itemBean == null) continue;
            if (itemBean.isSelected()) selected.add(itemBean);
        }
        return selected;
    }

    /**
     * Flips the mode and returns the new value. Existing selections are kept for the next time
     * edit mode is turned on.
     */
    @Override
    public final boolean toggleEditMode() {
        adapter.editMode = !adapter.editMode;
        adapter.notifyDataSetChanged();
        kotlin.jvm.functions.Function0<kotlin.Unit> callBack = onSelectionChanged;
        if (callBack != null) callBack.invoke();
        return adapter.editMode;
    }

    /**
     * Sends the ids of the selected records, joined with commas, to the delete routine on the IO
     * dispatcher, inside the fragment's lifecycle scope.
     */
    @Override
    public final void deleteSelected() {
        ArrayList<IxlaLorHistoryRecordItem> selectedItems = getSelectedItems();
        // "当前无图片" is shown when nothing is selected. "请选择图片" is shown when the selected records
        // all have blank ids.
        if (selectedItems.isEmpty()) {
            ToastUtil.show("当前无图片");
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (IxlaLorHistoryRecordItem item : selectedItems) {
            String itemId = item.getId();
            String id = kotlin.text.StringsKt.isBlank(itemId) ? null : itemId;
            if (id == null) continue;
            ids.add(id);
        }
        if (ids.isEmpty()) {
            ToastUtil.show("请选择图片");
            return;
        }
        if (getLoadingDialog() != null) getLoadingDialog().dismiss();
        // A limit of -1 means no truncation, so ids a and b become "a,b" and the "..." marker is
        // never added.
        String joinedIds = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
        DismissDialogLambda onFinish = new DismissDialogLambda(this, null);
        // The coroutine is tied to the fragment's lifecycle, and onFinish is passed in so the
        // delete routine can dismiss the loading dialog.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> IxlaLorDeleteResourcesKt.deleteIxlaLorResources(onFinish, joinedIds, this, continuation));
    }

    /**
     * The mode is stored before the switch, so an unknown type is remembered even though it
     * returns without changing the list.
     */
    @Override
    public final void setPageType(int page_type) {
        this.mode = page_type;
        ArrayList<IxlaLorHistoryRecordItem> items = this.items;
        ArrayList<Object> newItems;
        switch (page_type) {
            case 0:
                newItems = groupByYear(items, true);
                break;

            case 1:
                newItems = groupByDay(items,true);
                break;
            case 2:
                newItems = groupByMonth(items,true);
                break;
            case 3:
                newItems = groupByYear(items,false);
                break;
            default:
                return;
        }
        adapter.submitList(newItems);
    }


    /**
     * Builds a flat list in which each day header is followed by its records. LinkedHashMap keeps
     * keys in first-seen order, so records with the same day that are apart in items are pulled
     * together under that day's first position.
     */
    public final ArrayList<Object> groupByDay(List<IxlaLorHistoryRecordItem> items, boolean hasYear) {
        ArrayList<Object> resultList = new ArrayList<>();
        Map<String, List<IxlaLorHistoryRecordItem>> map = new LinkedHashMap<>();

        // 按日分组
        for (IxlaLorHistoryRecordItem item : items) {
            // Key patterns add the year when hasYear is true. Records with a missing or unparsable
            // date fall under the "未知" key.
            String key = formatGroupDate(item.groupDate(), hasYear ? "yyyy年MM月dd日" : "MM月dd日");
            List<IxlaLorHistoryRecordItem> group = map.get(key);
            if (group == null) { group = new ArrayList<>(); map.put(key, group); }
            group.add(item);
        }

        // 添加到结果list
        for (Map.Entry<String, List<IxlaLorHistoryRecordItem>> e : map.entrySet()) {
            String dateKey = e.getKey();
            List<IxlaLorHistoryRecordItem> groupItems = e.getValue();
            DateGroup dateGroup = new DateGroup();
            dateGroup.date = dateKey;
            dateGroup.group_items.addAll(groupItems);
            resultList.add(dateGroup);  // 日期组
            resultList.addAll(groupItems);  // 组内数据
        }
        return resultList;
    }

    /**
     * Groups by month. With hasYear true every month gets a plain header. With hasYear false, the
     * month matching today's month is split into day headers and other months get a month header.
     */
    public final ArrayList<Object> groupByMonth(List<IxlaLorHistoryRecordItem> items, boolean hasYear) {
        ArrayList<Object> resultList = new ArrayList<>();
        // The comparison uses only the month, so it assumes the input already belongs to one year.
        // groupByYear calls this only for the current year's records.
        String cur_month = new SimpleDateFormat("MM月", Locale.getDefault()).format(new Date());
        Map<String, List<IxlaLorHistoryRecordItem>> map = new LinkedHashMap<>();

        // 按月分组
        for (IxlaLorHistoryRecordItem item : items) {
            String key = formatGroupDate(item.groupDate(), hasYear ? "yyyy年MM月" : "MM月");
            List<IxlaLorHistoryRecordItem> group = map.get(key);
            if (group == null) { group = new ArrayList<>(); map.put(key, group); }
            group.add(item);
        }

        // 添加到结果list
        for (Map.Entry<String, List<IxlaLorHistoryRecordItem>> e : map.entrySet()) {
            String dateKey = e.getKey();
            List<IxlaLorHistoryRecordItem> groupItems = e.getValue();
            if (hasYear) {
                DateGroup dateGroup = new DateGroup();
                dateGroup.date = dateKey;
                dateGroup.group_items.addAll(groupItems);
                resultList.add(dateGroup);  // 日期组
                resultList.addAll(groupItems);  // 组内数据

                continue;
            }
            // 按照日分组
            else if (Objects.equals(cur_month, dateKey)) {
                resultList.addAll(groupByDay(groupItems, false));
                continue;
            }

            DateGroup dateGroup = new DateGroup();
            dateGroup.date = dateKey;
            dateGroup.group_items.addAll(groupItems);
            resultList.add(dateGroup);  // 日期组
            resultList.addAll(groupItems);  // 组内数据
        }
        return resultList;
    }

    /**
     * With hasYear false (mode 3) every year gets one header. With hasYear true (mode 0) the
     * current year is broken into months, and its current month into days, while other years keep
     * a single header.
     */
    public final ArrayList<Object> groupByYear(List<IxlaLorHistoryRecordItem> items, boolean hasYear) {
        ArrayList<Object> resultList = new ArrayList<>();
        // This holds today's year, not a month. The "年" suffix is added at the comparison so it
        // matches the key format.
        String cur_month = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        Map<String, List<IxlaLorHistoryRecordItem>> map = new LinkedHashMap<>();

        // 按年分组
        for (IxlaLorHistoryRecordItem item : items) {
            String key = formatGroupDate(item.groupDate(),"yyyy年");
            List<IxlaLorHistoryRecordItem> group = map.get(key);
            if (group == null) { group = new ArrayList<>(); map.put(key, group); }
            group.add(item);
        }

        // 添加到结果list
        for (Map.Entry<String, List<IxlaLorHistoryRecordItem>> e : map.entrySet()) {
            String dateKey = e.getKey();
            List<IxlaLorHistoryRecordItem> groupItems = e.getValue();
            if (!hasYear) {
                DateGroup dateGroup = new DateGroup();
                dateGroup.date = dateKey;
                dateGroup.group_items.addAll(groupItems);
                resultList.add(dateGroup);  // 日期组
                resultList.addAll(groupItems);  // 组内数据

                continue;
            }
            // 按照月分组
            else if (Objects.equals(cur_month + "年", dateKey)) {
                resultList.addAll(groupByMonth(groupItems, false));
                continue;
            }

            DateGroup dateGroup = new DateGroup();
            dateGroup.date = dateKey;
            dateGroup.group_items.addAll(groupItems);
            resultList.add(dateGroup);  // 日期组
            resultList.addAll(groupItems);  // 组内数据
        }
        return resultList;
    }

    /**
     * Trims the input, cuts a leading date written with '-' or '/' down to its first ten
     * characters and normalises '/' to '-'. It then parses with yyyy-MM-dd and formats the result
     * with the given pattern.
     */
    public static String formatGroupDate(String dateStr, String pattern) {
        String groupDate = kotlin.text.StringsKt.trim((CharSequence) dateStr).toString();
        Date date;
        // A blank or unparsable value sets date to null and leads to the "未知" result below.
        if (kotlin.text.StringsKt.isBlank(groupDate)) {
            date = null;
        } else {
            // 截取 yyyy-MM-dd 或 yyyy/MM/dd 开头的日期部分
            if (groupDate.length() >= 10 && groupDate.charAt(4) == '-' && groupDate.charAt(7) == '-') {
                groupDate = groupDate.substring(0, 10);
            } else if (groupDate.length() >= 10 && groupDate.charAt(4) == '/' && groupDate.charAt(7) == '/') {
                // Slash-separated dates are converted so that one parse pattern handles both
                // forms.
                groupDate = groupDate.substring(0, 10).replace('/', '-');
            }
            try {
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(groupDate);
            } catch (Throwable e) {
                date = null;
            }
        }
        return (date != null) ? new SimpleDateFormat(pattern, Locale.getDefault()).format(date) : "未知";
    }

}
