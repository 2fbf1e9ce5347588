package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeOverlayCompat {

    public static void enableOverlapRendering(RenderNode node) {
        // True means the node may draw overlapping content and needs a layer for alpha.
        node.setHasOverlappingRendering(true);
    }
}
