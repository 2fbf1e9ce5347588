/*
 * Two-argument composable body that redraws MessageList with the captured records, item click
 * callback and changed flags. Each call adds bit 1 to the stored flags and passes them through
 * updateChangedFlags; the second argument is only cast. The records and callback are fixed at
 * construction, so showing a different list needs a new instance.
 */
package messages;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.milaren.asp.bean.MessageRecordData;
import com.milaren.asp.ui.message.MessageComposeKt;


import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MessageListContent extends Lambda implements Function2 {
    public final int changed;
    public final List<MessageRecordData> list;
    public final Function1<MessageRecordData, Unit> onClick;

    public MessageListContent(List<MessageRecordData> list2, Function1<? super MessageRecordData, Unit> function1, int i) {
        super(2);
        this.list = list2;
        this.onClick = (Function1<MessageRecordData, Unit>) function1;
        this.changed = i;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        MessageComposeKt.MessageList(this.list, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
