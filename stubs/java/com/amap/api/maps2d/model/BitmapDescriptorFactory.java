package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the map vendor's marker icon factory (com.amap.api.maps2d.model.BitmapDescriptorFactory),
 * which is not served: the default marker in one of the vendor's hues, or an icon from a bitmap.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0F;
    public static final float HUE_ORANGE = 30.0F;
    public static final float HUE_YELLOW = 60.0F;
    public static final float HUE_GREEN = 120.0F;
    public static final float HUE_CYAN = 180.0F;
    public static final float HUE_AZURE = 210.0F;
    public static final float HUE_BLUE = 240.0F;
    public static final float HUE_VIOLET = 270.0F;
    public static final float HUE_MAGENTA = 300.0F;
    public static final float HUE_ROSE = 330.0F;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    /** The hue is snapped down to a 30-degree step and kept within 0..330, as the vendor's markers are. */
    public static BitmapDescriptor defaultMarker(float hue) {
        float snapped = ((int) hue) / 30 * 30;
        return new BitmapDescriptor(null, Math.max(0.0F, Math.min(330.0F, snapped)));
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, HUE_RED);
    }
}
