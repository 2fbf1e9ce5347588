/*
 * Presents a load state as a RecyclerView list holding zero or one footer item, so the footer
 * appears, disappears or redraws as setLoadState moves between states. Subclasses decide through
 * shouldShowFooter whether a state has a footer, and supply its view type, view holder and
 * binding. Every adapter callback reads the current loadState field. Listeners registered in
 * listeners hear each real change, and recyclerView holds the list while one is attached.
 */
package app.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadStateHost;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadStateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements LoadStateHost {

    public LoadState loadState = LoadState.None.instance;

    /**
     * 加载状态回调
     */
    public final ArrayList<LoadStateListener> listeners = new ArrayList<>(0);

    public RecyclerView recyclerView;

    public abstract int getFooterViewType(LoadState state);
    public abstract void bindFooter(VH holder, LoadState state);
    public abstract boolean shouldShowFooter(LoadState state);
    public abstract RecyclerView.ViewHolder createFooter(RecyclerView parent, LoadState state);

    public final void setLoadState(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // Equal states, judged by the subclasses' equals, cause no notification and no listener
        // calls; for example, replacing NotLoading(false) with another NotLoading(false) does
        // nothing.
        if (!Intrinsics.areEqual(this.loadState, loadState)) {
            boolean oldShowFooter = shouldShowFooter(this.loadState);
            boolean newShowFooter = shouldShowFooter(loadState);

            // Position 0 is used because the footer is the only item. When neither state shows a
            // footer, nothing is notified.
            if (oldShowFooter && !newShowFooter) {
                // 删除尾部
                notifyItemRemoved(0);
            } else if (newShowFooter && !oldShowFooter) {
                // 插入尾部
                notifyItemInserted(0);
            } else if (oldShowFooter && newShowFooter) {
                // 替换尾部
                notifyItemChanged(0);
            }
            // Listeners run after the field is updated, so they see the new state.
            this.loadState = loadState;
            for (LoadStateListener listener : listeners) {
                listener.onStateChanged();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return shouldShowFooter(loadState) ? 1 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return getFooterViewType(loadState);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) createFooter((RecyclerView) parent, loadState);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        bindFooter(holder, loadState);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        bindFooter(holder, loadState);
    }

    public interface LoadStateListener {
        void onStateChanged();
    }
}
