/*
 * Shows one filter category as a horizontal list of lenses, each drawn with its preview bitmap,
 * name and state icons. The fragment owns a FilterAdapter built at construction over the lens list
 * of its filterList. init attaches that adapter to the RecyclerView, adds an empty view when there
 * is no data, and marks the fragment ready. refreshAdapter redraws only after that point, so
 * outside callers such as thumbnail callbacks can ask for refreshes before the view exists. Item
 * clicks, child clicks and seek bar changes are routed through helper listeners that receive this
 * fragment.
 */
package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.credential.ItemClickListener;
import app.dialog.ViewCallbackAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.listeners2.DelayedRunnable;
import logging.Logger2;
import app.screen.ResourceUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentFilterBinding;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewBindingFragment;

public final class FilterFragment extends BaseViewBindingFragment<FragmentFilterBinding> {
    public static final int DEFAULT_POSITION = 0;
    public final FilterAdapter adapter;
    /**
     * Starts as an empty FilterList whose lens list is handed to the adapter in the constructor.
     */
    public FilterList filterList = new FilterList();
    /**
     * Must be assigned before a FilterLoadCallback for this fragment succeeds; that callback
     * throws if this is still null.
     */
    public FilterLinearLayout.ItemCheckListener itemCheckListener;
    public PhotoLensDto currentItem;
    /**
     * Set at the end of init. refreshAdapter does nothing while this is false.
     */
    public boolean ready;

    /**
     * Binds a PhotoLensDto to the item layout; setGone(id, true) hides a view and setGone(id,
     * false) shows it.
     */
    public static final class FilterAdapter extends BaseQuickAdapter {
        public FilterAdapter() {
            super(R.layout.adapter_item_filter);
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object obj) {
            PhotoLensDto photoLensDto = (PhotoLensDto) obj;
            Intrinsics.checkNotNullParameter(photoLensDto, "item");
            ((ImageView) baseViewHolder.getView(R.id.iv_icon)).setImageBitmap(photoLensDto.getBitmap());
            ((TextView) baseViewHolder.getView(R.id.tv_lens_name)).setText(photoLensDto.getLensName());
            boolean isCheck = photoLensDto.isCheck();
            int checkIconId = R.id.iv_check;
            if (isCheck) {
                baseViewHolder.setGone(checkIconId, false);
            } else {
                baseViewHolder.setGone(checkIconId, true);
            }
            // The help and VIP icons are hidden on every bind, so a recycled holder never keeps a
            // previous item's icon.
            baseViewHolder.setGone(R.id.helpIv, true);
            baseViewHolder.setGone(R.id.vip_iv, true);
            int downloadIconId = R.id.iv_download;
            // A favorite lens shows the download icon. Otherwise, a lens of type "2" whose image
            // is not in cache shows the VIP icon instead.
            if (photoLensDto.isFavorite()) {
                baseViewHolder.setGone(downloadIconId, false);
            } else {
                baseViewHolder.setGone(downloadIconId, true);
                if (Intrinsics.areEqual(photoLensDto.getLensType(), "2") && !photoLensDto.isLutImgInCache()) {
                    baseViewHolder.setGone(R.id.vip_iv, false);
                }
            }
            int progressBarId = R.id.pb_progress;
            // The progress bar is visible only while the lens reports that it is loading.
            if (photoLensDto.isLoading()) {
                baseViewHolder.setGone(progressBarId, false);
            } else {
                baseViewHolder.setGone(progressBarId, true);
            }
        }
    }

    public FilterFragment() {
        FilterAdapter filterAdapter = new FilterAdapter();
        // The data and both click listeners are set before the field is assigned, so the adapter
        // is complete from construction on.
        filterAdapter.setNewData(this.filterList.getPhotoLensDtos());
        filterAdapter.setOnItemChildClickListener(new ClickDispatcher(filterAdapter, 6, this));
        filterAdapter.setOnItemClickListener(new ItemClickListener(filterAdapter, 3, this));
        this.adapter = filterAdapter;
    }

    /**
     * After notifying the adapter, this logs the item count and the fragment. When exactly eight
     * items are present, it also logs a separator and, for each item, whether its bitmap is still
     * null.
     */
    public final void refreshAdapter() {
        if (this.ready) {
            final FilterAdapter filterAdapter = this.adapter;
            if (filterAdapter != null) {
                filterAdapter.notifyDataSetChanged();
                final class RefreshLogMessage extends Lambda<Object> implements Function0<Object> {
                    public RefreshLogMessage() {
                        super(0);
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        StringBuilder sb2 = new StringBuilder("notifyDataSetChanged-----    ");
                        FilterFragment filterFragment = FilterFragment.this;
                        sb2.append(filterFragment.adapter == null);
                        sb2.append("      ");
                        sb2.append(filterFragment.adapter.getItemCount());
                        sb2.append("        ");
                        sb2.append(filterFragment);
                        return sb2.toString();
                    }
                }
                Logger2.log(new RefreshLogMessage());
                if (filterAdapter.getItemCount() == 8) {
                    Logger2.log(SeparatorLogMessage.instance);
                    Iterator it = filterAdapter.getData().iterator();
                    while (it.hasNext()) {
                        Logger2.log(new NullCheckLogMessage((PhotoLensDto) it.next()));
                    }
                }
            }
        }
    }

    @Override
    public final void initViews() {
        getViewState().backgroundRes = R.color.color_31;
    }

    @Override
    public final void init() {
        final class FragmentLogMessage extends Lambda<Object> implements Function0<Object> {
            public FragmentLogMessage() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                StringBuilder sb2 = new StringBuilder(" FilterFragment  ");
                FilterFragment filterFragment = FilterFragment.this;
                sb2.append(filterFragment.adapter == null);
                sb2.append("      ");
                sb2.append(filterFragment.adapter.getItemCount());
                sb2.append("        ");
                sb2.append(filterFragment);
                return sb2.toString();
            }
        }
        Logger2.log(new FragmentLogMessage());
        RecyclerView rcList = getBinding().rcList;
        // Orientation 0 is horizontal, and the false flag keeps items in normal, non-reversed
        // order.
        rcList.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        getBinding().rcList.setAdapter(this.adapter);
        // The empty view is added only if the adapter has no data when init runs: a full-size text
        // view with a fixed message.
        if (this.adapter.getData().size() == 0) {
            Context requireContext = requireContext();
            TextView textView = new TextView(requireContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            textView.setText("暂无滤镜");
            // Gravity 17 centers the text both horizontally and vertically.
            textView.setGravity(17);
            this.adapter.setEmptyView(textView);
        }
        // ready is set before the delayed task is posted, so refreshes from that task or from load
        // callbacks take effect.
        this.ready = true;
        // new Handler() binds to the calling thread's looper, and the task runs 300 ms later on
        // that thread.
        new Handler().postDelayed(new DelayedRunnable(13, this), 300L);
        getBinding().sbvValue.setSeekBarValueChangeListener(new ViewCallbackAdapter(5, this));
    }
}
