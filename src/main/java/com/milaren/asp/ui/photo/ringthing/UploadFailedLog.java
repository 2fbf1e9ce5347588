/*
 * Builds the log line for a failed show-photo request: a fixed text, the repository's failure
 * count, then the entry's path and index. The counter is read when invoke runs, not when the
 * object is built.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadFailedLog extends Lambda<Object> implements Function0<Object> {
    public final Photo3dRepository repository;
    public final Photo3DActivity.PhotoEntry entry;

    @Override
    public final Object invoke() {
        Photo3DActivity.PhotoEntry photoEntry = this.entry;
        return "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25  onFailFrequency  " + this.repository.uploadFailures + "    " + photoEntry.path + "    " + photoEntry.index;
    }

    public UploadFailedLog(Photo3DActivity.PhotoEntry photoEntry, Photo3dRepository photo3dRepository) {
        super(0);
        this.repository = photo3dRepository;
        this.entry = photoEntry;
    }
}
