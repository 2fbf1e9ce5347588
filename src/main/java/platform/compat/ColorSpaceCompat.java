package platform.compat;

import android.graphics.ColorSpace;

/**
 * 职责：色彩空间最大值查询。
 */
public final class ColorSpaceCompat {

    /**
     * 获取第 0 个色彩分量的最大值。
     */
    public static float getMaxValue(ColorSpace cs) {
        // Index 0 is the first component; the value depends on the color space model.
        return cs.getMaxValue(0);
    }
}
