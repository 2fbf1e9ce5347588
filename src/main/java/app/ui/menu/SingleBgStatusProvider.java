/*
 * A deferred diagnostic message for SingleBgFragment. invoke puts the fragment's added state,
 * group count, white tab and item positions, and the selected tab index on one line.
 */
package app.ui.menu;

import com.milaren.asp.databinding.FragmentMenuPhotoAdjustChangeSingleBgBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleBgStatusProvider extends Lambda<Object> implements Function0<Object> {
    public final SingleBgFragment fragment;

    @Override
    public final Object invoke() {
        SingleBgFragment fragment2 = this.fragment;
        // Every value is read when invoke runs, so the text shows the fragment's state at logging
        // time, not at construction.
        return "singleBg selectWhiteItemAfterCutout isAdded=" + fragment2.isAdded() + " bgSubjects=" + fragment2.groups.size() + " whiteTabPosition=" + fragment2.whiteTabPosition + " whiteItemPosition=" + fragment2.whiteItemPosition + " selectedTab=" + ((FragmentMenuPhotoAdjustChangeSingleBgBinding) fragment2.getBinding()).includeLayout.tbLayout.getSelectedTabPosition();
    }

    public SingleBgStatusProvider(SingleBgFragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
