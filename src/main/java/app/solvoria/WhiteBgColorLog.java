/*
 * Builds a log line only when invoked, describing how the white-background color was resolved. It
 * shows the checked, transparent and custom flags and the preset and custom color values from
 * AIChatActivity's plan config, followed by the result. The config is read when the message is
 * built, so the line shows the state at that moment.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhiteBgColorLog extends Lambda<Object> implements Function0<Object> {
    public final AIChatActivity activity;
    public final String result;

    public WhiteBgColorLog(AIChatActivity activity, String result) {
        super(0);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object invoke() {

        StringBuilder builder = new StringBuilder().append("resolveWhiteBgPayloadColor checked=");

        String defaultKey = AIChatActivity.defaultKey;

        StringBuilder details = builder.append(AIChatActivity.getPlanConfig().isWhiteBgChecked()).append(" transparent=").
        append(AIChatActivity.getPlanConfig().isWhiteBgUsingTransparent()).append(" custom=").
        append(AIChatActivity.getPlanConfig().isWhiteBgUsingCustomColor()).append(" preset=").
        append(AIChatActivity.getPlanConfig().getWhiteBgPresetColorValue()).append(" customValue=").
        append(AIChatActivity.getPlanConfig().getWhiteBgCustomColorValue()).append(" result=");

        // A blank result, meaning empty or whitespace-only, is logged as "<empty>" so that it
        // stays visible in the line.
        return details.append(kotlin.text.StringsKt.isBlank(result) ? "<empty>" : result).toString();
    }
}
