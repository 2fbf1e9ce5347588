/*
 * Shows a preview for each SubjectsItem in a layout_bitmap_image_155 row. A bitmap already held by
 * the item takes priority over its cover URL.
 */
package adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.milaren.asp.R;
import com.milaren.asp.bean.SubjectsItem;

import app.adapter.BaseItemAdapter;

import app.image.ImageLoader;

public final class BitmapImageAdapter extends BaseItemAdapter<Object> {
    /**
     * Not read anywhere in this class; bind only looks at the bitmap stored on each item.
     */
    public Bitmap bitmap;

    public BitmapImageAdapter() {
        super(R.layout.layout_bitmap_image_155);
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder viewHolder, int i, Object obj) {
        QuickViewHolder imageViewHolder = viewHolder;
        SubjectsItem subjectsItem = (SubjectsItem) obj;
        // A null item leaves the row's view as it was, with no image set or cleared.
        if (subjectsItem != null) {
            ImageView imageView = (ImageView) imageViewHolder.getView(R.id.iv_preview);
            // With no bitmap on the item, the cover URL goes to the ImageLoader. Otherwise the
            // bitmap is set directly and centred to fit, and no network load happens.
            if (subjectsItem.getBitmap() == null) {
                ImageLoader.loadImage(subjectsItem.getCoverUrl(), imageView);
            } else {
                imageView.setImageBitmap(subjectsItem.getBitmap());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }
}
