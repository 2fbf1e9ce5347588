/*
 * Handles a tap on a grid item from ImageGridAdapter. When the adapter has a listener, the tap
 * only reports the item's bind-time position through onItemRemoved; otherwise it toggles the
 * item's selection unless another accepted click came within 800 ms.
 */
package album;

import android.view.View;

import album3.ImageItem;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.featureusage.DebouncedClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(ImageGridAdapter owner, ImageItem localMedia, int position, QuickViewHolder holder) {
        this.owner = owner;
        this.localMedia = localMedia;
        this.position = position;
        this.holder = holder;
    }

    public final ImageGridAdapter owner;
    public final ImageItem localMedia;
    public final int position;
    public final QuickViewHolder holder;

    @Override
    public final void onClick(View view) {
        ImageGridAdapter this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ImageItem localMedia = this.localMedia;
        Intrinsics.checkNotNullParameter(localMedia, "$localMedia");
        QuickViewHolder contentHolder = this.holder;
        Intrinsics.checkNotNullParameter(contentHolder, "$contentHolder");
        ImageGridAdapter.Listener listener = this$0.listener;
        if (listener != null) {
            listener.onItemRemoved(this.position);
            return;
        }
        boolean isFastDoubleClick;
        long time = System.currentTimeMillis();
        // Shares DebouncedClickListener.lastClickTime with the check view's 200 ms test in
        // ClickHandler, so an accepted tap here also holds off check taps for 200 ms; the
        // timestamp moves only when a tap is accepted.
        if (time - DebouncedClickListener.lastClickTime < 800) {
            isFastDoubleClick = true;
        } else {
            DebouncedClickListener.lastClickTime = time;
            isFastDoubleClick = false;
        }
        if (!isFastDoubleClick) {
            this$0.toggleSelection(contentHolder, localMedia);
        }
    }
}
