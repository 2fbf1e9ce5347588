/*
 * Maps a chosen tool number from the photo adjust screen to an action. Numbers 1, 2, 3 and 5 first
 * store a clone of the current result Mat as the view model's originMat. They then enter smart
 * beautification, enter beautify mode, apply the result and enter cutout mode, or apply, refresh
 * and save. Number 4 clears the edit info texts and resets everything; any other number does
 * nothing.
 */
package app.photo.adjust;

import adjust.AdjustType;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.opencv.core.Mat;

public final class ToolSelectionHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    public ToolSelectionHandler(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; its int value picks the case.
        int intValue = ((Number) obj).intValue();
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        switch (intValue) {
            case 1:
                PhotoAdjustViewModel viewModel = photoAdjustActivity.getViewModel();
                // Cloning gives originMat its own copy, so later edits to resultMat leave the copy
                // stored here unchanged.
                Mat clone = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).resultMat.clone();
                viewModel.getClass();
                viewModel.originMat = clone;
                photoAdjustActivity.enterSmartMode(true, true, AdjustType.smart_beautification);
                break;
            case 2:
                PhotoAdjustViewModel viewModel2 = photoAdjustActivity.getViewModel();
                Mat clone2 = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).resultMat.clone();
                viewModel2.getClass();
                viewModel2.originMat = clone2;
                photoAdjustActivity.enterBeautifyMode(true, true);
                break;
            case 3:
                PhotoAdjustViewModel viewModel3 = photoAdjustActivity.getViewModel();
                Mat clone3 = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).resultMat.clone();
                viewModel3.getClass();
                viewModel3.originMat = clone3;
                // originMat is taken before applyResult, so it holds the result as it was before
                // applying.
                photoAdjustActivity.applyResult();
                photoAdjustActivity.enterCutoutMode(true, true);
                break;
            case 4:
                // Unlike the other cases, reset takes no snapshot: the view state is updated
                // first, then the edit text and subtext are emptied before resetAll.
                PhotoAdjustActivity.updateViewState(photoAdjustActivity, false, 3);
                ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).editInfo.setText("");
                ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).editInfo.setSubText("");
                PhotoAdjustActivity.resetAll(photoAdjustActivity);
                break;
            case 5:
                PhotoAdjustViewModel viewModel4 = photoAdjustActivity.getViewModel();
                Mat clone4 = ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).resultMat.clone();
                viewModel4.getClass();
                viewModel4.originMat = clone4;
                photoAdjustActivity.applyResult();
                photoAdjustActivity.refreshUi();
                // saveEdit is called with an empty string and true, and only after the UI refresh.
                photoAdjustActivity.saveEdit("", true);
                break;
        }
        return Unit.INSTANCE;
    }
}
