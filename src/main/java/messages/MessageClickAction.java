/*
 * Zero-argument action that binds one MessageRecordData to a one-argument click callback. A list
 * item can then be given a plain no-argument click handler that still reports which record was
 * clicked.
 */
package messages;

import com.milaren.asp.bean.MessageRecordData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MessageClickAction extends Lambda implements Function0 {
    public final MessageRecordData data;
    public final Function1<MessageRecordData, Unit> onClick;

    public MessageClickAction(Function1<? super MessageRecordData, Unit> function1, MessageRecordData messageRecordData) {
        super(0);
        this.onClick = (Function1<MessageRecordData, Unit>) function1;
        this.data = messageRecordData;
    }

    @Override public final Object invoke() {
        this.onClick.invoke(this.data);
        return Unit.INSTANCE;
    }
}
