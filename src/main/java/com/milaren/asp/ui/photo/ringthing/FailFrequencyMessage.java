/*
 * Lazily builds a log line showing the repository's current uploadFailures value followed by a
 * space.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailFrequencyMessage extends Lambda<Object> implements Function0<Object> {
    public final Photo3dRepository $uploader;

    public FailFrequencyMessage(Photo3dRepository photo3dRepository) {
        super(0);
        this.$uploader = photo3dRepository;
    }

    @Override
    public final Object invoke() {
        // The count is read when invoke runs; for example, 3 gives the prefix, "3", and a trailing
        // space.
        return new StringBuilder("----doImage2QiNiu----  onFailFrequency     ").append(this.$uploader.uploadFailures).append(' ').toString();
    }
}
