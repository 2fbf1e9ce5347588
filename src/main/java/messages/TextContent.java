/*
 * Two-argument composable body that redraws MessageText with the captured text, modifier and line
 * limit. It passes the captured changed flags, with bit 1 set, through updateChangedFlags. The
 * second argument is only cast and discarded.
 */
package messages;

import androidx.compose.runtime.RecomposeScopeImplKt;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.milaren.asp.ui.message.MessageComposeKt;

public final class TextContent extends Lambda implements Function2 {
    public final int changed;
    public final int maxLines;
    public final String text;
    public final androidx.compose.ui.Modifier textStyle;

    public TextContent(String text, androidx.compose.ui.Modifier textStyle2, int changed, int maxLines) {
        super(2);
        this.text = text;
        this.textStyle = textStyle2;
        this.changed = changed;
        this.maxLines = maxLines;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // Argument order matters here: the flags come before maxLines, and textStyle goes in as
        // MessageText's second argument.
        MessageComposeKt.MessageText(this.text, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.maxLines);
        return Unit.INSTANCE;
    }
}
