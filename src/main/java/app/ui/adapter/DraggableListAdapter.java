/*
 * Shows a reorderable list of photo adjustment menu entries and applies drag and swipe results to
 * the adapter's item list. Each row's title, icon and drag handle come from the metadata
 * PhotoAdjustMenuRepository returns for the entry's key. dataMove and dataRemoveAt, reached
 * through DragAndSwipeDataCallback, change the list in place and send the matching RecyclerView
 * notification, so the view stays in step with the data.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import java.util.List;

import app.beautify.PhotoAdjustMenuBean;
import app.beautify.PhotoAdjustMenuMeta;
import app.beautify.PhotoAdjustMenuRepository;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 按照拖动位置更新删除
 */
public final class DraggableListAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> implements DragAndSwipeDataCallback {

    public DraggableListAdapter() {
        super();
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position, final Object o) {
        final QuickViewHolder imageViewHolder = (QuickViewHolder) viewHolder;
        final PhotoAdjustMenuBean save = (PhotoAdjustMenuBean) o;
        final TextView textView = (TextView) imageViewHolder.getView(R.id.title);
        // A null item or an unknown key leaves findMeta null. That yields an empty title and an
        // icon resource of 0 instead of an exception.
        final PhotoAdjustMenuMeta findMeta = save != null ? PhotoAdjustMenuRepository.findMeta(save.getKeyId()) : null;
        String title = findMeta == null ? null : findMeta.getTitle();
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        imageViewHolder.setImageResource(R.id.left_icon, findMeta == null ? 0 : findMeta.getIconRes());
        final boolean isHot = findMeta != null && findMeta.isHot();
        // The drag handle shows only for entries whose metadata marks them hot. Other entries, and
        // entries without metadata, hide it.
        if (isHot) {
            imageViewHolder.setGone(R.id.drag_handle, false);
        } else {
            imageViewHolder.setGone(R.id.drag_handle, true);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final Context context, final ViewGroup recyclerView, final int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_draggable_adjust_menu, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new QuickViewHolder(inflate);
    }


    @Override
    public final void dataRemoveAt(final int position) {
        if (position >= getItems().size()) {
            throw new IndexOutOfBoundsException(new StringBuilder("position: ").append(position).append(". size:").append(getItems().size()).toString());
        }
        getItems().remove(position);
        notifyItemRemoved(position);
        // When displayEmptyView reports that the empty view should now show, that view is
        // announced as a row inserted at position 0.
        if (displayEmptyView(getItems())) {
            notifyItemInserted(0);
        }
    }


    @Override
    public final void dataMove(final int fromPosition, final int toPosition) {
        // Both positions must lie in 0 to size minus 1, or the move is silently ignored. Example:
        // with items [A, B, C], a move from 0 to 2 removes A to give [B, C], then inserts at 2 to
        // give [B, C, A].
        final var validFrom = (fromPosition < 0 || fromPosition >= getItems().size()) ? false : true;
        if (validFrom) {
            if (!(toPosition < 0 || toPosition >= getItems().size())) {
                final Object remove = getItems().remove(fromPosition);
                ((List) getItems()).add(toPosition, remove);
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }
}
