/*
 * Zero-argument action that passes the activity and its bitmap-producing callback to
 * MoreBeautifyImageWhiteActivity.requestPermissionThen, then returns Unit. The callback is only
 * handed on and never invoked here.
 */
package app.beautify3;

import android.graphics.Bitmap;

import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveImageAction extends Lambda implements Function0 {
    public final MoreBeautifyImageWhiteActivity activity;
    /**
     * Produces the bitmap to save; it is held here only so it can be passed along.
     */
    public final Function0<Bitmap> callback;

    public SaveImageAction(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, Function0<Bitmap> callback) {
        super(0);
        this.activity = moreBeautifyImageWhiteActivity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        MoreBeautifyImageWhiteActivity.requestPermissionThen(this.activity, this.callback);
        return Unit.INSTANCE;
    }
}
