/*
 * Binds filter entries (PhotoLensDto) into rows that show a thumbnail, a name and status marks.
 * filterKey names the currently applied filter, and the row whose id equals it shows the selection
 * line. Each bind first hides the progress and download views, then reveals only the marks the
 * item's flags call for, so recycled rows do not keep an earlier item's state.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.response.PhotoLensDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

/**
 * 滤镜类别列表
 * <p>
 * className: FilterListAdapter <br/>
 * packageName: app.ui.adapter <br/>
 */
public final class FilterListAdapter extends BaseQuickAdapter {

    public FilterListAdapter() {
        super(R.layout.item_filter_list);
        Logger2.e(null, null, FilterLabelSupplier.INSTANCE, 3);
    }

    public String filterKey;

    public final void setFilterKey(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.filterKey = s;
    }

    {
        // Runs before the constructor body, so filterKey is empty rather than null until
        // setFilterKey is first called.
        filterKey = "";
    }


    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final Object o) {
        final PhotoLensDto menuFilter = (PhotoLensDto) o;
        Intrinsics.checkNotNullParameter(menuFilter, "item");
        final ImageView iv_effect = (ImageView) baseViewHolder.getView(R.id.iv_effect);
        final Context context = getContext();
        Glide.with(context).load(menuFilter.getEffThumbnail()).priority(Priority.NORMAL).apply(ImageLoader.defaultOptions(0, 3)).into(iv_effect);
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(menuFilter.getLensName());
        if (Intrinsics.areEqual(filterKey, menuFilter.getId())) {
            baseViewHolder.setGone(R.id.select_line, false);
        } else {
            baseViewHolder.setGone(R.id.select_line, true);
        }
        baseViewHolder.setGone(R.id.pb_load, true);
        baseViewHolder.setGone(R.id.iv_down, true);
        if (menuFilter.isFavorite()) {
            baseViewHolder.setGone(R.id.tv_mark, false);
        } else {
            baseViewHolder.setGone(R.id.tv_mark, true);
            // The download icon appears only for non-favorite items whose lens type is "2" and
            // whose LUT image is not yet cached. Favorites show the mark instead.
            if (Intrinsics.areEqual(menuFilter.getLensType(), "2")) {
                if (!menuFilter.isLutImgInCache()) {
                    baseViewHolder.setGone(R.id.iv_down, false);
                }
            }
        }
        if (menuFilter.isLoading()) {
            baseViewHolder.setGone(R.id.view_dot_loading, false);
        } else {
            baseViewHolder.setGone(R.id.view_dot_loading, true);
        }
    }

}
