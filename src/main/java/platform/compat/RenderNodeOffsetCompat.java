package platform.compat;

import android.graphics.RenderNode;

/**
 * 职责：在水平方向偏移 RenderNode。
 */
public final class RenderNodeOffsetCompat {

    public static void applyHorizontalOffset(RenderNode node, int dx) {
        // Shifts left and right by dx pixels, keeping width.
        node.offsetLeftAndRight(dx);
    }
}
