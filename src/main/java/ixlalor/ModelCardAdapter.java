package ixlalor;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import camera.CameraController;
import com.milaren.asp.bean.IxlaLorModelItem;
import app.image.ImageLoader;

/**
 * Model card list in which an upload entry shows an upload placeholder instead of an image.
 */
public final class ModelCardAdapter extends BaseItemAdapter {
    public ModelCardAdapter() {
        super(2131427647);
    }

    @Override // app.adapter.BaseItemAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        QuickViewHolder imageViewHolder = (QuickViewHolder) holder;
        IxlaLorModelItem ixlaLorModelItem = (IxlaLorModelItem) data;
        if (ixlaLorModelItem == null) {
            return;
        }
        boolean isUploadEntry = CameraController.isUploadEntry(ixlaLorModelItem);
        imageViewHolder.setText(2131232481, CameraController.getDisplayName(ixlaLorModelItem));
        // Visibility is set both ways on every bind so recycled cards do not keep the other mode's
        // views.
        // The upload entry shows its placeholder; a model its cover and the delete mark.
        imageViewHolder.setVisible(2131231519, isUploadEntry);
        imageViewHolder.setVisible(2131231333, !isUploadEntry);
        imageViewHolder.setVisible(2131231337, !isUploadEntry);
        ((CardView) imageViewHolder.getView(2131230999))
                .setCardBackgroundColor(imageViewHolder.itemView.getContext().getColor(isUploadEntry ? 2131034416 : android.R.color.white));
        ((TextView) imageViewHolder.getView(2131232685)).setTextSize(13.0f);
        if (isUploadEntry) {
            ((ImageView) imageViewHolder.getView(2131231333)).setImageDrawable(null);
            return;
        }
        ImageLoader.loadImage(CameraController.getImageUrl(ixlaLorModelItem), (ImageView) imageViewHolder.getView(2131231333));
    }
}
