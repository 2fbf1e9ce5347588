/*
 * Item-click handler shared by several list screens; the id chosen at construction decides how
 * target and extra are cast and what a tap does. Ids 0 to 4 and the default each expect a fixed
 * pair of types, so a wrong pairing fails with ClassCastException on the first tap. Each branch
 * reads the tapped item from an adapter by position, then pushes it into screen state: a
 * background colour, the plan mode, a sticker, a filter lens, a puzzle template or a new edit
 * screen.
 */
package app.credential;

import com.milaren.asp.ui.photo.view.FilterLoadCallback;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;

import app.image.ImageLoader;
import app.ui.effect.HorizontalStickerFragment;
import puzzle2.PuzzleFragment;
import media.AppState;
import ui.adapters.LastItemAdapter;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.bean.PuzzleTemplateItem;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.ActivityCredentialMakingBinding;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.ui.photo.view.FilterFragment;
import com.milaren.asp.ui.photo.view.FilterLinearLayout;
import com.milaren.asp.ui.user.EditPictureClassificationActivity;
import com.milaren.asp.ui.user.PictureClassificationActivity;

import java.util.Iterator;

public final class ItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * Selects the branch in onItemClick; every value above 4 goes to the default branch.
     */
    public final int id;
    /**
     * Screen or adapter the branch acts on; its expected type depends on id.
     */
    public final Object target;
    /**
     * Second object for the branch, usually the adapter or the owning fragment, again typed by id.
     */
    public final Object extra;

    public ItemClickListener(Object target, int id, Object extra) {
        this.id = id;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onItemClick(final com.chad.library.adapter.base.BaseQuickAdapter itemAdapter, final View view, final int i) {
        int type = this.id;
        Object extra = this.extra;
        Object target = this.target;
        switch (type) {
            case 0:
                // The tapped item is a colour string given to Color.parseColor, so it must be in a
                // form that method accepts, such as #RRGGBB, or the tap throws.
                final CredentialMakingActivity this$0 = (CredentialMakingActivity) target;
                final CredentialMakingActivity.ColorAdapter this_apply = (CredentialMakingActivity.ColorAdapter) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                ((ActivityCredentialMakingBinding) this$0.getBinding()).ivCredential.setImgBackGround(Color.parseColor((String) this_apply.getItem(i)));
                return;
            case 1:
                PlanActivity planActivity = (PlanActivity) target;
                PlanActivity.TabAdapter categoryAdapter = (PlanActivity.TabAdapter) extra;
                String str = PlanActivity.TAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryAdapter, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // Only position 1 enters custom mode; position 0 and every position from 2 up are
                // treated as templates and passed to selectTemplate.
                if (i == 1) {
                    planActivity.setCustomMode(true);
                    PlanCache planCache = planActivity.planCache;
                    // copy keeps every field whose bit is set in the mask and replaces
                    // only the mode string. Both branches use the same mask and differ only in
                    // "custom" or "template".
                    planActivity.planCache = PlanCache.copy(planCache, null, false, false, false, 0, 0.0d, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, "custom", null, null, null, null, null, 1069547519);
                } else {
                    planActivity.setCustomMode(false);
                    PlanCache planCache2 = planActivity.planCache;
                    planActivity.planCache = PlanCache.copy(planCache2, null, false, false, false, 0, 0.0d, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, "template", null, null, null, null, null, 1069547519);
                    PlanActivity.selectTemplate(planActivity, i);
                }
                // Notifying both the old and the new position removes the previous highlight and
                // draws the new one; tapping the already selected tab notifies it twice.
                int previousPos = categoryAdapter.selectedPos;
                categoryAdapter.selectedPos = i;
                categoryAdapter.notifyItemChanged(previousPos);
                categoryAdapter.notifyItemChanged(i);
                return;
            case 2:
                HorizontalStickerFragment.HorizontalStickerAdapter stickerAdapter = (HorizontalStickerFragment.HorizontalStickerAdapter) target;
                HorizontalStickerFragment stickerFragment = (HorizontalStickerFragment) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerAdapter, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                SubjectsItem item = (SubjectsItem) stickerAdapter.getItem(i);
                // The sticker goes to the fragment's callback first, then into the app-wide
                // AppState value, so observers of that value also see the choice.
                stickerFragment.onItemSelected.invoke(item);
                AppState.userInfo.setValue(item);
                return;
            case 3:
                final FilterFragment.FilterAdapter filterAdapter = (FilterFragment.FilterAdapter) target;
                final FilterFragment filterFragment = (FilterFragment) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterAdapter, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // The lens is held in a shared reference so the async loader callback below reads
                // the same object this branch changed.
                final kotlin.jvm.internal.Ref.ObjectRef lensRef = new kotlin.jvm.internal.Ref.ObjectRef();
                lensRef.element = filterAdapter.getItem(i);
                filterFragment.currentItem = (PhotoLensDto) lensRef.element;
                boolean isCheck = ((PhotoLensDto) lensRef.element).isCheck();
                FilterLinearLayout.ItemCheckListener itemCheckListener = filterFragment.itemCheckListener;
                if (itemCheckListener == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemCheckListener");
                    throw null;
                }
                // onCancel is called before every toggle, whether the lens ends up checked or not.
                itemCheckListener.onCancel();
                ((PhotoLensDto) lensRef.element).setCheck(!isCheck);
                // A lens of type "2" needs its LUT image. If the lens was just checked and that
                // image is not cached, the check is undone, a loading state is shown and the image
                // is fetched, and FilterLoadCallback finishes the selection. Unchecking, other
                // types or a cached image go straight to onItemChecked.
                if (((PhotoLensDto) lensRef.element).isCheck() && kotlin.jvm.internal.Intrinsics.areEqual(((PhotoLensDto) lensRef.element).getLensType(), "2") && !((PhotoLensDto) lensRef.element).isLutImgInCache()) {
                    ((PhotoLensDto) lensRef.element).setCheck(false);
                    ((PhotoLensDto) lensRef.element).setLoading(true);
                    filterAdapter.notifyItemChanged(i);
                    // The callback receives the lens reference, adapter, position and fragment it
                    // needs once the bitmap arrives.
                    ImageLoader.loadBitmap(filterFragment.getActivity(), ((PhotoLensDto) lensRef.element).getLutImg(), -1, -1, new FilterLoadCallback(lensRef, filterAdapter, i, filterFragment));
                } else {
                    FilterLinearLayout.ItemCheckListener itemCheckListener2 = filterFragment.itemCheckListener;
                    if (itemCheckListener2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemCheckListener");
                        throw null;
                    }
                    itemCheckListener2.onItemChecked((PhotoLensDto) lensRef.element, filterFragment.filterList);
                }
                // Refreshes every FilterFragment held by the same fragment manager, this one
                // included, so sibling filter lists show the new check state.
                Iterator<androidx.fragment.app.Fragment> it = filterFragment.getParentFragmentManager().getFragments().iterator();
                while (it.hasNext()) {
                    androidx.fragment.app.Fragment next = it.next();
                    if (next instanceof FilterFragment) {
                        ((FilterFragment) next).refreshAdapter();
                    }
                }
                return;
            case 4:
                PuzzleFragment.PuzzleAdapter puzzleAdapter = (PuzzleFragment.PuzzleAdapter) target;
                PuzzleFragment puzzleFragment = (PuzzleFragment) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(puzzleAdapter, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(puzzleFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // The whole list is redrawn rather than two items, so the old and new selections
                // both update.
                puzzleAdapter.setSelectedPosition(i);
                puzzleAdapter.notifyDataSetChanged();
                PuzzleTemplateItem puzzleTemplateItem = (PuzzleTemplateItem) puzzleAdapter.getItem(i);
                PuzzleFragment.OnTemplateSelectListener onTemplateSelectListener = puzzleFragment.getListener();
                // The template is reported only if a listener is set; otherwise the tap just moves
                // the selection.
                if (onTemplateSelectListener != null) {
                    onTemplateSelectListener.onSelected(puzzleTemplateItem);
                    return;
                }
                return;
            default:
                // Any id outside 0 to 4 lands here and opens the edit screen for the tapped
                // category.
                PictureClassificationActivity classificationActivity = (PictureClassificationActivity) target;
                com.chad.library.adapter.base.BaseQuickAdapter lastItemAdapter = (LastItemAdapter) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classificationActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastItemAdapter, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Intent intent = new Intent(classificationActivity.requireActivity(), EditPictureClassificationActivity.class);
                // The item must be Parcelable to travel in the intent; it is passed under the key
                // "category".
                intent.putExtra("category", (Parcelable) lastItemAdapter.getItem(i));
                classificationActivity.startActivity(intent);
                return;
        }
    }
}
