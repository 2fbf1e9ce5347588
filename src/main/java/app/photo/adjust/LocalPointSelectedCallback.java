/*
 * Forwards a selection from the local-adjust fragment to the activity: it reads the fragment's
 * current adjust item and passes it, with its position in the localView point list, to
 * PhotoAdjustActivity.selectLocalBean.
 */
package app.photo.adjust;

import app.beautify.LocalAdjustBean;
import app.ui.menu.AdjustLocalFragment;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.jvm.internal.Ref;

public final class LocalPointSelectedCallback implements AdjustLocalFragment.ActionCallback {
    /**
     * Shared reference whose element can be filled in after this callback is built; while it is
     * null, or the fragment has no item, a selection is ignored.
     */
    public final Ref.ObjectRef<AdjustLocalFragment> holder;
    public final PhotoAdjustActivity activity;

    public LocalPointSelectedCallback(PhotoAdjustActivity photoAdjustActivity, Ref.ObjectRef objectRef) {
        this.holder = objectRef;
        this.activity = photoAdjustActivity;
    }

    @Override
    public final void onSelected() {
        LocalAdjustBean adjustItem;
        AdjustLocalFragment adjustLocalFragment = this.holder.element;
        if (adjustLocalFragment != null && (adjustItem = adjustLocalFragment.getAdjustItem()) != null) {
            PhotoAdjustActivity photoAdjustActivity = this.activity;
            // indexOf gives -1 when the item is not in the list, and that value is passed on
            // unchanged.
            PhotoAdjustActivity.selectLocalBean(photoAdjustActivity, adjustItem, ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).localView.localListBean.indexOf(adjustItem));
        }
    }
}
