/*
 * Handles an activity result for saving one image. On an OK result it takes an index from the
 * returned intent's "position" extra, falling back to the requestCode given at construction. It
 * looks that index up in the image list and saves the image by its key. An out-of-range index
 * shows a toast, and any other result code does nothing.
 */
package app.solvoria;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.screen.ToastUtil;

public final class SaveImageResultHandler extends Lambda implements Function1 {
    public final int requestCode;
    public final List<Pair<String, Bitmap>> images;
    public final AIChatActivity activity;

    public SaveImageResultHandler(int requestCode, ArrayList images, AIChatActivity activity) {
        super(1);
        this.requestCode = requestCode;
        this.images = images;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object invoke) {
        ActivityResult result = (ActivityResult) invoke;
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() == -1) {
            int requestCode = this.requestCode;
            Intent data = result.getData();
            // For example, with requestCode 2 and no intent, entry 2 is saved; an intent with
            // position 0 saves entry 0.
            int position = data != null ? data.getIntExtra("position", requestCode) : requestCode;
            Pair<String, Bitmap> pair = CollectionsKt.getOrNull(this.images, position);
            if (pair == null) {
                ToastUtil.show("\u5f53\u524d\u56fe\u7247\u6682\u4e0d\u652f\u6301\u4fdd\u5b58");
            } else {
                String key = (String) pair.getFirst();
                this.activity.saveImage(key);
            }
        }
        return Unit.INSTANCE;
    }
}
