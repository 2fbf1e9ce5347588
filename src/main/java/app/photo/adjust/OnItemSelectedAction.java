/*
 * Callback for a chosen menu bean. It passes the bean's key id to the activity's selectItem, with
 * true as the second argument.
 */
package app.photo.adjust;

import app.beautify.PhotoAdjustMenuBean;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnItemSelectedAction extends Lambda<Unit> implements Function1<PhotoAdjustMenuBean, Unit> {
    public final PhotoAdjustActivity this$0;

    public OnItemSelectedAction(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(PhotoAdjustMenuBean photoAdjustMenuBean) {
        PhotoAdjustMenuBean photoAdjustMenuBean2 = photoAdjustMenuBean;
        // A null bean throws here, naming the parameter "it", so selectItem is never reached
        // without a bean to read the key from.
        Intrinsics.checkNotNullParameter(photoAdjustMenuBean2, "it");
        this.this$0.selectItem(photoAdjustMenuBean2.getKeyId(), true);
        return Unit.INSTANCE;
    }
}
