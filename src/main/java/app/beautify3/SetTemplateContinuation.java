/*
 * Continuation state for the activity's suspending buildStickerViews call. While that call is
 * suspended, its locals sit in these fields and its resume point sits in label.
 */
package app.beautify3;

import android.graphics.Matrix;

import com.milaren.asp.bean.ImageItem;
import com.milaren.asp.bean.ResourceValue;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity", f = "MoreBeautifyImageWhiteActivity.kt", l = {712, 720, 722}, m = "setTemplate")
public final class SetTemplateContinuation extends ContinuationImpl {
    // The L$ fields hold object locals and the F$ fields hold float locals across suspension
    // points.
    public MoreBeautifyImageWhiteActivity L$0;
    public Matrix L$1;
    public ImageItem L$2;
    public Iterator L$3;
    public ResourceValue L$4;
    public float F$0;
    public float F$1;
    // The value delivered on resumption, stored so the re-entered function can read it.
    public Object result;
    public int label;
    public final MoreBeautifyImageWhiteActivity this$0;

    public SetTemplateContinuation(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, Continuation<? super SetTemplateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = moreBeautifyImageWhiteActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The nulls and zeros are placeholders: on resumption the real locals come from this
        // continuation's fields, which the flagged label signals.
        return MoreBeautifyImageWhiteActivity.buildStickerViews(this.this$0, null, null, 0.0f, 0.0f, this);
    }
}
