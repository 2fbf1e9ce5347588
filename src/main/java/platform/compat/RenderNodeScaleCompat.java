package platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeScaleCompat {

    public static void applyScaleX(RenderNode node, float scale) {
        // Scale 1 is unchanged size; pivot sets the fixed point.
        node.setScaleX(scale);
    }
}
