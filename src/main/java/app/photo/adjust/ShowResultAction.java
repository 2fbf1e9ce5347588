/*
 * Dialog action that opens the result page with the bitmap from the shared reference and the
 * keep-alpha flag from the edit info.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class ShowResultAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;
    public final ObjectRef<Bitmap> bitmapRef;

    @Override
    public Object invoke() {
        // Both values are read when invoked, so changes made after construction, such as to the
        // edit info, are seen.
        this.activity.openResultPage(this.bitmapRef.element, ((PhotoAdjustViewModel) this.activity.getViewModel()).getEditInfo().isKeepAlpha());
        return Unit.INSTANCE;
    }

    public ShowResultAction(PhotoAdjustActivity activity, ObjectRef<Bitmap> objectRef) {
        super(0);
        this.activity = activity;
        this.bitmapRef = objectRef;
    }
}
