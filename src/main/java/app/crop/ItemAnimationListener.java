/*
 * Animates a dragged grid item's background between white (-1, all ARGB bits set) and rgb(245,
 * 245, 245). It fades toward gray over 300 ms when a drag starts and back to white over 300 ms
 * when it ends. Each animation is a new ValueAnimator whose update listener writes the
 * interpolated ARGB value into the holder's itemView.
 */
package app.crop;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fades a dragged item's color between white and light gray.
 */
public final class ItemAnimationListener
        implements OnItemDragListener
{
    @Override
    public final void onItemDragMoving( RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to )
    {
        // Moving only checks that source is non-null and changes nothing.
        Intrinsics.checkNotNullParameter( ( Object ) source, "source" );
    }

    @Override
    public final void onItemDragEnd( RecyclerView.ViewHolder viewHolder, int pos )
    {
        // A null holder throws here at the end of a drag, while onItemDragStart simply returns on
        // null.
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
        RecyclerView.ViewHolder holder = viewHolder;
        ValueAnimator valueAnimator = ValueAnimator.ofArgb( Color.rgb( 245, 245, 245 ), -1 );
        valueAnimator.addUpdateListener( animation -> holder.itemView.setBackgroundColor( ( Integer ) animation.getAnimatedValue() ) );
        valueAnimator.setDuration( 300L );
        valueAnimator.start();
    }

    @Override
    public final void onItemDragStart( RecyclerView.ViewHolder viewHolder, int pos )
    {
        RecyclerView.ViewHolder holder = viewHolder;
        if ( holder == null )
        {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofArgb( -1, Color.rgb( 245, 245, 245 ) );
        valueAnimator.addUpdateListener( animation -> holder.itemView.setBackgroundColor( ( Integer ) animation.getAnimatedValue() ) );
        valueAnimator.setDuration( 300L );
        valueAnimator.start();
    }
}
