package app.crop;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch callback listener that does nothing beyond checking its arguments.
 */
public final class ItemTouchCallbackListener
        implements we.c_2
{
    @Override
    public final void c()
    {
    }

    @Override
    public final void a( RecyclerView.ViewHolder viewHolder )
    {
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
    }

    @Override
    public final void b( Canvas canvas, RecyclerView.ViewHolder viewHolder )
    {
        Intrinsics.checkNotNullParameter( ( Object ) canvas, "canvas" );
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
    }

    @Override
    public final void d( RecyclerView.ViewHolder viewHolder )
    {
        Intrinsics.checkNotNullParameter( ( Object ) viewHolder, "viewHolder" );
    }
}
