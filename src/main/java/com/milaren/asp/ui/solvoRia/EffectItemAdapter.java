package com.milaren.asp.ui.solvoRia;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milaren.asp.bean.SubjectsItem;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class EffectItemAdapter extends BaseItemAdapter<SolvoRiaMoreEffectActivity.EffectItem> {
    @Override
    protected final void onBindViewHolder(QuickViewHolder holder, int position, SolvoRiaMoreEffectActivity.EffectItem obj) {
        QuickViewHolder viewHolder = (QuickViewHolder) holder;
        SolvoRiaMoreEffectActivity.EffectItem item = (SolvoRiaMoreEffectActivity.EffectItem) obj;
        if (item != null) {
            ImageView imageView = (ImageView) viewHolder.getView(2131231417);
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);

            SubjectsItem template = item.template;
            boolean isHeader = template == null;

            if (isHeader) {
                viewHolder.setText(2131232416, item.title);
                viewHolder.setGone(2131232416, false);
                viewHolder.setGone(2131231000, true);
            } else {
                viewHolder.setGone(2131232416, true);
                viewHolder.setGone(2131231000, false);
                viewHolder.setGone(2131232481, true);
                viewHolder.setGone(2131231870, item.preview != null);

                if (item.preview != null) {
                    Glide.with(imageView).load(item.preview).into(imageView);
                } else {
                    imageView.setImageDrawable(null);
                    ((ProgressBar) viewHolder.getView(2131231870)).setIndeterminate(true);
                }
            }
        }
    }

    public EffectItemAdapter() {
        super(2131427685);
    }
}
