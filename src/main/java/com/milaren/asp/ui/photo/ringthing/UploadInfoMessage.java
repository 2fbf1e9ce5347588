/*
 * Lazily builds an indented log line from a photo entry: the index and padding go into a builder.
 * PathJoiner.appendStrings receives that builder, the path and a three-space string, and its
 * result is returned.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.listeners2.PathJoiner;

public final class UploadInfoMessage extends Lambda<Object> implements Function0<Object> {
    public final Photo3DActivity.PhotoEntry $info;

    public UploadInfoMessage(Photo3DActivity.PhotoEntry photoEntry) {
        super(0);
        this.$info = photoEntry;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder("           ");
        Photo3DActivity.PhotoEntry info = this.$info;
        // The index is appended before the path is handed on, so it always appears first in the
        // line.
        return PathJoiner.appendStrings(builder.append(info.index).append("                "), info.path, "   ");
    }
}
