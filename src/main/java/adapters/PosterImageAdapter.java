/*
 * Shows each PosterItem's preview image in a layout_poster_image_15a row. Binding resolves a URL
 * and passes it to the shared ImageLoader at normal priority.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.bumptech.glide.Priority;
import com.milaren.asp.R;
import com.milaren.asp.bean.PosterItem;

import app.image.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class PosterImageAdapter extends BaseQuickAdapter<Object, QuickViewHolder> {
    public PosterImageAdapter() {
        super();
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder viewHolder, int i, Object obj) {
        String previewUrl;
        QuickViewHolder imageViewHolder = viewHolder;
        PosterItem posterItem = (PosterItem) obj;
        // A null item or a null preview falls back to an empty string, so the loader is never
        // given a null URL. previewUrl is assigned inline only when posterItem exists.
        if (posterItem == null || (previewUrl = posterItem.getPreview()) == null) {
            previewUrl = "";
        }
        ImageLoader.loadWithPriority(previewUrl, (ImageView) imageViewHolder.getView(R.id.iv_preview), Priority.NORMAL, -1, -1);
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup recyclerView, int i) {
        // Every position uses this one layout whatever its view type.
        return new QuickViewHolder(R.layout.layout_poster_image_15a, recyclerView);
    }
}
