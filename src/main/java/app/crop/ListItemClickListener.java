/*
 * Looks up the tapped entry in the adapter held at construction, passes it to MoreMenuDialog's
 * OnItemSelected callback and then dismisses the dialog.
 */
package app.crop;

import android.view.View;

import app.beautify.PhotoAdjustMenuBean;
import app.ui.adapter.DraggableListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the clicked menu entry on and closes the dialog.
 */
public final class ListItemClickListener
        implements com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<PhotoAdjustMenuBean>
{
    public final DraggableListAdapter adapter;
    public final MoreMenuDialog dialog;

    public ListItemClickListener( DraggableListAdapter listAdapter, MoreMenuDialog menuDialog )
    {
        this.adapter = listAdapter;
        this.dialog = menuDialog;
    }

    @Override
    public final void onClick(com.chad.library.adapter4.BaseQuickAdapter<PhotoAdjustMenuBean, ?> baseAdapter, View view, int position )
    {
        Intrinsics.checkNotNullParameter( ( Object ) view, "v" );
        // The item comes from the stored adapter, not the baseAdapter argument; if it is null the
        // callback is skipped, yet the dialog still closes.
        PhotoAdjustMenuBean bean = ( PhotoAdjustMenuBean ) adapter.getItem( position );
        MoreMenuDialog moreMenuDialog = dialog;
        if ( bean != null )
        {
            moreMenuDialog.OnItemSelected.invoke( bean );
        }
        moreMenuDialog.dismiss();
    }
}
