package com.milaren.asp.bean;

import android.graphics.Path;

/**
 * One eraser stroke on the cut-out body (BodyView.strokes): its path in image pixels and the
 * stroke width it was erased with. Undo moves the last stroke to the redo list, redo brings it back.
 */
public final class BodyMask {
    public final Path path = new Path();
    public float width;
}
