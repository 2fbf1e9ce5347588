package platform.compat;

import android.graphics.RenderNode;

/**
 * 职责：设置 RenderNode 的 X 轴枢轴点与环境阴影颜色。
 */
public final class RenderNodePivotCompat {
    public static void applyPivotX(RenderNode node, float pivotX) {
        // Pivot for scale and rotation, in pixels from the left.
        node.setPivotX(pivotX);
    }

    public static void applyAmbientShadowColor(RenderNode node, int color) {
        // Color is packed ARGB.
        node.setAmbientShadowColor(color);
    }
}
