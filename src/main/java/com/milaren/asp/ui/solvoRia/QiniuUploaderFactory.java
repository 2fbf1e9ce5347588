/*
 * Shared Function0 whose every invoke returns a new QiniuUploader, so callers holding the instance
 * get a fresh uploader each time rather than a reused one.
 */
package com.milaren.asp.ui.solvoRia;

import com.milaren.asp.utils.qiniu.QiniuUploader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QiniuUploaderFactory extends Lambda implements Function0 {
    public static final QiniuUploaderFactory instance = new QiniuUploaderFactory();

    public QiniuUploaderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new QiniuUploader();
    }
}
