/*
 * Shows media items in a selectable grid and keeps the selection in selectedMedia, capped at
 * maxSelectNum. Binding marks an item selected when an entry with the same id is in that list,
 * loads its thumbnail, shows a duration for media type 2, and wires the check view to a debounced
 * ClickHandler and the whole item to ItemClickListener. Both can end in toggleSelection, which
 * edits the list, redraws the check state and reports the list to listener.
 */
package album;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;

import java.util.ArrayList;
import java.util.Iterator;

import album2.AlbumModel;
import album3.ImageItem;
import android.view.animation.AnimationUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import kotlin.collections.CollectionsKt;

public final class ImageGridAdapter extends BaseQuickAdapter {
    /**
     * Starts as an empty list of the adapter's own; after setImages it is the same list object as
     * AlbumModel.instance.images, so selections made here change that list too.
     */
    public ArrayList<ImageItem> selectedMedia;
    public final int maxSelectNum;
    /**
     * When set, item taps report a removal position instead of toggling selection, as
     * ItemClickListener shows; check taps still toggle.
     */
    public Listener listener;

    public interface Listener {
        void onItemRemoved(int position);

        void onSelectionChanged(ArrayList<ImageItem> selectedMedia);
    }

    public ImageGridAdapter(int maxSelectNum) {
        super();
        this.maxSelectNum = maxSelectNum;
        this.selectedMedia = new ArrayList<>();
    }

    public final void setImages(ArrayList<ImageItem> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        // The grid gets its own mutable copy of images, while the selection list is swapped for
        // the shared model one, dropping any earlier selection held here.
        submitList(CollectionsKt.toMutableList((java.util.Collection) images));
        this.selectedMedia = AlbumModel.instance.images;
    }

    @Override
    protected final void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item) {
        ImageItem localMedia = (ImageItem) item;
        if (localMedia != null) {
            QuickViewHolder imageViewHolder = (QuickViewHolder) holder;
            localMedia.setPosition(imageViewHolder.getPosition());
            boolean isSelected = false;
            // Selection is matched by id, not by object identity, in a linear scan on every bind.
            Iterator<ImageItem> it = this.selectedMedia.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (Intrinsics.areEqual(it.next().getId(), localMedia.getId())) {
                        isSelected = true;
                        break;
                    }
                } else {
                    isSelected = false;
                    break;
                }
            }
            updateCheckState(imageViewHolder, isSelected, false);
            // Glide decodes the thumbnail from the path, a still image or a video frame alike.
            ImageView pictureView = (ImageView) imageViewHolder.getView(R.id.iv_picture);
            Glide.with(pictureView).load(localMedia.getPath()).into(pictureView);
            if (localMedia.getMediaType() == 2) {
                imageViewHolder.getView(R.id.rl_duration).setVisibility(View.VISIBLE);
                TextView tvDuration = (TextView) imageViewHolder.getView(R.id.tv_duration);
                long videoDuration = localMedia.getDuration();
                // Example: 3,725,000 ms gives hours 1, minutes 2, seconds 5, shown as 1:2 5;
                // fields are not zero-padded and whole days are dropped by the modulo.
                long hours = (videoDuration % 86400000) / 3600000;
                long minutes = (videoDuration % 3600000) / 60000;
                tvDuration.setText("时长: " + hours + ":" + minutes + " " + ((videoDuration % 60000) / 1000));
            } else {
                imageViewHolder.getView(R.id.rl_duration).setVisibility(View.GONE);
            }
            int position = imageViewHolder.getPosition();
            imageViewHolder.getView(R.id.check).setOnClickListener(new ClickHandler(0, this, imageViewHolder, localMedia));
            imageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, localMedia, position, imageViewHolder));
        }
    }

    public final void toggleSelection(QuickViewHolder holder, ImageItem localMedia) {
        int i;
        // Current state is read from the check view rather than the list, so the view must match
        // selectedMedia, which binding and updateCheckState keep in step.
        boolean isSelected = ((ImageView) holder.getView(R.id.check)).isSelected();
        // The cap only blocks adding: with maxSelectNum 9 and nine selected, tapping an unselected
        // item shows the toast and changes nothing, while deselecting still works.
        if (selectedMedia.size() >= maxSelectNum && !isSelected) {
            String maxNumStr = getContext().getString(R.string.picture_message_max_num, maxSelectNum);
            Toast.makeText(getContext(), maxNumStr, Toast.LENGTH_LONG).show();
            return;
        }

        if (isSelected) {
            Iterator<ImageItem> it = selectedMedia.iterator();
            while (true) {
                if (it.hasNext()) {
                    ImageItem item = it.next();
                    if (Intrinsics.areEqual(item.getId(), localMedia.getId())) {
                        // Removes the first entry with a matching id; the break below leaves the
                        // loop at once, so the iterator is never advanced over the changed list.
                        selectedMedia.remove(item);
                        int size = selectedMedia.size();
                        for (i = 0; i < size; i++) {
                            selectedMedia.get(i);
                        }
                        break;
                    }
                } else {
                    break;
                }
            }
        } else {
            // Added without an id check, relying on the check view showing the item unselected.
            selectedMedia.add(localMedia);
        }

        updateCheckState(holder, !isSelected, true);

        Listener listener = this.listener;
        if (listener != null) {
            listener.onSelectionChanged(selectedMedia);
        }
    }

    /**
     * Selected items get the image_overlay2 tint and others image_overlay, both with SRC_ATOP; the
     * pop-in animation runs only when animate is true and the item becomes selected, so binds
     * redraw state without it.
     */
    public final void updateCheckState(QuickViewHolder holder, boolean isSelected, boolean animate) {
        ((ImageView) holder.getView(R.id.check)).setSelected(isSelected);
        if (isSelected) {
            if (animate) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
                ((ImageView) holder.getView(R.id.check)).startAnimation(animation);
            }
            ((ImageView) holder.getView(R.id.iv_picture)).setColorFilter(ContextCompat.getColor(getContext(), R.color.image_overlay2), PorterDuff.Mode.SRC_ATOP);
        } else {
            ((ImageView) holder.getView(R.id.iv_picture)).setColorFilter(ContextCompat.getColor(getContext(), R.color.image_overlay), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected final RecyclerView.ViewHolder onCreateViewHolder(Context context, android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new QuickViewHolder(R.layout.picture_image_grid_item, parent);
    }
}
