/*
 * Failure action for a model image upload in IxlaLorGenerateUtils: it clears the ready flag and
 * reports a fixed retry-later message through onError.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureAction extends Lambda implements Function0 {
    public final IxlaLorGenerateUtils utils;

    public UploadFailureAction(IxlaLorGenerateUtils ixlaLorGenerateUtils) {
        super(0);
        this.utils = ixlaLorGenerateUtils;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // ready is cleared even when no onError handler is set.
        this.utils.ready = false;
        Function1<? super String, Unit> function1 = this.utils.onError;
        if (function1 != null) {
            function1.invoke("模特图上传失败，请稍后重试");
        }
        return Unit.INSTANCE;
    }
}
