/*
 * Handles a save result string. It resets the view model's business type to
 * JewelryFilterType.none, shows the string as a toast when it is non-empty, and forwards it to the
 * optional callback either way.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import app.screen.ToastUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveResultCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final PhotoAdjustViewModel adjustView;
    public final Function1<String, Unit> callback;

    @Override
    public Unit invoke(String object) {
        // The reset happens first, even when the result is null or empty.
        JewelryFilterType type = JewelryFilterType.none;
        PhotoAdjustViewModel model = this.adjustView;
        model.getClass();
        model.setBusinessType(type);
        String result = object;
        boolean isEmpty = false;
        // Null and "" both count as empty and skip the toast; " " is not empty and is shown.
        if (result == null || result.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty) {
            ToastUtil.show(result);
        }
        Function1<String, Unit> function1 = this.callback;
        if (function1 != null) {
            // The callback receives null or empty results unchanged.
            function1.invoke(result);
        }
        return Unit.INSTANCE;
    }

    public SaveResultCallback(PhotoAdjustViewModel photoAdjustViewModel, Function1<? super String, Unit> function1) {
        super(1);
        this.adjustView = photoAdjustViewModel;
        this.callback = (Function1<String, Unit>) function1;
    }
}
