/*
 * Content builder for a LazyColumn of messages. It declares one item per record in the captured
 * list, uses MessageIndexLookup as the per-index function, and wraps MessageItemContent as the
 * composable that draws each row with the shared onClick.
 */
package messages;

import com.milaren.asp.bean.MessageRecordData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;

public final class MessageListBuilder extends Lambda implements Function1 {
    public final List<MessageRecordData> list;
    public final Function1<MessageRecordData, Unit> onClick;

    public MessageListBuilder(List<MessageRecordData> list2, Function1<? super MessageRecordData, Unit> function1) {
        super(1);
        this.list = list2;
        this.onClick = (Function1<MessageRecordData, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List<MessageRecordData> list2 = this.list;
        // The item count is taken from the list's size at this moment, while rows later read the
        // same list object by index.
        LazyListScope.DefaultImpls.items$default(LazyColumn, list2.size(), new MessageIndexLookup(list2), null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new MessageItemContent(list2, this.onClick)), 4, null);
        return Unit.INSTANCE;
    }
}
