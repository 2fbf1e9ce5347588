/*
 * Lazily builds a log line for choosing new goods while replacing the background. It reports
 * whether the activity has an original bitmap and gives the width x height of the result, cutout
 * result and object result bitmaps.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ReplaceBgLogMessage2 extends Lambda<Object> implements Function0<Object> {
    public final Bitmap $cutoutResult;
    public final Ref.ObjectRef<Bitmap> $objectResult;
    public final Ref.ObjectRef<Bitmap> $result;
    public final PhotoAdjustActivity this$0;

    public ReplaceBgLogMessage2(PhotoAdjustActivity photoAdjustActivity, Ref.ObjectRef<Bitmap> objectRef, Bitmap bitmap, Ref.ObjectRef<Bitmap> objectRef2) {
        super(0);
        this.this$0 = photoAdjustActivity;
        this.$result = objectRef;
        this.$cutoutResult = bitmap;
        this.$objectResult = objectRef2;
    }

    @Override
    public final Object invoke() {
        // All three bitmaps must be non-null when the message is built, since each is asked for
        // its size; the char 'x' joins width and height, giving for example 1080x1920.
        return "replace_bg choose new goods original=" + (this.this$0.originalBitmap != null) + " result=" + this.$result.element.getWidth() + 'x' + this.$result.element.getHeight() + " cutoutResult=" + this.$cutoutResult.getWidth() + 'x' + this.$cutoutResult.getHeight() + " objectResult=" + this.$objectResult.element.getWidth() + 'x' + this.$objectResult.element.getHeight();
    }
}
