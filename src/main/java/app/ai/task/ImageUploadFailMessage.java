/*
 * Shared, stateless supplier of the image-upload failure log message; ImageMogrUploadListener
 * passes its single INSTANCE to the logger on a failed upload.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageUploadFailMessage extends Lambda<Object> implements Function0<Object> {
    public static final ImageUploadFailMessage INSTANCE = new ImageUploadFailMessage();

    @Override
    public final Object invoke() {
        return "图片上传 失败";
    }

    public ImageUploadFailMessage() {
        super(0);
    }
}
