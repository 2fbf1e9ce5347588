/*
 * Receives the filtered bitmaps from BeautifyHelper and launches BitmapInsertCoroutine to add them
 * to the beautify list. Failures are dropped.
 */
package app.beautify3;

import android.graphics.Bitmap;

import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import app.beautify2.BeautifyHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageListCallback implements BeautifyHelper.FilterImageCallback {
    public final MoreBeautifyImageWhiteActivity activity;

    public ImageListCallback(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity) {
        this.activity = moreBeautifyImageWhiteActivity;
    }

    @Override
    public final void onFailure(String str) {
    }

    @Override
    public final void onSuccess(ArrayList<Bitmap> imageList) {
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        // Launching in the lifecycle scope ties the insert to the activity, so it is cancelled if
        // the activity is destroyed first.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(moreBeautifyImageWhiteActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapInsertCoroutine(moreBeautifyImageWhiteActivity, imageList, null));
    }
}
