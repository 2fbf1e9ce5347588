package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import af.ImageViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Adapter whose items all use the single layout {@code layoutId}.
 */
public abstract class BaseItemAdapter<T> extends BaseQuickAdapter<T, ImageViewHolder> {

    public final int layoutId;

    public BaseItemAdapter(int layoutId){
        // Passes 0 to the base class, and every view holder is built from layoutId instead, so
        // viewType is ignored.
        super(0);
        this.layoutId=layoutId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, RecyclerView parent, int viewType) {
        return new ImageViewHolder(parent, layoutId);
    }

}
