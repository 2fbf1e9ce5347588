/*
 * Formats the shared failure counter after a fixed label and adds a trailing space. The
 * status-query error path logs it right after incrementing, so it shows the new count.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QiniuFailureCountLog extends Lambda<Object> implements Function0<Object> {
    public final Photo3dRepository repository;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("----doImage2QiNiu----  onFailFrequency    ");
        return sb.append(this.repository.uploadFailures).append(' ').toString();
    }

    public QiniuFailureCountLog(Photo3dRepository photo3dRepository) {
        super(0);
        this.repository = photo3dRepository;
    }
}
