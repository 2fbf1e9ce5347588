package adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import a3.ViewHolderCreator;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.bumptech.glide.Priority;
import com.milaren.asp.bean.JigsawItem;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Shows one JigsawItem sample picture per page.
 */
public final class BannerAdapter extends BaseQuickAdapter {
    public BannerAdapter() {
        super(0);
    }

    @Override
    public final void convert(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        String str;
        QuickViewHolder imageViewHolder = (QuickViewHolder) viewHolder;
        JigsawItem jigsawItem = (JigsawItem) obj;
        // A null item or null picture falls back to an empty string, so the load call never
        // receives null.
        if (jigsawItem == null || (str = jigsawItem.getSamplePicture()) == null) {
            str = "";
        }
        ImageLoader.loadWithPriority(str, (ImageView) imageViewHolder.getView(2131231445), Priority.NORMAL, -1, -1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, RecyclerView recyclerView, int i) {
        return ViewHolderCreator.create(recyclerView, "parent", recyclerView, 2131427668);
    }
}
