/*
 * Receives the width and height strings entered in CropCustomizeProportionDialog, parses them into
 * a custom ratio on the crop view, then highlights the custom entry.
 */
package app.crop;

import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the custom aspect ratio entered in the proportion dialog.
 */
public final class CustomRatioListener
        implements CropCustomizeProportionDialog.ProportionSelectListener
{
    public final CropDialog dialog;

    public CustomRatioListener( CropDialog cropDialog )
    {
        this.dialog = cropDialog;
    }

    @Override
    public final void onSizeSelected( String width, String height )
    {
        Intrinsics.checkNotNullParameter( ( Object ) width, "width" );
        Intrinsics.checkNotNullParameter( ( Object ) height, "height" );
        // Integer.parseInt throws NumberFormatException for empty or non-numeric text, so "16" and
        // "9" give setCustomRatio(16, 9), but "" or "1.5" stops before any highlight changes.
        CropDialog cropDialog = this.dialog;
        ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).cropImageView
                .setCustomRatio(
                        Integer.parseInt( width ),
                        Integer.parseInt( height )
                );
        // The custom entry is highlighted after updateAdjustIcons, so its selected color and icon
        // replace whatever that call set on it.
        cropDialog.updateAdjustIcons();
        ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCropCustomize.setTextColor( ResourceUtils.getAppColor( R.color.num_color_selected_text2 ) );
        ( ( DialogCropImgeBinding ) cropDialog.getBinding() ).tvAdjustCropCustomize
                .setCompoundDrawablesWithIntrinsicBounds( 0, R.mipmap.ic_customize_select, 0, 0 );
    }
}
