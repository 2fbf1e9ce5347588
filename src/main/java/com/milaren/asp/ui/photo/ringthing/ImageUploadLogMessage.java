/*
 * Lazily builds a log line for uploading one photo entry, with its index and path separated by
 * wide padding.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageUploadLogMessage extends Lambda<Object> implements Function0<Object> {
    public final Photo3DActivity.PhotoEntry $info;

    public ImageUploadLogMessage(Photo3DActivity.PhotoEntry photoEntry) {
        super(0);
        this.$info = photoEntry;
    }

    @Override
    public final Object invoke() {
        // String concatenation prints a null path as "null".
        return "执行  doImage2QiNiu  " + this.$info.index + "                " + this.$info.path;
    }
}
