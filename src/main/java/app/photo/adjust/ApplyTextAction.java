/*
 * Callback that takes a string and hands it, with the captured PhotoAdjustActivity, to the
 * activity's static applyText.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyTextAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final PhotoAdjustActivity this$0;

    public ApplyTextAction(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String text) {
        // A null string fails here with Kotlin's null-check exception naming the parameter "it",
        // before applyText is reached.
        Intrinsics.checkNotNullParameter(text, "it");
        PhotoAdjustActivity.applyText(this.this$0, text);
        return Unit.INSTANCE;
    }
}
