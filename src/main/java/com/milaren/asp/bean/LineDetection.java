package com.milaren.asp.bean;

/**
 * Face box found in an ID-photo source picture (the "img_payload" JSON of the portrait matting
 * task): the top-left (startPointX, startPointY) and bottom-right (endPointX, endPointY) corners, in
 * pixels of the source picture.
 */
public final class LineDetection {
    private int startPointX;
    private int startPointY;
    private int endPointX;
    private int endPointY;

    public final int getStartPointX() {
        return this.startPointX;
    }

    public final int getStartPointY() {
        return this.startPointY;
    }

    public final int getEndPointX() {
        return this.endPointX;
    }

    public final int getEndPointY() {
        return this.endPointY;
    }

    @Override
    public String toString() {
        return "LineDetection(startPointX=" + this.startPointX + ", startPointY=" + this.startPointY
                + ", endPointX=" + this.endPointX + ", endPointY=" + this.endPointY + ")";
    }
}
