/*
 * Requests the next page when the last item of the content list is attached to the window.
 * AdapterComposite registers it only when a trailing footer exists, and it reads that footer's
 * load state so it does not ask twice.
 */
package app.ui.events2;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public final class LoadMoreObserver implements BaseQuickAdapter.OnViewAttachStateChangeListener {
    public final AdapterComposite composite;

    public LoadMoreObserver(AdapterComposite adapterComposite) {
        this.composite = adapterComposite;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        TrailingLoadStateAdapter<?> host = this.composite.host;
        // Inside the ConcatAdapter the binding adapter is the content adapter, so the count leaves
        // out the footer; a null adapter counts as zero items.
        RecyclerView.Adapter bindingAdapter = viewHolder.getBindingAdapter();
        int itemCount;
        if (bindingAdapter != null) {
            itemCount = bindingAdapter.getItemCount();
        } else {
            itemCount = 0;
        }
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // Ask for more items once the last item is bound
        // A load already running, or a list whose last page came, asks for nothing.
        LoadState state = host.getLoadState();
        // With 10 items, position 9 gives 10 - 9 - 1 = 0 and loads more, while position 8 gives 1
        // and does not.
        if (bindingAdapterPosition <= itemCount - 1 && itemCount - bindingAdapterPosition - 1 <= 0
                && state instanceof LoadState.NotLoading && !state.getEndOfPaginationReached()) {
            host.invokeLoadMore();
        }
    }

    /**
     * Detaching needs no action, since loading is driven only by attach.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    }
}
