/*
 * Zero-argument action that, when invoked, uses launchInLifecycleScope to start showSameStyle for
 * the activity and sticker template fragment in the fragment's lifecycle scope, returning Unit at
 * once without waiting for it to finish.
 */
package app.photo.adjust;

import app.imageload.ViewHelpersKt;
import app.ui.menu.StickerTemplateFragment;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduleSceneTask extends Lambda implements Function0 {
    public final StickerTemplateFragment scope;
    public final PhotoAdjustActivity activity;

    public ScheduleSceneTask(StickerTemplateFragment stickerTemplateFragment, PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.scope = stickerTemplateFragment;
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        // The lambda passes the fragment field rather than its own scope argument.
        ViewHelpersKt.launchInLifecycleScope(this.scope, (scope, continuation) -> ShowSameStyleCoroutine2Kt.showSameStyle(this.activity, this.scope, continuation));
        return Unit.INSTANCE;
    }
}
