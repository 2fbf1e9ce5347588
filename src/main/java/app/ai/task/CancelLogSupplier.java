/*
 * A shared zero-argument function returning a fixed log line which states that the
 * uploadPhotoInpainting flow was cancelled.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelLogSupplier extends Lambda<Object> implements Function0<Object> {
    public static final CancelLogSupplier INSTANCE = new CancelLogSupplier();

    @Override
    public final Object invoke() {
        return "取消了流程uploadPhotoInpainting";
    }

    public CancelLogSupplier() {
        super(0);
    }
}
