/*
 * Runs one of two actions on a CropDialog, fixed by the index given at construction. Action 0
 * rotates the dialog's paint bitmap with an angle of -90, stores the result in _paintBitmap, shows
 * it and reapplies the stored crop size. Any other value sets a 2:3 custom ratio and highlights
 * that entry.
 */
package app.crop;

import android.graphics.Bitmap;
import android.view.View;

import bitmaputil.BitmapScaler;
import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by two crop dialog views; {@code index} 0 rotates the image left,
 * any other value switches to the 2:3 ratio.
 */
public final class CropRotateLeftClickListener implements View.OnClickListener
{
    public final CropDialog dialog;
    public final int index;

    public CropRotateLeftClickListener( CropDialog dialog, int index )
    {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view )
    {
        int action = this.index;
        CropDialog cropDialog = this.dialog;
        switch ( action )
        {
            case 0:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                Bitmap rotated = BitmapScaler.rotate( cropDialog.getPaintBitmap(), -90.0f );
                // checkNotNull throws if rotate returned null, so _paintBitmap is not set to null
                // here.
                Intrinsics.checkNotNull( rotated );
                cropDialog._paintBitmap = rotated;
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView.setImageBitmap( cropDialog.getPaintBitmap() );
                // The saved cropWidth and cropHeight are applied again after the new bitmap is
                // shown, so the crop size is set against the rotated image rather than the
                // previous one.
                cropDialog.applyCropSize( cropDialog.cropWidth, cropDialog.cropHeight );
                return;
            }
            default:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView.setCustomRatio( 2, 3 );
                // Highlighting follows updateAdjustIcons and resetSelection, so the 2:3 entry ends
                // with its selected color and icon.
                cropDialog.updateAdjustIcons();
                cropDialog.resetSelection();
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCrop23.setTextColor( ResourceUtils.getAppColor( R.color.num_color_selected_text2 ) );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCrop23
                        .setCompoundDrawablesWithIntrinsicBounds( 0, R.mipmap.ic_crop_4_selected, 0, 0 );
                return;
            }
        }
    }
}
