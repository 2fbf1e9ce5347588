/*
 * Shared, stateless supplier of the failed-image-upload log message, used through its single
 * INSTANCE.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadFailedMessage extends Lambda<Object> implements Function0<Object> {
    public static final UploadFailedMessage INSTANCE = new UploadFailedMessage();

    @Override
    public final Object invoke() {
        return "图片上传失败";
    }

    public UploadFailedMessage() {
        super(0);
    }
}
