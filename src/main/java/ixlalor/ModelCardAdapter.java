/*
 * Binds model cards. Each IxlaLorModelItem is either the upload entry or a real model, as
 * CameraController.isUploadEntry decides, and the card's name, visible views, background color and
 * cover image follow from that. Null items are skipped without touching the recycled view.
 */
package ixlalor;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import camera.CameraController;
import com.milaren.asp.R;
import com.milaren.asp.bean.IxlaLorModelItem;
import app.image.ImageLoader;

public final class ModelCardAdapter extends BaseItemAdapter {
    public ModelCardAdapter() {
        super(R.layout.layout_model_card_13f);
    }

    @Override // app.adapter.BaseItemAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        QuickViewHolder imageViewHolder = (QuickViewHolder) holder;
        IxlaLorModelItem ixlaLorModelItem = (IxlaLorModelItem) data;
        if (ixlaLorModelItem == null) {
            return;
        }
        // Computed once and used for visibility, background and image, so every part of a card
        // agrees on its mode.
        boolean isUploadEntry = CameraController.isUploadEntry(ixlaLorModelItem);
        imageViewHolder.setText(R.id.tv_name, CameraController.getDisplayName(ixlaLorModelItem));
        // Visibility is set both ways on every bind so recycled cards do not keep the other mode's
        // views.
        // The upload entry shows its placeholder; a model its cover and the delete mark.
        imageViewHolder.setVisible(R.id.layout_upload_placeholder, isUploadEntry);
        imageViewHolder.setVisible(R.id.iv_cover, !isUploadEntry);
        imageViewHolder.setVisible(R.id.iv_delete, !isUploadEntry);
        ((CardView) imageViewHolder.getView(R.id.cv_cover))
                .setCardBackgroundColor(imageViewHolder.itemView.getContext().getColor(isUploadEntry ? R.color.num_color_upload_entry : android.R.color.white));
        ((TextView) imageViewHolder.getView(R.id.tv_upload)).setTextSize(13.0f);
        // The upload entry clears the cover drawable so that a recycled card does not keep a
        // model's bitmap on its hidden cover view.
        if (isUploadEntry) {
            ((ImageView) imageViewHolder.getView(R.id.iv_cover)).setImageDrawable(null);
            return;
        }
        // Only real models load a remote image, from the URL that CameraController derives for the
        // item.
        ImageLoader.loadImage(CameraController.getImageUrl(ixlaLorModelItem), (ImageView) imageViewHolder.getView(R.id.iv_cover));
    }
}
