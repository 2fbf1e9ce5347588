/*
 * Failure callback for one image in a batch upload. Each call increments counter; when counter
 * plus total equals the image count, the loading dialog is dismissed and a failure toast is shown
 * once.
 */
package app.authority;

import album3.ImageItem;
import app.screen.ToastUtil;
import app.ui.loading.LoadingDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

import java.util.ArrayList;

public final class UploadFailureAction extends Lambda<Object> implements Function0<Object> {

    public final ArrayList<ImageItem> images;
    public final ObjectRef<LoadingDialog> dialog;
    public final IntRef total;
    public final IntRef counter;

    public UploadFailureAction(IntRef counter, IntRef total, ArrayList<ImageItem> images, ObjectRef<LoadingDialog> dialog) {
        super(0);
        this.counter = counter;
        this.total = total;
        this.images = images;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        IntRef intRef = this.counter;
        intRef.element++;
        // Example: with 3 images and total at 2, this failure raises counter from 0 to 1, giving 1
        // + 2 == 3, so the batch is closed.
        if (intRef.element + this.total.element == this.images.size()) {
            LoadingDialog loadingDialog = this.dialog.element;
            // A null dialog is skipped, but the toast is still shown.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtil.show("图片上传失败 请稍后再试");
        }
        return Unit.INSTANCE;
    }
}
