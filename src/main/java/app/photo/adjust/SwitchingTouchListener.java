/*
 * One touch listener class serving four screens: 0 for the photo adjust local view, 1 for the
 * one-key beautify preview, 2 for watermark removal, and any other value for the feedback text
 * box. The first three implement hold-to-compare, switching a display state on ACTION_DOWN and
 * back on ACTION_UP or ACTION_CANCEL. The activity passed in must match kind, since each case
 * casts it to that screen's type and a mismatch throws ClassCastException.
 */
package app.photo.adjust;

import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.databinding.ActivityFeedbackBinding;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.databinding.ActivityRemoveWatermarkBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;
import com.milaren.asp.ui.user.FeedbackActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseActivity;

public final class SwitchingTouchListener implements View.OnTouchListener {

    // Selects which screen this listener serves
    public final int kind;
    /**
     * The activity whose views are changed; its run-time type has to be the one that kind selects.
     */
    public final BaseActivity target;

    public SwitchingTouchListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = kind;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                PhotoAdjustActivity this$0 = (PhotoAdjustActivity) baseActivity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int action = motionEvent.getAction();
                // Local view: points are hidden while the finger is down and shown again on
                // release or cancel; other actions return early without a redraw.
                if (action != 0) {
                    if (action != 1 && action != 3) {
                        return true;
                    }
                    ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.showLocalPoint = true;
                } else {
                    ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.showLocalPoint = false;
                }
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.invalidate();
                return true;
            case 1:
                PreviewOneKeyBeautifyImageV2Activity this$02 = (PreviewOneKeyBeautifyImageV2Activity) baseActivity;
                ArrayList<String> arrayList = PreviewOneKeyBeautifyImageV2Activity.Companion.getImagePaths();
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int action2 = motionEvent.getAction();
                PreviewOneKeyBeautifyImageV2Activity.PreviewAdapter previewAdapter = (PreviewOneKeyBeautifyImageV2Activity.PreviewAdapter) ((recycler.BasePagedListFragment<?>) this$02).getAdapter();
                // The item at the current page index is flagged to restore and show its source
                // image while pressed, so that index must be valid in the adapter data;
                // notifyDataSetChanged then rebinds every item, not just that one.
                if (action2 == 0) {
                    previewAdapter.getData().get(this$02.getCurrentIndex()).setRestoreState(true);
                    previewAdapter.getData().get(this$02.getCurrentIndex()).setShowSrcImage(true);
                } else {
                    // Move and other events but up and cancel change nothing.
                    if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
                        return true;
                    }
                    previewAdapter.getData().get(this$02.getCurrentIndex()).setRestoreState(false);
                    previewAdapter.getData().get(this$02.getCurrentIndex()).setShowSrcImage(false);
                }
                previewAdapter.notifyDataSetChanged();
                return true;
            case 2:
                RemoveWatermarkActivity this$03 = (RemoveWatermarkActivity) baseActivity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // On press, the result bitmap field is set to the view's source bitmap and the
                // cached bitmap is shown; on release or cancel the bitmap held in that field is
                // shown again and the field is cleared to null.
                if (motionEvent.getAction() == 0) {
                    this$03.setResultBitmap(((ActivityRemoveWatermarkBinding) this$03.getBinding()).zivIv.getSourceBitmap());
                    this$03.showBitmap(this$03.getMCacheBitmap());
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    this$03.showBitmap(this$03.getResultBitmap());
                    this$03.setResultBitmap(null);
                }
                return true;
            default:
                FeedbackActivity this$04 = (FeedbackActivity) baseActivity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Only when the text box can scroll in either direction does it stop the parent
                // from intercepting, so the parent does not take over the gesture; on ACTION_UP
                // the parent is allowed to intercept again.
                if (((ActivityFeedbackBinding) this$04.getBinding()).edtContent.canScrollVertically(1) || ((ActivityFeedbackBinding) this$04.getBinding()).edtContent.canScrollVertically(-1)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the text box's own handling, unlike the
                // other cases, which consume it.
                return false;
        }
    }
}
