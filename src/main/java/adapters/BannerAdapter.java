/*
 * Fills a banner page with the sample picture of a JigsawItem. Each view holder is inflated from
 * layout_banner_154. The picture is loaded at normal priority through the shared ImageLoader.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.bumptech.glide.Priority;
import com.milaren.asp.R;
import com.milaren.asp.bean.JigsawItem;

import app.image.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class BannerAdapter extends BaseQuickAdapter<Object, QuickViewHolder> {
    public BannerAdapter() {
        super();
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder viewHolder, int i, Object obj) {
        String pictureUrl;
        QuickViewHolder imageViewHolder = viewHolder;
        JigsawItem jigsawItem = (JigsawItem) obj;
        // A null item or a null sample picture falls back to an empty string, so the loader always
        // gets a non-null URL. The assignment inside the condition sets pictureUrl only when the
        // item exists.
        if (jigsawItem == null || (pictureUrl = jigsawItem.getSamplePicture()) == null) {
            pictureUrl = "";
        }
        ImageLoader.loadWithPriority(pictureUrl, (ImageView) imageViewHolder.getView(R.id.iv_samplePicture), Priority.NORMAL, -1, -1);
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup recyclerView, int i) {
        // Every view type gets the same layout, because the position and type argument is ignored.
        return new QuickViewHolder(R.layout.layout_banner_154, recyclerView);
    }
}
