package app.crop;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fades a dragged item's color between white and light gray.
 */
public final class ItemAnimationListener
        implements we.b_2
{
    @Override
    public final void b( RecyclerView.ViewHolder source, RecyclerView.ViewHolder target )
    {
        Intrinsics.checkNotNullParameter( ( Object ) source, "source" );
    }

    @Override
    public final void c( RecyclerView.ViewHolder viewHolder )
    {
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
        af.a_2 holder = ( af.a_2 ) viewHolder;
        // Fades from light gray back to white (-1 is opaque white) when the drag ends.
        ValueAnimator valueAnimator = ValueAnimator.ofArgb( Color.rgb( 245, 245, 245 ), -1 );
        HolderBackgroundListener backgroundListener = new HolderBackgroundListener( holder );
        valueAnimator.addUpdateListener( backgroundListener );
        valueAnimator.setDuration( 300L );
        valueAnimator.start();
    }

    @Override
    public final void a( RecyclerView.ViewHolder viewHolder )
    {
        af.a_2 holder = ( af.a_2 ) viewHolder;
        // A null holder is ignored, since there is nothing to animate.
        if ( holder == null )
        {
            return;
        }
        // Fades from white to light gray over 300 ms to show that the item is being dragged.
        ValueAnimator valueAnimator = ValueAnimator.ofArgb( -1, Color.rgb( 245, 245, 245 ) );
        HolderColorListener valueUpdateListener = new HolderColorListener( holder );
        valueAnimator.addUpdateListener( valueUpdateListener );
        valueAnimator.setDuration( 300L );
        valueAnimator.start();
    }
}
