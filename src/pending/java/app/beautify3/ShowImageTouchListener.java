/*
 * Touch listener on the result screen that swaps the big image of the selected thumbnail while a
 * finger is down. On press it sets the big image adapter's mutableCopy and shows a copy of the
 * selected result's resultBitmap in rcBigImg's holder at that position. On release it clears
 * mutableCopy, shows a copy of destBitmap and calls performClick. The thumbnail adapter's
 * selectedPosition links the two adapters, because it picks both the big image holder and the
 * result item.
 */
package app.beautify3;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.milaren.asp.databinding.ActivityShowOneKeyBeautifyImage8Binding;
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity;

import kotlin.jvm.internal.Intrinsics;

import app.beautify2.OneKeyBeautifyFilterManager;

public final class ShowImageTouchListener implements View.OnTouchListener {
    public final ShowOneKeyBeautifyImage8Activity activity;

    public ShowImageTouchListener(ShowOneKeyBeautifyImage8Activity showOneKeyBeautifyImage8Activity) {
        this.activity = showOneKeyBeautifyImage8Activity;
    }

    // While pressed the big image shows one bitmap of the selected result, on release the other
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = ShowOneKeyBeautifyImage8Activity.DEFAULT_INDEX;
        ShowOneKeyBeautifyImage8Activity currentActivity = activity;
        Intrinsics.checkNotNullParameter(currentActivity, "this$0");
        int action = event.getAction();
        QuickViewHolder imageViewHolder = null;
        ShowOneKeyBeautifyImage8Activity.BigImageAdapter bigImageAdapter = currentActivity.bigImageAdapter;
        ShowOneKeyBeautifyImage8Activity.ThumbnailAdapter thumbnailAdapter = currentActivity.thumbnailAdapter;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and cancels take neither branch. A
        // cancelled press therefore leaves resultBitmap shown and mutableCopy true.
        if (action == 0) {
            bigImageAdapter.mutableCopy = true;
            // The holder is null when no item is laid out at that position, and then only the
            // adapter flag changes.
            RecyclerView.ViewHolder viewHolder = ((ActivityShowOneKeyBeautifyImage8Binding) currentActivity.getBinding()).rcBigImg.findViewHolderForAdapterPosition(thumbnailAdapter.selectedPosition);
            if (viewHolder != null) {
                if (viewHolder instanceof QuickViewHolder) {
                    imageViewHolder = (QuickViewHolder) viewHolder;
                }
                if (imageViewHolder != null) {
                    ImageView imageView = (ImageView) imageViewHolder.getView(2131231413);
                    OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult result = (OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult) thumbnailAdapter.getItem(thumbnailAdapter.selectedPosition);
                    // When the adapter has no item at the selected position, the image is left as
                    // it was.
                    if (result != null) {
                        Bitmap bitmap = result.resultBitmap;
                        // A copy with the same config and mutability is shown, so the view gets a
                        // new object rather than the stored bitmap.
                        imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
                    }
                }
            }
        } else if (action == 1) {
            bigImageAdapter.mutableCopy = false;
            RecyclerView.ViewHolder viewHolder2 = ((ActivityShowOneKeyBeautifyImage8Binding) currentActivity.getBinding()).rcBigImg.findViewHolderForAdapterPosition(thumbnailAdapter.selectedPosition);
            if (viewHolder2 != null) {
                if (viewHolder2 instanceof QuickViewHolder) {
                    imageViewHolder = (QuickViewHolder) viewHolder2;
                }
                if (imageViewHolder != null) {
                    ImageView imageView2 = (ImageView) imageViewHolder.getView(2131231413);
                    OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult result2 = (OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult) thumbnailAdapter.getItem(thumbnailAdapter.selectedPosition);
                    if (result2 != null) {
                        Bitmap bitmap2 = result2.destBitmap;
                        imageView2.setImageBitmap(bitmap2.copy(bitmap2.getConfig(), bitmap2.isMutable()));
                    }
                }
            }
            // Returning true consumes every event, so the view's own click detection does not run;
            // performClick here fires its click listener once per release.
            view.performClick();
        }
        return true;
    }
}
