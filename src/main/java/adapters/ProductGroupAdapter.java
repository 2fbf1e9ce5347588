/*
 * Lists ProductCompilation cards, each with a cover title, a duration and a horizontal strip of
 * cover thumbnails. Each bind builds a new ProductImageAdapter for the strip. That strip adapter
 * overlays the compilation's topic count on its last thumbnail. The strip's RecyclerView gets a
 * GroupTabProvider decoration once, and its item clicks go to a FilterClickListener built with
 * this outer adapter and the bound compilation.
 */
package adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.ProductCompilation;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.filter.ui.FilterClickListener;

import app.image.ImageLoader;

public final class ProductGroupAdapter extends BaseQuickAdapter {

    /**
     * Binds thumbnail URLs for one compilation. count is the topic count shown on the end overlay,
     * not the number of thumbnails in the strip.
     */
    public final class ProductImageAdapter extends BaseQuickAdapter {
        public final int count;

        public ProductImageAdapter(int count) {
            super(R.layout.layout_product_group_14d);
            this.count = count;
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object obj) {
            String imageUrl = (String) obj;
            Intrinsics.checkNotNullParameter(imageUrl, "item");
            // Each thumbnail URL is loaded at normal priority; the item must be a non-null String.
            ImageLoader.loadWithPriority(imageUrl, (ImageView) baseViewHolder.getView(R.id.iv_img), Priority.NORMAL, -1, -1);
            // The last thumbnail shows the total count
            if (baseViewHolder.getPosition() == getItemCount() - 1) {
                // For example, with three cover images and a topic count of 12, position 2 shows
                // the overlay with "12" and positions 0 and 1 hide it.
                baseViewHolder.setVisible(R.id.ly_end_img, true);
                baseViewHolder.setText(R.id.tv_img_num, String.valueOf(this.count));
            } else {
                baseViewHolder.setVisible(R.id.ly_end_img, false);
            }
        }
    }

    public ProductGroupAdapter() {
        super(R.layout.layout_product_group_15e);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ProductCompilation productCompilation = (ProductCompilation) obj;
        Intrinsics.checkNotNullParameter(productCompilation, "item");
        baseViewHolder.setText(R.id.tv_cover_title, productCompilation.getCoverTitle());
        baseViewHolder.setText(R.id.tv_duration, productCompilation.getCoverDuration());
        // The topic count is handed to the strip adapter, so the overlay number can differ from
        // the thumbnail count.
        int topicCount = productCompilation.getTopicCount();

        ProductImageAdapter productImageAdapter = new ProductImageAdapter(topicCount);
        // The compilation's cover image list becomes the new strip adapter's data set.
        productImageAdapter.setNewInstance(productCompilation.getCoverImages());

        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rc_list);
        recyclerView.setAdapter(productImageAdapter);
        // An orientation of 0 is LinearLayoutManager.HORIZONTAL, not reversed. The manager is
        // replaced on every bind along with the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // The decoration is added only once per RecyclerView, so rebinds reuse it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GroupTabProvider(this));
        }
        // Thumbnail taps go to a listener built with mode 3 and the compilation bound to this row.
        productImageAdapter.setOnItemClickListener(new FilterClickListener(this, 3, productCompilation));
    }
}
