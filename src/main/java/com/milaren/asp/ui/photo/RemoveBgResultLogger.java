package com.milaren.asp.ui.photo;

import app.photo.adjust.JewelryFilterType;

import org.opencv.core.Mat;

/**
 * Builds the log line for a finished background removal, with the type, source path and the two
 * result dimensions.
 */
public final class RemoveBgResultLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final JewelryFilterType removeBgType;

    public final String path;

    public final Mat result;

    public RemoveBgResultLogger(JewelryFilterType jewelryFilterType, String str, Mat mat) {
        super(0);
        this.removeBgType = jewelryFilterType;
        this.path = str;
        this.result = mat;
    }

    @Override
    public final Object invoke() {
        JewelryFilterType jewelryFilterType = this.removeBgType;
        String str = this.path;
        Mat mat = this.result;
        // Built only when the logger asks for it, so the Mat is read at log time, not at creation.
        return "doRemoveBG success removeBgType=" + jewelryFilterType + " path=" + str + " result=" + mat.cols() + "x" + mat.rows();
    }
}
