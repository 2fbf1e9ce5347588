/*
 * Runs one of three actions on a CropDialog, fixed by the index given at construction. Action 0
 * calls the optional onCancel callback and then closes the dialog, and action 1 sets square crop
 * mode and highlights the 1:1 entry. Any other value hides the option panels, records outputMode 2
 * and shows the rotate panel with its label colored.
 */
package app.crop;

import android.view.View;

import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import com.milaren.asp.view.crop.MyCropImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several crop dialog views; {@code index} selects the action:
 * 0 cancels the dialog, 1 switches to square cropping, any other value opens the rotate panel.
 */
public final class CropSquareClickListener implements View.OnClickListener
{
    public final CropDialog dialog;
    public final int index;

    public CropSquareClickListener( CropDialog dialog, int index )
    {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view )
    {
        int cropColor;
        int action = this.index;
        CropDialog cropDialog = this.dialog;
        switch ( action )
        {
            case 0:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                // onCancel may be null; the dialog is dismissed in both cases, so this action
                // always closes it.
                Function0 cancelCallback = cropDialog.onCancel;
                if ( cancelCallback != null )
                {
                    cancelCallback.invoke();
                }
                cropDialog.dismiss();
                return;
            }
            case 1:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView.setCropMode( MyCropImageView.CropMode.SQUARE );
                // The 1:1 entry's color and icon are set after updateAdjustIcons and
                // resetSelection, so these settings win over anything those calls set on it.
                cropDialog.updateAdjustIcons();
                cropDialog.resetSelection();
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCrop11.setTextColor( ResourceUtils.getAppColor( R.color.num_color_selected_text2 ) );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCrop11
                        .setCompoundDrawablesWithIntrinsicBounds( 0, R.mipmap.ic_crop_3_selected, 0, 0 );
                return;
            }
            default:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                cropDialog.hideOptionPanels();
                // outputMode 2 marks the rotate panel, while CropPanelClickListener uses 0 and
                // CropSizeClickListener uses 1; visibility 0 is View.VISIBLE.
                cropDialog.outputMode = 2;
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).llRote.setVisibility( 0 );
                cropColor = ResourceUtils.getAppColor( R.color.num_color_selected_text2 );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvRotate.setTextColor( cropColor );
                return;
            }
        }
    }
}
