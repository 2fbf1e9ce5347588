package app.filter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Item clicks of a nested list that stand for a click on the row of the outer list holding it.
 * Kind 3: a cover thumbnail of a ProductGroupAdapter row is handed to the outer adapter's item
 * click listener as a click on that row's compilation.
 */
public final class FilterClickListener implements OnItemClickListener {
    private final BaseQuickAdapter outer;
    private final int kind;
    private final Object rowItem;

    public FilterClickListener(BaseQuickAdapter outer, int kind, Object rowItem) {
        this.outer = outer;
        this.kind = kind;
        this.rowItem = rowItem;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (kind == 3) {
            OnItemClickListener rowListener = outer.getOnItemClickListener();
            int row = outer.getItemPosition(rowItem);
            // A row that is no longer in the outer list (rebound meanwhile) is not clicked.
            if (rowListener != null && row >= 0) {
                rowListener.onItemClick(outer, view, row);
            }
        }
    }
}
