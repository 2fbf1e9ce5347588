/*
 * A no-argument callback that calls notifyError on the captured PhotoBeautyTask when invoked and
 * returns Unit; it does nothing else.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.PhotoBeautyTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearStateAction extends Lambda implements Function0 {
    public final PhotoBeautyTask state;

    public ClearStateAction(PhotoBeautyTask task) {
        super(0);
        this.state = task;
    }

    @Override
    public final Object invoke() {
        this.state.notifyError();
        return Unit.INSTANCE;
    }
}
