/*
 * Touch handler for the local-adjust add button. On a press it either starts adding a local point
 * or leaves add mode and restores the button's look, based on the localView state held in the
 * activity binding: the addLocal flag, the point list, maxPoint and pasteModel.
 */
package app.photo.adjust;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import app.screen.ResourceUtils;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.view.LocalView;

import kotlin.jvm.internal.Intrinsics;

public final class LocalAddButtonTouchListener implements View.OnTouchListener {

    public final PhotoAdjustActivity activity;

    public LocalAddButtonTouchListener(PhotoAdjustActivity photoAdjustActivity) {
        this.activity = photoAdjustActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PhotoAdjustActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only ACTION_DOWN (0) does any work, yet every event, including moves and ups, is
        // consumed by returning true.
        if (motionEvent.getAction() == 0) {
            LocalView localView = ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView;
            // A point is added only when add mode is off, the list is below maxPoint and paste
            // mode is off; for example, with maxPoint 5 and five points already present, the else
            // branch runs.
            if ((!localView.addLocal) && localView.localListBean.size() < localView.maxPoint && !localView.pasteModel) {
                this$0.addLocalPoint();
            } else {
                // A full list tints the icon with main_color_2, otherwise btn_color is used;
                // afterwards scaling on im1 is re-enabled and add mode is cleared.
                if (((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.localListBean.size() >= ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.maxPoint) {
                    ((ActivityPhotoAdjustBinding) this$0.getBinding()).ivAdd.setColorFilter(ResourceUtils.getAppColor(R.color.main_color_2), PorterDuff.Mode.SRC_ATOP);
                } else {
                    ((ActivityPhotoAdjustBinding) this$0.getBinding()).ivAdd.setColorFilter(ResourceUtils.getAppColor(R.color.btn_color), PorterDuff.Mode.SRC_ATOP);
                }
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).ivAdd.setImageResource(R.mipmap.icon_local_add);
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.setDisabledScale(false);
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.setAddLocal(false);
            }
            return true;
        }
        return true;
    }
}
