/*
 * Click handler shared by two screens, with kind choosing the behaviour. The constructor taking
 * the activity sets kind 0, and the one taking MoreMenuDialog sets kind 1. Kind 0 opens a
 * MoreMenuDialog over the current menu list; it wires item selection to OnItemSelectedAction and
 * returned lists to MenuListLoadedAction, which writes back into the same $list and $_adapter
 * holders. Kind 1 puts the open dialog into reorder mode: it enables long-press dragging, swaps
 * which labels are visible, and rebuilds $list from copies of the adapter's items.
 */
package app.photo.adjust;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import app.beautify.PhotoAdjustMenuBean;
import app.crop.MoreMenuDialog;
import app.ui.adapter.DraggableListAdapter;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * $list and $_adapter are shared ObjectRef holders, so a value assigned through them here or
     * in MenuListLoadedAction is seen by every other holder of the same ref.
     */
    public final ObjectRef $_adapter;
    public final ObjectRef $list;
    /**
     * A kind of 0 casts this$0 to PhotoAdjustActivity, and any other value casts it to
     * MoreMenuDialog; the constructor used decides both.
     */
    public final int kind;
    public final Object this$0;

    public MenuClickListener(ObjectRef objectRef, PhotoAdjustActivity photoAdjustActivity, ObjectRef objectRef2) {
        this.kind = 0;
        this.$list = objectRef;
        this.this$0 = photoAdjustActivity;
        this.$_adapter = objectRef2;
    }

    public MenuClickListener(MoreMenuDialog moreMenuDialog, ObjectRef objectRef, ObjectRef objectRef2) {
        this.kind = 1;
        this.this$0 = moreMenuDialog;
        this.$list = objectRef;
        this.$_adapter = objectRef2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object owner = this.this$0;
        ObjectRef objectRef = this.$_adapter;
        ObjectRef objectRef2 = this.$list;
        switch (i) {
            case 0:
                PhotoAdjustActivity photoAdjustActivity = (PhotoAdjustActivity) owner;
                Intrinsics.checkNotNullParameter(objectRef2, "$list");
                Intrinsics.checkNotNullParameter(photoAdjustActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$_adapter");
                // The dialog receives the list currently in $list. MenuListLoadedAction gets both
                // holders, so a list the dialog sends back replaces $list.element and refills the
                // adapter.
                MoreMenuDialog moreMenuDialog = new MoreMenuDialog((List) objectRef2.element, new OnItemSelectedAction(photoAdjustActivity), new MenuListLoadedAction(objectRef2, objectRef));
                FragmentManager supportFragmentManager = photoAdjustActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                moreMenuDialog.showDialog(supportFragmentManager);
                return;
            default:
                MoreMenuDialog moreMenuDialog2 = (MoreMenuDialog) owner;
                Intrinsics.checkNotNullParameter(moreMenuDialog2, "this$0");
                Intrinsics.checkNotNullParameter(objectRef2, "$workingList");
                Intrinsics.checkNotNullParameter(objectRef, "$_adapter");
                // Enters edit mode: dragging is switched on, the edit and title labels are hidden,
                // and the cancel, tip and confirm labels are shown further down.
                moreMenuDialog2.dragHelper.setLongPressDragEnabled(true);
                moreMenuDialog2.getBinding().tvEdit.setVisibility(View.GONE);
                moreMenuDialog2.getBinding().tvTitle.setVisibility(View.GONE);
                Iterable<PhotoAdjustMenuBean> items = (Iterable<PhotoAdjustMenuBean>) (Iterable) ((DraggableListAdapter) objectRef.element).getItems();
                // The new list is sized to the item count, or to 10 when the count is not known.
                // Each entry is a copyBean result, so $list ends up holding those results rather
                // than the adapter's own beans.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (PhotoAdjustMenuBean photoAdjustMenuBean : items) {
                    arrayList.add(PhotoAdjustMenuBean.copyBean(photoAdjustMenuBean));
                }
                objectRef2.element = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) arrayList);
                moreMenuDialog2.getBinding().tvCancel.setVisibility(View.VISIBLE);
                moreMenuDialog2.getBinding().tvTip.setVisibility(View.VISIBLE);
                moreMenuDialog2.getBinding().tvSure.setVisibility(View.VISIBLE);
                return;
        }
    }
}
