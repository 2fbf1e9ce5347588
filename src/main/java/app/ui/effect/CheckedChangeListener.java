/*
 * Toggles bold watermark text when a compound button changes. It writes the checked state into the
 * owner's watermark params, then has the view model rebuild the watermark so the change shows.
 */
package app.ui.effect;

import android.widget.CompoundButton;

import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final TextMarkFragment owner;

    public CheckedChangeListener(TextMarkFragment textMarkFragment) {
        this.owner = textMarkFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TextMarkFragment textMarkFragment = this.owner;
        Intrinsics.checkNotNullParameter(textMarkFragment, "this$0");
        PhotoAdjustViewModel parentViewModel = textMarkFragment.getParentViewModel();
        // Set before updateWatermark so that the redraw picks up the new bold value.
        parentViewModel.watermarkParams.setCurrentBold(isChecked);
        textMarkFragment.getParentViewModel().updateWatermark();
    }
}
