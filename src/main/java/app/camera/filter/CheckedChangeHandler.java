/*
 * One checked-change listener class serves three screens, and the mode decides how the target is
 * cast and used. Mode 0 copies the new state onto the activity's manual-AF switch and forwards it
 * to onManualFocusChanged. Mode 1 toggles reflection on a ReflectionPanelFragment and records it
 * in the text params. Any other mode selects or clears all items on the material library's current
 * page. A mode paired with the wrong target type throws ClassCastException at the cast.
 */
package app.camera.filter;

import android.widget.CompoundButton;

import app.authority.ReflectionInfo;
import app.material.MaterialLibraryFragment;
import app.material.WearHistoryActions;
import app.ui.menu.ReflectionPanelFragment;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Its runtime type must match the mode: BasePatFilterActivity for 0, ReflectionPanelFragment
     * for 1, MaterialLibraryFragment otherwise.
     */
    public final Object target;

    public CheckedChangeHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                BasePatFilterActivity activity = (BasePatFilterActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CompoundButton cbManualAf = activity.manualAfSwitch;
                Intrinsics.checkNotNull(cbManualAf);
                // CompoundButton only notifies listeners when the state actually changes, so
                // setting the same value here fires no further callback.
                cbManualAf.setChecked(isChecked);
                activity.onManualFocusChanged(isChecked);
                break;
            }
            case 1: {
                ReflectionPanelFragment fragment = (ReflectionPanelFragment) target;
                int state = ReflectionPanelFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setReflectionEnabled(isChecked);
                PhotoAdjustViewModel mPhotoAdjustViewModel = fragment.photoAdjustHost;
                // A missing view model or missing text params leaves the stored flag untouched;
                // setReflectionEnabled above has already run either way.
                final ReflectionInfo photoInfoTemp = mPhotoAdjustViewModel != null ? mPhotoAdjustViewModel.getTextParams() : null;
                if (photoInfoTemp != null) {
                    photoInfoTemp.hasShowReflection = isChecked;
                }
                break;
            }
            default: {
                MaterialLibraryFragment fragment = (MaterialLibraryFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While updatingSelection is set, the change is ignored, so the fragment can set
                // the box from code without re-selecting every item.
                if (!fragment.updatingSelection) {
                    androidx.fragment.app.Fragment hostFragment = fragment.getAdapter().currentFragment;
                    // Only a current page that implements WearHistoryActions receives the
                    // select-all; any other page, or none, is left alone.
                    final WearHistoryActions wh = hostFragment instanceof WearHistoryActions ? (WearHistoryActions) hostFragment : null;
                    if (wh != null) {
                        wh.setAllSelected(isChecked);
                    }
                }
                break;
            }
        }
    }

}
