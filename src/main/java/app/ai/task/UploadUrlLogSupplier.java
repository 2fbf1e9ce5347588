/*
 * Lazy log message for a finished image upload; it reads urlRef when invoked, so the line shows
 * the URL held at log time, not at construction.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class UploadUrlLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final ObjectRef<String> urlRef;

    public UploadUrlLogSupplier(ObjectRef<String> urlRef) {
        super(0);
        this.urlRef = urlRef;
    }

    @Override
    public final Object invoke() {
        return "图片上传成功 返回地址   " + this.urlRef.element;
    }
}
