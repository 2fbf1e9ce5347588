/*
 * Callback contract for drawing a view holder: it is selected for drawing, drawn onto a Canvas,
 * and then reset or cleared.
 */
package app.list.callback;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderDrawCallback {

    void onViewHolderSelectedForDraw(RecyclerView.ViewHolder viewHolder);

    void onDrawViewHolder(Canvas canvas, RecyclerView.ViewHolder viewHolder);

    void onDrawReset();

    void onDrawViewHolderCleared(RecyclerView.ViewHolder viewHolder);

}
