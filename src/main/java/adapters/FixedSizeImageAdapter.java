/*
 * Renders SubjectsItem cards with a cover, a name and an optional title. It also sizes each card's
 * width at bind time. An item with no id becomes a square "custom" tile using a built-in frame
 * icon. Any other item reads title, width and height from its resVal JSON through JsonUtil. Width
 * then comes either from the item's own aspect ratio or, in fixed-size mode, from the card height.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.milaren.asp.R;
import com.milaren.asp.bean.SubjectsItem;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import app.screen.ResourceUtils;

import json.JsonUtil;

import app.image.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class FixedSizeImageAdapter extends BaseQuickAdapter<Object, QuickViewHolder> {
    /**
     * If true, every regular card is made square by copying its layout height into its width. If
     * false, the width follows the item's width/height values at the x200 height.
     */
    public final boolean fixedSize;

    public FixedSizeImageAdapter() {
        // The no-argument form uses aspect-ratio sizing.
        this(false);
    }

    public FixedSizeImageAdapter(boolean fixedSize) {
        super();
        this.fixedSize = fixedSize;
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder viewHolder, int i, Object obj) {
        QuickViewHolder imageViewHolder = viewHolder;
        SubjectsItem subjectsItem = (SubjectsItem) obj;
        if (subjectsItem != null) {
            String id = subjectsItem.getId();
            // A null or empty id marks the custom entry, which gets a fixed label, the frame icon,
            // a square card and a visible title view. It returns early so the cover load and the
            // JSON sizing below never run for it.
            if (id == null || id.length() == 0) {
                imageViewHolder.setText(R.id.tv_name, "自定义");
                imageViewHolder.setImageResource(R.id.iv_coverUrl, R.mipmap.ic_design_studio_frame);
                ViewGroup.LayoutParams layoutParams = imageViewHolder.itemView.getLayoutParams();
                layoutParams.width = layoutParams.height;
                imageViewHolder.itemView.setLayoutParams(layoutParams);
                imageViewHolder.setVisible(R.id.tv_title, true);
                return;
            }
            // Regular cards hide the title view, but the title text is still set below from
            // resVal.
            imageViewHolder.setVisible(R.id.tv_title, false);
            ImageLoader.loadImage(subjectsItem.getCoverUrl(), (ImageView) imageViewHolder.getView(R.id.iv_coverUrl));
            imageViewHolder.setText(R.id.tv_name, subjectsItem.getName());
            // If "title" is missing from resVal, the text is set to null.
            JsonElement titleJson = JsonUtil.getValue(subjectsItem.getResVal(), "title");
            Integer heightValue = null;
            imageViewHolder.setText(R.id.tv_title, titleJson != null ? titleJson.getAsString() : null);
            ViewGroup.LayoutParams layoutParams = imageViewHolder.itemView.getLayoutParams();
            int width;
            if (!this.fixedSize) {
                JsonElement widthJson = JsonUtil.getValue(subjectsItem.getResVal(), "width");
                Integer widthValue;
                if (widthJson != null) {
                    widthValue = widthJson.getAsInt();
                } else {
                    widthValue = null;
                }
                JsonElement heightJson = JsonUtil.getValue(subjectsItem.getResVal(), "height");
                if (heightJson != null) {
                    heightValue = heightJson.getAsInt();
                }
                // Scale the item width so the image keeps its aspect ratio at the fixed item height
                float appDimension = ResourceUtils.getAppDimension(R.dimen.x200);
                // A missing "height" or "width" key leaves its value null, and this check or the
                // one below throws instead of sizing the card.
                Intrinsics.checkNotNull(heightValue);
                // Float division keeps the fraction. For example, if x200 resolves to 200 px and
                // the item is 400 wide by 800 high, scale = 200 / 800 = 0.25 and the width becomes
                // (int)(0.25 × 400) = 100. A height of 0 gives an infinite scale.
                float scale = appDimension / heightValue.intValue();
                Intrinsics.checkNotNull(widthValue);
                // The cast truncates toward zero; a float result of 99.9 becomes 99.
                width = (int) (scale * widthValue.intValue());
            } else {
                // Fixed-size mode ignores resVal and makes the card square from its current layout
                // height.
                width = layoutParams.height;
            }
            layoutParams.width = width;
            imageViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup recyclerView, int i) {
        return new QuickViewHolder(R.layout.layout_fixed_size_image_157, recyclerView);
    }
}
