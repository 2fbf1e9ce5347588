/*
 * Lazily builds the success log line for an image upload by passing a fixed prefix builder, the
 * captured URL and trailing spaces to PathJoiner.appendStrings, whose result is the message.
 */
package app.ai.task;

import app.listeners2.PathJoiner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageUploadSuccessMessage extends Lambda<Object> implements Function0<Object> {
    public final String url;

    public ImageUploadSuccessMessage(String url) {
        super(0);
        this.url = url;
    }

    @Override
    public final Object invoke() {
        return PathJoiner.appendStrings(new StringBuilder(" 图片上传成功  "), this.url, "       ");
    }
}
