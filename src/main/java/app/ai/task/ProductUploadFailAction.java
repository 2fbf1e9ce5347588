/*
 * Failure callback for the product image upload. It clears the generator's ready flag even when no
 * handler is set and, if onError is present, passes it a fixed retry-later message. It returns
 * Unit either way.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductUploadFailAction extends Lambda implements Function0 {
    public final IxlaLorGenerateUtils generator;

    public ProductUploadFailAction(IxlaLorGenerateUtils generator) {
        super(0);
        this.generator = generator;
    }

    @Override
    public final Object invoke() {
        this.generator.ready = false;
        Function1 function1 = this.generator.onError;
        if (function1 != null) {
            function1.invoke("产品图上传失败，请稍后重试");
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
