/*
 * Lazily builds a debug line describing the white-background settings and the payload; each
 * setting is read from AIChatActivity.getPlanConfig() when invoke runs, not at construction, so
 * the text reflects the config at logging time.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundPayloadLogLambda extends Lambda<Object> implements Function0<Object> {
    public BackgroundPayloadLogLambda(AIChatActivity activity, String payload) {
        super(0);
        this.activity = activity;
        this.payload = payload;
    }

    /**
     * Appended verbatim as the last field of the message.
     */
    public final String payload;
    public final AIChatActivity activity;

    @Override
    public final Object invoke() {
        return "buildBackgroundPayload checked=" + AIChatActivity.getPlanConfig().isWhiteBgChecked()
                + " transparent=" + AIChatActivity.getPlanConfig().isWhiteBgUsingTransparent()
                + " custom=" + AIChatActivity.getPlanConfig().isWhiteBgUsingCustomColor()
                + " preset=" + AIChatActivity.getPlanConfig().getWhiteBgPresetColorValue()
                + " customValue=" + AIChatActivity.getPlanConfig().getWhiteBgCustomColorValue()
                + " payload=" + payload;
    }
}
