package com.milaren.asp.ui.photo;

import app.photo.adjust.JewelryFilterType;

import org.opencv.core.Mat;

/**
 * Lazy log message for a finished doRemoveBG call. It gives the type, the source path and the
 * result Mat size as columns by rows; for example, a Mat with 1080 columns and 1920 rows logs
 * 1080x1920.
 */
public final class RemoveBgResultLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final JewelryFilterType removeBgType;

    public final String path;

    public final Mat result;

    public RemoveBgResultLogger(JewelryFilterType removeBgType, String path, Mat result) {
        super(0);
        this.removeBgType = removeBgType;
        this.path = path;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // cols and rows are read when the message is built, not when the logger is created.
        return "doRemoveBG success removeBgType=" + this.removeBgType + " path=" + this.path + " result=" + this.result.cols() + "x" + this.result.rows();
    }
}
