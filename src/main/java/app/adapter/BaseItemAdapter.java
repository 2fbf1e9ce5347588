package app.adapter;

import android.content.Context;

import android.view.ViewGroup;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Adapter whose items all use the single layout {@code layoutId}.
 */
public abstract class BaseItemAdapter<T> extends BaseQuickAdapter<T, QuickViewHolder> {

    public final int layoutId;

    public BaseItemAdapter(int layoutId){
        // Starts with no items, and every view holder is built from layoutId, so viewType is
        // ignored.
        super();
        this.layoutId=layoutId;
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutId, parent);
    }

}
