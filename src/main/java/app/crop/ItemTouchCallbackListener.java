/*
 * Implements the swipe listener that MoreMenuDialog installs on its drag helper, with no callback
 * doing anything beyond null checks on its arguments.
 */
package app.crop;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.dragswipe.listener.OnItemSwipeListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch callback listener that does nothing beyond checking its arguments.
 */
public final class ItemTouchCallbackListener
        implements OnItemSwipeListener
{
    /**
     * onItemSwiped performs no check at all, so a null holder passes silently.
     */
    @Override
    public final void onItemSwiped( RecyclerView.ViewHolder viewHolder, int direction, int pos )
    {
    }

    @Override
    public final void onItemSwipeStart( RecyclerView.ViewHolder viewHolder, int pos )
    {
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
    }

    @Override
    public final void onItemSwipeMoving( Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive )
    {
        // Canvas and holder are checked for null; the dX and dY offsets are not used.
        Intrinsics.checkNotNullParameter( ( Object ) canvas, "canvas" );
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
    }

    @Override
    public final void onItemSwipeEnd( RecyclerView.ViewHolder viewHolder, int pos )
    {
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
    }
}
