/*
 * Binds IxlaLorModelItem entries into the same item_lighting_goods card as the other lighting
 * adapter, with identical steps. For each non-null item it writes the name, shows four views,
 * hides the state icon, paints the card white, sizes the title text to 15 and loads the effective
 * cover URL into good_copy.
 */
package ixlalor;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import app.image.ImageLoader;
import com.milaren.asp.R;
import com.milaren.asp.bean.IxlaLorModelItem;

public final class ItemCardCopyAdapter extends BaseItemAdapter {
    public ItemCardCopyAdapter() {
        super(R.layout.item_lighting_goods);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object obj) {
        QuickViewHolder imageViewHolder = (QuickViewHolder) viewHolder;
        IxlaLorModelItem ixlaLorModelItem = (IxlaLorModelItem) obj;
        // Null items are skipped entirely, so a recycled holder keeps the name, icon and cover of
        // its earlier item.
        if (ixlaLorModelItem != null) {
            imageViewHolder.setText(R.id.sub_title, ixlaLorModelItem.getName());
            imageViewHolder.setVisible(R.id.tv_reserve, true);
            imageViewHolder.setVisible(R.id.sub_title_v, true);
            imageViewHolder.setVisible(R.id.good_copy, true);
            // The state icon is hidden, yet its resource is still set below, so showing it later
            // needs no rebind.
            imageViewHolder.setVisible(R.id.is_buy, false);
            // Each visibility is set on every bind, so reused holders do not carry over flags from
            // another position.
            imageViewHolder.setVisible(R.id.good_type, true);
            ((CardView) imageViewHolder.getView(R.id.small_flash_h_card)).setCardBackgroundColor(imageViewHolder.itemView.getContext().getColor(android.R.color.white));
            ((TextView) imageViewHolder.getView(R.id.titleText)).setTextSize(15.0f);
            ((ImageView) imageViewHolder.getView(R.id.is_buy)).setImageResource(ixlaLorModelItem.getIsFavorite() == 1 ? R.mipmap.lighting_point_checked : R.mipmap.lighting_point_normal_new);
            // The cover fills the card.
            ImageLoader.loadImage(ixlaLorModelItem.getEffectiveCoverUrl(), (ImageView) imageViewHolder.getView(R.id.good_copy));
        }
    }
}
