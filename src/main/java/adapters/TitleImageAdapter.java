/*
 * Shows ChildItem entries as a title beside an icon loaded from the item's image URL, in the
 * item_search_main layout.
 */
package adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.ChildItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.image.ImageLoader;

public final class TitleImageAdapter extends BaseQuickAdapter {
    public TitleImageAdapter(ArrayList<ChildItem> arrayList) {
        // The list passed in becomes the adapter's initial data.
        super(R.layout.item_search_main, arrayList);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ChildItem childItem = (ChildItem) obj;
        // Each item must be a non-null ChildItem; the title is set first, then the icon load is
        // handed to ImageLoader.
        Intrinsics.checkNotNullParameter(childItem, "item");
        baseViewHolder.setText(R.id.textViewName, childItem.getTitle());
        ImageLoader.loadImage(childItem.getImg(), (ImageView) baseViewHolder.getView(R.id.imageViewIcon));
    }
}
