package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeClipCompat {

    public static void disableOverlapRendering(RenderNode node) {
        // False lets alpha be applied per draw without an offscreen layer.
        node.setHasOverlappingRendering(false);
    }

    public static void applyClipToBounds(RenderNode node, boolean clip) {
        // When true, drawing outside the node's bounds is clipped.
        node.setClipToBounds(clip);
    }
}
