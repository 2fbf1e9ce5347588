/*
 * Dispatches clicks from crop dialog views on an action index fixed at construction. Action 0
 * hands the output bitmap to the dialog's result callback and closes it, action 1 sets free crop
 * mode and highlights that entry, and any other value shows the proportion panel. Together with
 * CropSizeClickListener and CropSquareClickListener it records the open panel in outputMode: 0
 * here, 1 for size and 2 for rotate.
 */
package app.crop;

import android.graphics.Bitmap;
import android.view.View;

import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import com.milaren.asp.view.crop.MyCropImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several crop dialog views; {@code index} selects the action:
 * 0 delivers the cropped bitmap, 1 switches to free cropping, any other value opens the proportion panel.
 */
public final class CropPanelClickListener implements View.OnClickListener
{
    public final CropDialog dialog;
    public final int index;

    public CropPanelClickListener( CropDialog cropDialog, int index )
    {
        this.index = index;
        this.dialog = cropDialog;
    }

    @Override
    public final void onClick( View view )
    {
        int proportionIndex = 0;
        int action = this.index;
        int color;
        CropDialog cropDialog = this.dialog;
        switch ( action )
        {
            case 0:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                // The bitmap is fetched first and passed to onCropResult only if one is set;
                // dismiss runs whether or not a callback exists.
                Bitmap bitmap = cropDialog.getOutputBitmap();
                Function1 resultCallback = cropDialog.onCropResult;
                if ( resultCallback != null )
                {
                    Unit unit = ( Unit ) resultCallback.invoke( bitmap );
                }
                cropDialog.dismiss();
                return;
            }
            case 1:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView.setCropMode( MyCropImageView.CropMode.FREE );
                // The free entry gets its selected color and icon after updateAdjustIcons and
                // resetSelection, so whatever those calls set on it is replaced.
                cropDialog.updateAdjustIcons();
                cropDialog.resetSelection();
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCropFree.setTextColor( ResourceUtils.getAppColor( R.color.num_color_selected_text2 ) );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCropFree
                        .setCompoundDrawablesWithIntrinsicBounds( 0, R.mipmap.ic_crop_2_selected, 0, 0 );
                return;
            }
            default:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                cropDialog.hideOptionPanels();
                // proportionIndex is 0, so outputMode becomes 0 and llCrop gets visibility 0,
                // which is View.VISIBLE; hideOptionPanels runs first.
                cropDialog.outputMode = proportionIndex;
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).llCrop.setVisibility( proportionIndex );
                color = ResourceUtils.getAppColor( R.color.num_color_selected_text2 );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvProportion.setTextColor( color );
                return;
            }
        }
    }
}
