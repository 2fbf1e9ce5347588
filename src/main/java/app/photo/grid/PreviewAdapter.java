/*
 * Shows PhotoMixFragment.PhotoItem entries in a BaseQuickAdapter, each cell displaying the item's
 * bitmap; taps on the iv_delete child are reported as child clicks.
 */
package app.photo.grid;

import com.milaren.asp.R;
import fragment.PhotoMixFragment;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PreviewAdapter extends BaseQuickAdapter {
    public PreviewAdapter(List<PhotoMixFragment.PhotoItem> list) {
        super(R.layout.layout_preview_1f3, list);
        addChildClickViewIds(R.id.iv_delete);
    }

    /**
     * Each item is cast to PhotoItem, so the list must hold only that type.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ((ImageView) baseViewHolder.getView(R.id.iv_img)).setImageBitmap(((PhotoMixFragment.PhotoItem) obj).bitmap);
    }
}
