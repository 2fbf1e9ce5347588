/*
 * Handles taps for three unrelated screens, choosing the action by kind and reading its three
 * references as the objects that action needs. Kind 0 toggles a grid item's selection in
 * ImageGridAdapter unless another accepted click came within 200 ms. Kind 1 puts the loading
 * layout in an adapter's empty view and then runs a supplied call. Any other kind loads a
 * reflection list in MoreBeautifyImageWhiteActivity and shows its loading view.
 */
package album;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.milaren.asp.R;
import com.milaren.asp.ui.index.fragment.DesignStudioFragment;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import album3.ImageItem;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.featureusage.DebouncedClickListener;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; each branch casts ref0 to ref2 to its own types, so a kind
     * paired with the wrong references fails with ClassCastException.
     */
    public final int kind;
    public final Object ref0;
    public final Object ref1;
    public final Object ref2;
    public ClickHandler(int kind, Object ref0, Object ref1, Object ref2) {
        this.kind = kind;
        this.ref0 = ref0;
        this.ref1 = ref1;
        this.ref2 = ref2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                ImageGridAdapter it = (ImageGridAdapter) ref0;
                QuickViewHolder contentHolder = (QuickViewHolder) ref1;
                ImageItem localMedia = (ImageItem) ref2;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(contentHolder, "$contentHolder");
                Intrinsics.checkNotNullParameter(localMedia, "$localMedia");
                boolean isFastDoubleClick;
                long time = System.currentTimeMillis();
                // The debounce timestamp is a static in DebouncedClickListener, shared app-wide, so a
                // click anywhere within 200 ms suppresses this one. The timestamp is only updated
                // when a click is accepted.
                if (time - DebouncedClickListener.lastClickTime < 200) {
                    isFastDoubleClick = true;
                } else {
                    DebouncedClickListener.lastClickTime = time;
                    isFastDoubleClick = false;
                }
                if (!isFastDoubleClick) {
                    // The current selection state is read from the check view inside
                    // toggleSelection, not passed in from here.
                    it.toggleSelection(contentHolder, localMedia);
                }
            }
            case 1 -> {
                BaseQuickAdapter this_apply = (BaseQuickAdapter) ref0;
                Fragment this$0 = (DesignStudioFragment) ref1;
                Function0 call = (Function0) ref2;
                int startPage = DesignStudioFragment.startPage;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(call, "$call");
                // The loading layout is set and its click listener cleared before call is invoked,
                // so taps on the loading view do nothing.
                this_apply.setEmptyViewLayout(this$0.requireContext(), R.layout.loading);
                View emptyView = this_apply.getEmptyView();
                if (emptyView != null) {
                    emptyView.setOnClickListener(null);
                }
                call.invoke();
            }
            // Runs for every kind other than 0 and 1: the reflection list load starts first, then
            // the loading layout replaces the adapter's empty view and its click listener is
            // removed.
            default -> {
                MoreBeautifyImageWhiteActivity activity = (MoreBeautifyImageWhiteActivity) ref0;
                Bitmap bitmap = (Bitmap) ref1;
                Bitmap bodyBitmap = (Bitmap) ref2;
                activity.loadReflectionList(bitmap, bodyBitmap);
                activity.getReflectionAdapter().setEmptyViewLayout(activity.requireActivity(), R.layout.loading);
                View emptyView2 = activity.getReflectionAdapter().getEmptyView();
                if (emptyView2 != null) {
                    emptyView2.setOnClickListener(null);
                }
            }
        }
    }
}
