package platform.compat;

import android.graphics.RenderNode;

/**
 * 职责：RenderNode 合成层开关与 Y 轴平移设置。
 * 线程安全性：无状态。
 */
public final class RenderNodeCompat {

    /**
     * 对 RenderNode 启用合成层（不指定 Paint）。
     */
    public static void enableCompositingLayer(RenderNode node) {
        // Passing null gives the layer a default paint.
        node.setUseCompositingLayer(true, null);
    }

    /**
     * 设置 RenderNode 的 Y 轴平移。
     */
    public static void applyTranslationY(RenderNode node, float dy) {
        // Positive values move the node down.
        node.setTranslationY(dy);
    }
}
