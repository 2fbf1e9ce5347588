package app.ui.events2;

import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreAdapter;

/**
 * Attached to the content adapter so that binding its final item triggers loading of the next
 * page.
 */
public final class LoadMoreObserver implements BaseRecyclerAdapter.ItemBindListener {
    public final AdapterComposite composite;

    public LoadMoreObserver(AdapterComposite adapterComposite) {
        this.composite = adapterComposite;
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder) {
        LoadMoreAdapter<?> host = this.composite.host;
        RecyclerView.Adapter bindingAdapter = viewHolder.getBindingAdapter();
        int itemCount;
        if (bindingAdapter != null) {
            itemCount = bindingAdapter.getItemCount();
        } else {
            itemCount = 0;
        }
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // Ask for more items once the last item is bound
        if (bindingAdapterPosition <= itemCount - 1 && itemCount - bindingAdapterPosition - 1 <= 0) {
            host.loadMore();
        }
    }

    @Override
    public final void onRecycled(RecyclerView.ViewHolder viewHolder) {
    }
}
