/*
 * Two-argument composable body that draws RefreshHeaders.defaultHeader for the captured refresh
 * state, leaving its six optional arguments null. It skips drawing when the flags masked by 11
 * equal 2, meaning bit 2 is set and bits 1 and 8 are clear, and the composer allows skipping.
 */
package messages;

import ui.compose.RefreshHeaders;
import ui.compose.SmartSwipeRefreshState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;

public final class ContentPlaceholder extends Lambda implements Function2 {
    public final SmartSwipeRefreshState model;

    public ContentPlaceholder(SmartSwipeRefreshState smartSwipeRefreshState) {
        super(2);
        this.model = smartSwipeRefreshState;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            RefreshHeaders.defaultHeader(this.model, null, null, null, null, null, null, composer, 8, 126);
        }
        return Unit.INSTANCE;
    }
}
