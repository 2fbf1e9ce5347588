/*
 * Two-argument composable body that redraws BannerImage with the captured text and changed flags.
 * Each time, bit 1 is added to the flags and they pass through updateChangedFlags. The second
 * argument is cast but unused.
 */
package messages;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.milaren.asp.ui.message.MessageComposeKt;

public final class MessageContentLambda extends Lambda implements Function2 {
    public final int changed;
    public final String text;

    public MessageContentLambda(String str, int i) {
        super(2);
        this.text = str;
        this.changed = i;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        MessageComposeKt.BannerImage(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
