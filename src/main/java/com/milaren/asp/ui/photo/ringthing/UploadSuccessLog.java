/*
 * Builds the log line after a successful show-photo reply: a fixed text with the entry index, the
 * total number of images and how many task ids are recorded. ShowPhotoCallback logs it even when
 * no id was stored, so the recorded count can already equal the total.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadSuccessLog extends Lambda<Object> implements Function0<Object> {
    public final Photo3DActivity.PhotoEntry entry;
    public final Photo3dRepository repository;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("\u56fe\u7247\u4e0a\u4f20\u6210\u529f \u5f53\u524d\u4e0b\u6807 ");
        sb.append(this.entry.index);
        sb.append("   \u603b\u5171 ");
        sb.append(this.repository.images.size());
        sb.append("                \u5df2\u5b8c\u6210 ");
        // Read when invoke runs, so this includes an id stored just before logging.
        sb.append(this.repository.taskIds.size());
        sb.append("         ");
        return sb.toString();
    }

    public UploadSuccessLog(Photo3DActivity.PhotoEntry photoEntry, Photo3dRepository photo3dRepository) {
        super(0);
        this.entry = photoEntry;
        this.repository = photo3dRepository;
    }
}
