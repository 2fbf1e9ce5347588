/*
 * Shows a grid of bitmaps held in ImageItem entries. Each bitmap is loaded into the row's image
 * view through Glide and captioned with a running number.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milaren.asp.R;

import app.adapter.BaseItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class ImageGridAdapter extends BaseItemAdapter<Object> {

    public ImageGridAdapter() {
        super(R.layout.layout_image_grid_16f);
    }


    @Override
    protected final void onBindViewHolder(final QuickViewHolder viewHolder, final int i, final Object o) {
        final QuickViewHolder imageViewHolder = (QuickViewHolder) viewHolder;
        final ImageItem imageView2 = (ImageItem) o;
        final ImageView imageView3 = (ImageView) imageViewHolder.getView(R.id.iv);
        Glide.with(imageView3).load(imageView2 != null ? imageView2.path : null).into(imageView3);
        // The caption number is the holder position plus one, so the first row reads "效果1" and the
        // third reads "效果3".
        imageViewHolder.setText(R.id.tv_title, "效果" + (imageViewHolder.getPosition() + 1));
    }
}
