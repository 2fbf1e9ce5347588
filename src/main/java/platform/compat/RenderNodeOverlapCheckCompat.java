package platform.compat;

import android.graphics.RenderNode;

/**
 * 职责：为 RenderNode 启用重叠渲染，并返回 setHasOverlappingRendering 的结果。
 */
public final class RenderNodeOverlapCheckCompat {

    public static boolean enableOverlapAndCheck(RenderNode node) {
        // Returns whether the value changed.
        return node.setHasOverlappingRendering(true);
    }
}
