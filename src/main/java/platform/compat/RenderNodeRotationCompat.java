package platform.compat;

import android.graphics.RenderNode;

/**
 * 职责：设置 RenderNode 绕 Y 轴的旋转角度。
 */
public final class RenderNodeRotationCompat {
    public static void applyRotationY(RenderNode node, float rotation) {
        // Rotation is in degrees around the Y axis.
        node.setRotationY(rotation);
    }
}
