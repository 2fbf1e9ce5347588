/*
 * Runs one of two actions on a CropDialog, fixed by the index given at construction. Action 0
 * opens a CropCustomizeProportionDialog whose chosen width and height reach the crop view through
 * CustomRatioListener. Any other value hides the option panels, sets outputMode to 1 and shows the
 * size panel.
 */
package app.crop;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by two crop dialog views; {@code index} 0 opens the custom proportion dialog,
 * any other value opens the size panel.
 */
public final class CropSizeClickListener implements View.OnClickListener
{
    public final CropDialog dialog;
    public final int index;

    public CropSizeClickListener( CropDialog cropDialog, int index )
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
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                CropCustomizeProportionDialog proportionDialog = new CropCustomizeProportionDialog();
                proportionDialog.selectListener = new CustomRatioListener( cropDialog );
                // The proportion dialog is shown through the crop dialog's child fragment manager,
                // so it is attached to the crop dialog rather than to the activity; a null manager
                // throws at the check below.
                FragmentManager childFragmentManager = cropDialog.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue( childFragmentManager, "getChildFragmentManager(...)" );
                proportionDialog.showDialog( childFragmentManager );
                return;
            }
            default:
            {
                int defaultIndex = CropDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( ( Object ) cropDialog, "this$0" );
                cropDialog.hideOptionPanels();
                // outputMode 1 marks the size panel, matching 0 for proportion and 2 for rotate in
                // the sibling listeners; visibility 0 is View.VISIBLE.
                cropDialog.outputMode = 1;
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvSize.setTextColor( ResourceUtils.getAppColor( R.color.num_color_selected_text2 ) );
                ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).llSize.setVisibility( 0 );
                return;
            }
        }
    }
}
