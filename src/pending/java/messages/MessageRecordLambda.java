package messages;

import com.milaren.asp.bean.MessageRecordData;
import com.milaren.asp.ui.message.MessageComposeKt;

import crash.upload.CrashDatabase;
import jq.Function0;
import jq.Function2;
import kq.Lambda;
import w0.Composer;
import wp.Unit;

/**
 * Restart block that recomposes one message row with the same record and click handler.
 */
public final class MessageRecordLambda extends Lambda implements Function2 {
    public final int changed;
    public final MessageRecordData data;
    public final Function0<Unit> onClick;

    public MessageRecordLambda(MessageRecordData messageRecordData, Function0<Unit> onClick, int i) {
        super(2);
        this.data = messageRecordData;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // Setting bit 1 marks this as a forced recomposition; the incoming int from the composer
        // is read but unused.
        MessageComposeKt.MessageItem(this.data, this.onClick, composer, CrashDatabase.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
