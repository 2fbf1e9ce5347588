/*
 * Shows a LocationInfo entry as two text lines, a title and a detail, in a list that supports
 * load-more paging.
 */
package adapters;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.LocationInfo;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class SimpleTextAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public SimpleTextAdapter() {
        super(R.layout.layout_simple_text_172);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        LocationInfo locationInfo = (LocationInfo) obj;
        // The item must be a LocationInfo and non-null; a null item fails the check before any
        // text is set.
        Intrinsics.checkNotNullParameter(locationInfo, "item");
        baseViewHolder.setText(R.id.location_title, locationInfo.getLocationTitle());
        baseViewHolder.setText(R.id.location_detail, locationInfo.getLocationDetail());
    }
}
