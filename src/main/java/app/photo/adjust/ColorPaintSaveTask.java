package app.photo.adjust;

import android.graphics.Bitmap;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.view.BrushView;
import com.milaren.asp.utils.qiniu.QiniuUploadHelper;

import app.beautify2.ErasePenComparedBitmapCoroutine;
import app.beautify2.FilterContext;
import app.screen.ToastUtil;

/**
 * Saves a colour-paint result; it needs at least one brush line.
 */
public final class ColorPaintSaveTask extends kq.m_2 implements jq.a_2 {
    public final PhotoAdjustActivity activity;
    public final kq.x_2<FilterContext> brushTarget;

    public ColorPaintSaveTask(PhotoAdjustActivity photoAdjustActivity, kq.x_2<FilterContext> objectRef) {
        super(0);
        this.activity = photoAdjustActivity;
        this.brushTarget = objectRef;
    }

    @Override
    public final Object u() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        boolean hasLines = !((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewBrush.drawList.isEmpty();
        kq.x_2<FilterContext> objectRef = this.brushTarget;
        if (hasLines) {
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).imBg.getRealityBitmap().copy(Bitmap.Config.ARGB_8888, true);
            FilterContext filterContext = objectRef.a;
            BrushView brushView = ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewBrush;
            kq.l_2.e(brushView, "viewBrush");
            b4.f0_2 fragmentManager = photoAdjustActivity.f0();
            kq.l_2.e(fragmentManager, "getSupportFragmentManager(...)");
            filterContext.getClass();
            QiniuUploadHelper uploadHelper = new QiniuUploadHelper();
            // The progress dialog is shown before the coroutine starts; the coroutine gets the
            // helper so it can close the dialog.
            uploadHelper.progressDialog.showDialog(fragmentManager);
            // Build the compared bitmap off the main thread
            al.a_2.q0(uq.c0_2.a(uq.o0_2.b), null, 0, new ErasePenComparedBitmapCoroutine(brushView, filterContext, uploadHelper, null), 3);
        } else {
            ToastUtil.show("请先进行涂抹操作");
        }
        return wp.n_2.a;
    }
}
