/*
 * Forwards a tap on a crop preset row to CropDialog.selectPreset, passing the preset adapter
 * captured at construction and the tapped position.
 */
package app.crop;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the clicked crop preset.
 */
public final class CropMenuItemClickListener
        implements com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<CropDialog.CroppingItemBean>
{
    public final CropDialog dialog;
    public final CropDialog.CropPresetAdapter callback;

    public CropMenuItemClickListener( CropDialog cropDialog, CropDialog.CropPresetAdapter cropPresetAdapter )
    {
        this.dialog = cropDialog;
        this.callback = cropPresetAdapter;
    }

    @Override
    public final void onClick(com.chad.library.adapter4.BaseQuickAdapter<CropDialog.CroppingItemBean, ?> adapter, View view, int position )
    {
        Intrinsics.checkNotNullParameter( ( Object ) view, "<anonymous parameter 1>" );
        // The adapter given to onClick is ignored and the stored one is passed instead; a null
        // view throws before this call.
        this.dialog.selectPreset( callback, position );
    }
}
