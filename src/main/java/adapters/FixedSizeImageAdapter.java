package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.milaren.asp.bean.SubjectsItem;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import app.screen.ResourceUtils;

import json.JsonUtil;

import app.image.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Cover cells whose width follows the image aspect ratio, or squares when fixedSize is true.
 */
public final class FixedSizeImageAdapter extends BaseQuickAdapter<Object, QuickViewHolder> {
    public final boolean fixedSize;

    public FixedSizeImageAdapter() {
        this(false);
    }

    public FixedSizeImageAdapter(boolean z) {
        super();
        this.fixedSize = z;
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder viewHolder, int i, Object obj) {
        QuickViewHolder imageViewHolder = (QuickViewHolder) viewHolder;
        SubjectsItem subjectsItem = (SubjectsItem) obj;
        if (subjectsItem != null) {
            String id = subjectsItem.getId();
            // A null or empty id marks the custom entry: fixed label, built-in icon and a square
            // cell.
            if (id == null || id.length() == 0) {
                imageViewHolder.setText(2131232481, "自定义");
                imageViewHolder.setImageResource(2131231334, 2131493124);
                ViewGroup.LayoutParams layoutParams2 = imageViewHolder.itemView.getLayoutParams();
                // Width copies height to make the cell square.
                layoutParams2.width = layoutParams2.height;
                imageViewHolder.itemView.setLayoutParams(layoutParams2);
                imageViewHolder.setVisible(2131232656, true);
                // Returning early skips the text and width logic for real items.
                return;
            }
            imageViewHolder.setVisible(2131232656, false);
            ImageLoader.loadImage(subjectsItem.getCoverUrl(), (ImageView) imageViewHolder.getView(2131231334));
            imageViewHolder.setText(2131232481, subjectsItem.getName());
            // Title, width and height are read from the JSON in resVal.
            JsonElement parseResponse = JsonUtil.getValue(subjectsItem.getResVal(), "title");
            Integer heightValue = null;
            imageViewHolder.setText(2131232656, parseResponse != null ? parseResponse.getAsString() : null);
            ViewGroup.LayoutParams layoutParams = imageViewHolder.itemView.getLayoutParams();
            int width;
            if (!this.fixedSize) {
                JsonElement parseResponse2 = JsonUtil.getValue(subjectsItem.getResVal(), "width");
                Integer widthValue;
                if (parseResponse2 != null) {
                    widthValue = parseResponse2.getAsInt();
                } else {
                    widthValue = null;
                }
                JsonElement parseResponse3 = JsonUtil.getValue(subjectsItem.getResVal(), "height");
                if (parseResponse3 != null) {
                    heightValue = parseResponse3.getAsInt();
                }
                // Scale the item width so the image keeps its aspect ratio at the fixed item height
                float appDimension = ResourceUtils.getAppDimension(2131100134);
                // Missing width or height in resVal fails these checks and throws.
                Intrinsics.checkNotNull(heightValue);
                // Example: item height 100, image 400x200 gives scale 0.5 and width 200.
                float scale = appDimension / heightValue.intValue();
                Intrinsics.checkNotNull(widthValue);
                width = (int) (scale * widthValue.intValue());
            } else {
                // Fixed mode makes every cell square.
                width = layoutParams.height;
            }
            layoutParams.width = width;
            imageViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup recyclerView, int i) {
        return new QuickViewHolder(2131427671, recyclerView);
    }
}
