/*
 * Runs one of two actions on a CropDialog, fixed by the index given at construction. Action 0
 * flips the bitmap currently shown in the crop view and puts the result back into it. Any other
 * value sets 9:16 crop mode, refreshes the adjust entries and highlights the 9:16 entry.
 */
package app.crop;

import android.view.View;

import bitmaputil.BitmapScaler;
import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import com.milaren.asp.view.crop.MyCropImageView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by two crop dialog views; {@code index} 0 flips the shown image,
 * any other value switches to the 9:16 ratio.
 */
public final class CropRatio916ClickListener implements View.OnClickListener
{
    public final CropDialog dialog;
    public final int index;

    public CropRatio916ClickListener( CropDialog cropDialog, int index )
    {
        this.index = index;
        this.dialog = cropDialog;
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
                // The flip reads from and writes to the crop view only and does not assign
                // _paintBitmap, which the rotate listeners use as their source; both boolean
                // arguments here are false.
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView.setImageBitmap( BitmapScaler.flip(
                        ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView.getImageBitmap(),
                        false,
                        false
                ) );
                return;
            }
            default:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView.setCropMode( MyCropImageView.CropMode.RATIO_9_16 );
                // The 9:16 entry gets its selected color and icon after updateAdjustIcons and
                // resetSelection, so whatever those calls set on it is replaced.
                cropDialog.updateAdjustIcons();
                cropDialog.resetSelection();
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCrop916.setTextColor( ResourceUtils.getAppColor( R.color.num_color_selected_text2 ) );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCrop916
                        .setCompoundDrawablesWithIntrinsicBounds( 0, R.mipmap.ic_9_16_select, 0, 0 );
                return;
            }
        }
    }
}
