/*
 * Shows watermarks in a three-column paged grid whose data comes from WatermarkListPresenter. Taps
 * and long presses on a cell are handed to separate handler classes. A chosen watermark path,
 * returned by another activity, is sent to selectListener through ActivityResultHandler.
 */
package fragment;

import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.ui.ItemActionListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.photo.callback.ResponseCallback;
import app.release.ItemClickHandler2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentWatermarkListBinding;
import com.milaren.asp.response.WatermarkInfo;
import app.format2.ActivityUtil;
import app.image.ImageLoader;
import com.chad.library.adapter.base.module.LoadMoreModule;
import recycler.ListFragmentBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WatermarkListFragment extends ListFragmentBase<WatermarkListPresenter, FragmentWatermarkListBinding> {
    /**
     * Receives the picked watermark path wrapped in a WatermarkInfo. It may be null, in which case
     * results are dropped.
     */
    public ResponseCallback selectListener;
    public final WatermarkListFragment.WatermarkAdapter adapter;

    public WatermarkListFragment() {
        // The adapter is built in the constructor, so the click handlers are in place before any
        // view or data exists.
        WatermarkAdapter watermarkAdapter = new WatermarkAdapter();
        watermarkAdapter.setOnItemClickListener(new ItemClickHandler2(this, 2, watermarkAdapter));
        watermarkAdapter.setOnItemLongClickListener(new ItemActionListener(watermarkAdapter, 6, this));
        this.adapter = watermarkAdapter;
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        // Three columns per row.
        return new GridLayoutManager(this.getActivity(), 3);
    }

    @Override
    public final void initView() {
        // The list model is attached as the load-more listener before the first fetch starts.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(this.listModel);
        this.getViewModel().fetchWatermarks();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_watermark_list;
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public static final class WatermarkAdapter extends BaseQuickAdapter<WatermarkInfo, BaseViewHolder> implements LoadMoreModule {
        @Override
        public final void convert(BaseViewHolder holder, WatermarkInfo item) {
            WatermarkInfo info = item;
            if (ActivityUtil.isBlankOrNull(info.getImageUrl())) {
                ((ImageView) holder.getView(R.id.iv_watermark)).setImageResource(R.mipmap.ic_album_select);
            } else {
                ImageLoader.loadImage(info.getImageUrl(), (ImageView) holder.getView(R.id.iv_watermark));
            }

        }

        public WatermarkAdapter() {
            super(R.layout.layout_watermark_list_1b3);
        }
    }

    /**
     * A one-argument Kotlin function, hence super(1), that handles an ActivityResult and always
     * returns Unit.
     */
    public static final class ActivityResultHandler extends Lambda implements Function1 {
        public final WatermarkListFragment fragment;

        @Override
        public final Object invoke(Object it) {
            ActivityResult result = (ActivityResult) it;
            Intent data = result.getData();
            // A missing Intent or a missing "path" extra ends the call without notifying anyone.
            String path = data != null ? data.getStringExtra("path") : null;
            if (path != null) {
                WatermarkInfo watermarkInfo = new WatermarkInfo("", path, "");
                ResponseCallback listener = this.fragment.selectListener;
                if (listener != null) {
                    listener.onResponse(watermarkInfo);
                }
            }

            return Unit.INSTANCE;
        }

        public ActivityResultHandler(WatermarkListFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }
}
