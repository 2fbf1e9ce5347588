/*
 * Two-argument composable body that redraws the whole message screen through MessageScreen with
 * everything captured at construction: the state, back action, suspending content function,
 * refresh settings, item click callback and changed flags. Each call sets bit 1 on the stored
 * flags and passes them through updateChangedFlags. The second argument is cast to Number and
 * otherwise ignored.
 */
package messages;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.coroutines.Continuation;

import com.milaren.asp.bean.MessageRecordData;
import com.milaren.asp.ui.message.MessageComposeKt;
import com.milaren.asp.ui.message.MessageState;

import ui.compose.RefreshSettings;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScreenContent extends Lambda implements Function2 {
    public final int changed;
    public final Function1<Continuation<? super Unit>, Object> content;
    public final Function0<Unit> onBack;
    public final Function1<MessageRecordData, Unit> onItemClick;
    public final MessageState viewState;
    public final RefreshSettings settings;

    public ScreenContent(MessageState messageState, Function0<Unit> onBack, Function1<? super Continuation<? super Unit>, ? extends Object> function1, RefreshSettings refreshSettings, Function1<? super MessageRecordData, Unit> function12, int i) {
        super(2);
        this.viewState = messageState;
        this.onBack = onBack;
        // The double cast only changes the declared wildcard type so the field can hold the
        // suspending function; the same object is passed on unchanged.
        this.content = (Function1<Continuation<? super Unit>, Object>) (Function1) function1;
        this.settings = refreshSettings;
        this.onItemClick = (Function1<MessageRecordData, Unit>) function12;
        this.changed = i;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        MessageComposeKt.MessageScreen(this.viewState, this.onBack, this.content, this.settings, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
