/*
 * On an activity result, ignores the result's content and passes the string in the shared
 * Ref.ObjectRef to App.Companion.setAuthCode.
 */
package app.photo.adjust;

import androidx.activity.result.ActivityResult;
import com.milaren.asp.App;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StringSaveHandler extends Lambda implements Function1 {
    public final Ref.ObjectRef<String> textRef;

    public StringSaveHandler(Ref.ObjectRef<String> objectRef) {
        super(1);
        this.textRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        App.Companion companion = App.Companion;
        // The holder's element is read when the result arrives, not when the handler is built, so
        // the latest write to it is what gets stored. A null element is passed on unchanged.
        String str = this.textRef.element;
        companion.getClass();
        App.Companion.setAuthCode(str);
        return Unit.INSTANCE;
    }
}
