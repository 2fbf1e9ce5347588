package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the map vendor's marker icon (com.amap.api.maps2d.model.BitmapDescriptor), which is
 * not served: either a bitmap or, for the default marker, the hue the map draws it in.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The default marker's hue (0..360); used when there is no bitmap. */
    public float getHue() {
        return hue;
    }
}
