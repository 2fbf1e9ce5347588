/*
 * Two-argument composable body that redraws one message item with MessageItem, reusing the record,
 * click action and changed flags captured at construction. The second argument is read only as a
 * Number and otherwise ignored. On every call the stored flags get bit 1 added and pass through
 * updateChangedFlags.
 */
package messages;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.milaren.asp.bean.MessageRecordData;
import com.milaren.asp.ui.message.MessageComposeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MessageRecordLambda extends Lambda implements Function2 {
    public final int changed;
    public final MessageRecordData data;
    public final Function0<Unit> onClick;

    public MessageRecordLambda(MessageRecordData messageRecordData, Function0<Unit> onClick, int changed) {
        super(2);
        this.data = messageRecordData;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        MessageComposeKt.MessageItem(this.data, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
