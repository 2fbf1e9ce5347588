/*
 * Item content for a lazy message list. For each index it takes the MessageRecordData at that
 * position and draws it with MessageComposeKt.MessageItem. The item gets a MessageClickAction that
 * passes the record to the shared onClick.
 */
package messages;

import com.milaren.asp.bean.MessageRecordData;
import com.milaren.asp.ui.message.MessageComposeKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class MessageItemContent extends Lambda implements Function4 {
    public final List list;
    public final Function1 onClick;

    public MessageItemContent(List list, Function1 function1) {
        super(4);
        this.list = list;
        this.onClick = function1;
    }

    @Override public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // Fill in the "changed" bits for the scope and the index, then skip when nothing changed
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer.changed(items) ? 4 : 2;
        }
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The masked value equals 146 only when bits 2, 16 and 128 are set and bits 1, 8, 64 and
        // 512 are clear. For example, scope unchanged (2) plus index unchanged (16) plus 128 from
        // the incoming flags gives 146, and the item is then skipped if the composer also allows
        // skipping.
        if ((intValue2 & 731) != 146 || !composer.getSkipping()) {
            boolean marker = ComposerKt.isTraceInProgress();
            // This get throws if the index has outgrown the list.
            MessageRecordData messageRecord = (MessageRecordData) this.list.get(intValue);
            MessageComposeKt.MessageItem(messageRecord, new MessageClickAction(this.onClick, messageRecord), composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
