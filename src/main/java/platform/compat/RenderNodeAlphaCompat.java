package platform.compat;

import android.graphics.RenderNode;

/**
 * 职责：RenderNode 禁用合成层与设置 alpha。
 */
public final class RenderNodeAlphaCompat {

    public static void disableCompositingLayer(RenderNode node) {
        // Turns the layer off; null means no paint.
        node.setUseCompositingLayer(false, null);
    }

    public static void applyAlpha(RenderNode node, float alpha) {
        // Alpha is expected in 0..1.
        node.setAlpha(alpha);
    }
}
