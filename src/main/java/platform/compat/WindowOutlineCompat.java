package platform.compat;

import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.WindowInsets;

/**
 * 职责：窗口轮廓与系统窗口边距兼容——提供 RenderNode 轮廓设置和 WindowInsets 系统窗口边距设置。
 */
public final class WindowOutlineCompat {

    public static void applyOutline(RenderNode node, Outline outline) {
        // Outline shapes shadows and clipping; null clears it.
        node.setOutline(outline);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        // Sets the legacy system window insets on the builder only.
        builder.setSystemWindowInsets(insets);
    }
}
