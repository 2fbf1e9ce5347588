/*
 * Shared lazy log-message supplier for an upload that succeeded but returned no data; invoke
 * returns the same fixed text every time.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadDataMissingMessage extends Lambda<Object> implements Function0<Object> {
    public static final UploadDataMissingMessage INSTANCE = new UploadDataMissingMessage();

    public UploadDataMissingMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "图片上传成功但返回数据缺失";
    }
}
