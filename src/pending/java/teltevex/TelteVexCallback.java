/*
 * Handles drag-to-reorder and swipe-to-remove for a RecyclerView whose items live in a
 * BaseQuickAdapter reached through the given DragState. getMovementFlags packs the allowed
 * directions; onMoved bubbles the dragged item through adapter.items with adjacent swaps and m
 * removes a swiped item, both mapping holders to list indices with dragState.indexOf and doing
 * nothing when DragState is null or an index is out of range. l tags the item view when a drag or
 * swipe starts, and clearView resets the tags. Four item view types get no movement flags and are
 * skipped by l, m, i and clearView.
 */
package teltevex;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.R;

import drag.DragState;

import java.util.Collections;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TelteVexCallback extends ItemTouchHelper.Callback {
    public final int dragFlags;
    public final float moveThreshold;
    public final DragState dragState;
    public final int swipeFlags;
    public final float swipeThreshold;

    /**
     * Values are fixed: b returns 0.1 and d returns 0.7; dragFlags 15 is ItemTouchHelper's
     * UP|DOWN|LEFT|RIGHT and swipeFlags 32 is END, so items drag in any direction and swipe only
     * toward the end.
     */
    public TelteVexCallback(DragState dragState) {
        moveThreshold = 0.1F;
        swipeThreshold = 0.7F;
        dragFlags = 15;
        swipeFlags = 32;
        this.dragState = dragState;
    }

    @Override
    public final float b() {
        return moveThreshold;
    }

    @Override
    public final float d() {
        return swipeThreshold;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final boolean g() {
        // True only when a DragState exists and its active flag is set.
        DragState dragState = this.dragState;
        return dragState != null && dragState.active;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Excluded view types get 0, so they can be neither dragged nor swiped; others get 32 << 8
        // | 47 | 15 << 16 = 8192 + 47 + 983040 = 991279.
        if (isSpecialViewType(viewHolder)) {
            return 0;
        }
        // Idle flags in the low byte, swipe flags in the second byte, drag flags in the third
        return this.swipeFlags << 8 | ((this.swipeFlags | this.dragFlags) << 0) | this.dragFlags << 16;
    }

    @Override
    public final boolean j(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Only items of the same view type may trade places.
        return viewHolder.getItemViewType() == target.getItemViewType();
    }

    @Override
    public final void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPosition, RecyclerView.ViewHolder target, int toPosition, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPosition, target, toPosition, x, y);
        DragState dragState = this.dragState;
        if (dragState == null) {
            return;
        }
        // Both indices come from DragState; the move is dropped when either falls outside
        // adapter.items.
        int fromIndex = dragState.indexOf(viewHolder);
        int toIndex = dragState.indexOf(target);
        BaseQuickAdapter adapter = dragState.adapter;
        boolean inRange = true;
        if (fromIndex < 0 || fromIndex >= adapter.items.size()) {
            inRange = false;
        }
        if (!inRange || toIndex < 0 || toIndex >= adapter.items.size()) {
            return;
        }
        // Adjacent swaps bubble the dragged item to toIndex, shifting the items between by one;
        // e.g. from 1 to 3 swaps (1,2) then (2,3), and from 3 to 1 swaps (3,2) then (2,1). Equal
        // indices change nothing.
        if (fromIndex < toIndex) {
            int index = fromIndex;
            do {
                int next = index + 1;
                Collections.swap(adapter.items, index, index + 1);
                index = next;
            } while (index < toIndex);
        } else if (fromIndex >= toIndex + 1) {
            while (true) {
                int previous = fromIndex - 1;
                Collections.swap(adapter.items, fromIndex, fromIndex - 1);
                if (fromIndex == toIndex + 1) {
                    break;
                } else {
                    fromIndex = previous;
                }
            }
        }
        // The notification uses adapter positions, while the swaps used the indices from indexOf.
        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public final void l(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Marks the item view with a TRUE tag when a drag (state 2) or swipe (state 1) starts on
        // an eligible item; clearView resets it.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, Boolean.TRUE);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, Boolean.TRUE);
        }
    }

    @Override
    public final void m(RecyclerView.ViewHolder viewHolder, int direction) {
        // Removes the swiped item from adapter.items and announces the removal at its adapter
        // position; excluded types, a missing DragState or an out-of-range index leave the list as
        // is.
        if (!isSpecialViewType(viewHolder)) {
            DragState dragState = this.dragState;
            if (dragState == null) {
                return;
            }
            int position = dragState.indexOf(viewHolder);
            BaseQuickAdapter adapter = dragState.adapter;
            boolean inRange = true;
            if (position < 0 || position >= adapter.items.size()) {
                inRange = false;
            }
            if (!inRange) {
                return;
            }
            adapter.items.remove(position);
            adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
        }
    }

    // Item view types that never take part in dragging or swiping
    public static boolean isSpecialViewType(RecyclerView.ViewHolder viewHolder) {
        int itemViewType = viewHolder.getItemViewType();
        return itemViewType == 268435729 || itemViewType == 268436002 || itemViewType == 268436275
                || itemViewType == 268436821;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Only a tag currently TRUE is set back to FALSE; a missing tag stays missing.
        if (isSpecialViewType(viewHolder)) {
            return;
        }
        Object tag = viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support);
        if (tag != null && ((Boolean) tag).booleanValue()) {
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, Boolean.FALSE);
        }
        Object tag2 = viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support);
        if (tag2 != null && ((Boolean) tag2).booleanValue()) {
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, Boolean.FALSE);
        }
    }

    @Override
    public final void i(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            View itemView = viewHolder.itemView;
            c.save();
            if (dX > 0f) {
                c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                c.translate(itemView.getLeft(), itemView.getTop());
            } else {
                c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.translate(itemView.getRight() + dX, itemView.getTop());
            }
            c.restore();
        }
    }
}
