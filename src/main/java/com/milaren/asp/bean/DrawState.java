package com.milaren.asp.bean;

import android.graphics.Paint;
import android.graphics.Path;
import app.ui.menu.LassoPanel;

/**
 * Carries the state of one lasso drawing gesture: a display path and a second path, the paint,
 * whether the shape is closed, which lasso side applies, a scale factor and a count of touch-down
 * events. drawPath, drawPathReal and paint start null until their setters run.
 */
public final class DrawState {
    private Path drawPath;
    private Path drawPathReal;
    private Paint paint;
    private boolean isClose = false;
    private LassoPanel.LassoMode sideType = LassoPanel.LassoMode.inside;
    private int motionDownCount = 0;
    private float scale = 1.0f;

    /**
     * The count only grows; nothing in this class resets it.
     */
    public final void incrementMotionDownCount() {
        this.motionDownCount++;
    }

    public final Path getDrawPath() {
        return this.drawPath;
    }

    public final Path getDrawPathReal() {
        return this.drawPathReal;
    }

    public final Boolean isClose() {
        return Boolean.valueOf(this.isClose);
    }

    public final int getMotionDownCount() {
        return this.motionDownCount;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setDrawPath(Path path) {
        this.drawPath = path;
    }

    public final void setDrawPathReal(Path path) {
        this.drawPathReal = path;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public final void setClose(Boolean bool) {
        this.isClose = bool.booleanValue();
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setSideType(LassoPanel.LassoMode lassoMode) {
        this.sideType = lassoMode;
    }
}
