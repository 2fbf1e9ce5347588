/*
 * Binds one row of the effects grid, which is a group header when item.template is null and a
 * template tile otherwise. The row layout holds both parts, and binding hides the part not used.
 * Tiles load the preview with Glide when one exists and otherwise show an indeterminate progress
 * bar.
 */
package com.milaren.asp.ui.solvoRia;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milaren.asp.R;
import com.milaren.asp.bean.SubjectsItem;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class EffectItemAdapter extends BaseItemAdapter<SolvoRiaMoreEffectActivity.EffectItem> {
    @Override
    protected final void onBindViewHolder(QuickViewHolder holder, int position, SolvoRiaMoreEffectActivity.EffectItem obj) {
        QuickViewHolder viewHolder = (QuickViewHolder) holder;
        SolvoRiaMoreEffectActivity.EffectItem item = (SolvoRiaMoreEffectActivity.EffectItem) obj;
        if (item != null) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_preview);
            // Clearing first cancels any Glide load still pending for this recycled view, so an
            // image requested for an earlier item cannot land in this row.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);

            SubjectsItem template = item.template;
            boolean isHeader = template == null;

            if (isHeader) {
                viewHolder.setText(R.id.tv_group_title, item.title);
                viewHolder.setGone(R.id.tv_group_title, false);
                viewHolder.setGone(R.id.cv_effect, true);
            } else {
                viewHolder.setGone(R.id.tv_group_title, true);
                viewHolder.setGone(R.id.cv_effect, false);
                // The name label is hidden for every tile.
                viewHolder.setGone(R.id.tv_name, true);
                // The loading bar is gone exactly when a preview exists, so it shows only while
                // item.preview is null.
                viewHolder.setGone(R.id.pb_loading, item.preview != null);

                if (item.preview != null) {
                    Glide.with(imageView).load(item.preview).into(imageView);
                } else {
                    imageView.setImageDrawable(null);
                    ((ProgressBar) viewHolder.getView(R.id.pb_loading)).setIndeterminate(true);
                }
            }
        }
    }

    public EffectItemAdapter() {
        super(R.layout.layout_effect_item_165);
    }
}
