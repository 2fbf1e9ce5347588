/*
 * Formats the shared failure counter after its own fixed label and adds a trailing space.
 * UploadFailureHandler logs it after incrementing, before deciding whether to retry.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QiniuRetryLog extends Lambda<Object> implements Function0<Object> {
    public final Photo3dRepository repository;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("----upImage2QiNiu---- onFailFrequency    ");
        return sb.append(this.repository.uploadFailures).append(' ').toString();
    }

    public QiniuRetryLog(Photo3dRepository photo3dRepository) {
        super(0);
        this.repository = photo3dRepository;
    }
}
