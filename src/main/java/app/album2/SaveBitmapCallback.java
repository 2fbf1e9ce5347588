/*
 * Writes a loaded bitmap to storage as a PNG under a generated file name and then shows a success
 * toast. A failed load does nothing.
 */
package app.album2;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import app.screen.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import storage.DataColumnHelper;

public final class SaveBitmapCallback implements ImageLoader.LoadCallback {


    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        String fileName = DataColumnHelper.createFileName(".png");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, bitmap, "", fileName);
        ToastUtil.show("保存成功");
    }

    @Override
    public void onLoadFailed() {

    }

}
