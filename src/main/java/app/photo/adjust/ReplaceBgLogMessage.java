/*
 * Lazily builds a log line when a replace-background cutout adjustment opens. It reports the
 * current type name, whether the body view has a body, and whether BitmapUtil finds the result Mat
 * transparent. It also reports whether goodsOriginal is set and whether App holds a cached scene
 * graph result bitmap.
 */
package app.photo.adjust;

import com.milaren.asp.App;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import app.featureusage.BitmapUtil;

public final class ReplaceBgLogMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final PhotoAdjustActivity activity;

    public ReplaceBgLogMessage(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb2 = new StringBuilder("open replaceBg cutout adjust currentType=");
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        StringBuilder sbAppend = sb2.append(photoAdjustActivity.getCurrentTypeName()).append(" haveBody=").append(((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView.hasBody()).append(" paintTransparent=")
                .append(BitmapUtil.isTransparent(((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).resultMat)).append(" useGoodsOriginal=").append(photoAdjustActivity.goodsOriginal != null).append(" useRawCutoutResult=");
        App.Companion.getClass();
        // Only the presence of goodsOriginal and the cached bitmap is logged, as true or false,
        // never their content.
        return sbAppend.append(App.cacheSceneGraphResultBitmap != null).toString();
    }
}
