package app.solvoria;

import android.graphics.Bitmap;

import com.milaren.asp.App;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import config.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.AdjustParams;

/**
 * Item action that ignores its Integer argument and opens the adjust screen for the held bitmap.
 */
public final class CacheBitmapAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Bitmap bitmap;
    public final AIChatActivity activity;

    public CacheBitmapAction(Bitmap bitmap, AIChatActivity aIChatActivity) {
        super(1);
        this.bitmap = bitmap;
        this.activity = aIChatActivity;
    }

    /** Hands the bitmap over through the app-wide cache and opens the adjust screen. */
    @Override
    public final Unit invoke(Integer i) {
        App.Companion.setAuthCode("0205");
        // The bitmap travels through the static field, and the adjust params name that field by
        // the key "cacheBitmap". The key and the field must stay in step.
        App.cacheBitmap = this.bitmap;
        AdjustParams adjustParams = new AdjustParams(null, 4095);
        adjustParams.setPath("cacheBitmap");
        adjustParams.setCategoryCode("0205");
        // The editor saves unless the user chose to leave without saving.
        adjustParams.setNeedSave(!AppConfig.isSaveSkipped);
        PhotoAdjustActivity.Launcher.start(this.activity, adjustParams, -1);
        return Unit.INSTANCE;
    }
}
