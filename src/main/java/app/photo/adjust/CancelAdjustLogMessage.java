/*
 * Builds a diagnostic string about the background state after an adjust is cancelled, reading the
 * view model's current type, last tip, glass background paint params and the zoom background
 * view's type.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelAdjustLogMessage extends Lambda<Object> implements Function0<Object> {
    public final boolean $keepRestoredBackground;
    public final PhotoAdjustViewModel $photoState;

    public CancelAdjustLogMessage(PhotoAdjustViewModel vm, boolean keepRestoredBackground) {
        super(0);
        this.$photoState = vm;
        this.$keepRestoredBackground = keepRestoredBackground;
    }

    /**
     * The string is built only when invoked, so it shows the values at that moment, not those from
     * when the lambda was created.
     */
    @Override
    public final Object invoke() {
        return "cancel_adjust.afterBackground type=" + this.$photoState.currentType + " bgColor=" + this.$photoState.lastTip + " bgColorCache=" + this.$photoState.glassBgPaintParams + " keepRestoredBackground=" + this.$keepRestoredBackground + " imBgType=" + this.$photoState.getZoomImageBgView().getBgType();
    }
}
