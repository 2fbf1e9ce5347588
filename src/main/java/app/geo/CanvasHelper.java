/*
 * Static helpers that build a canvas, append to string builders and name states, plus a list
 * child-click listener that shows a success toast.
 */
package app.geo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.screen.ToastUtil;

public final class CanvasHelper implements OnItemChildClickListener {

    // Null-checks the first bitmap, then wraps the second one in a canvas.
    public static Canvas createCanvas(Bitmap newBitmap, String width, Bitmap bitmap) {
        // Throws NullPointerException carrying the text in width if newBitmap is null; only the
        // second bitmap backs the returned canvas.
        Intrinsics.checkNotNullExpressionValue(newBitmap, width);
        return new Canvas(bitmap);
    }

    /**
     * Returns the builder's whole content, e.g. "a" plus "bc" and 'd' gives "abcd".
     */
    public static String appendChar(StringBuilder concat, String catName, char line) {
        concat.append(catName);
        concat.append(line);
        return concat.toString();
    }

    public static void appendBoolean(boolean isFile, StringBuilder sb, String parentPath) {
        sb.append(String.valueOf(isFile));
        sb.append(parentPath);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        ToastUtil.show("success");
    }

    /**
     * Codes 1 and 2 map to state names; any other value yields the text "null", not a null
     * reference.
     */
    public static String stateName(int i) {
        if (i == 1) {
            return "BoundReached";
        }
        if (i != 2) {
            return "null";
        }
        return "Finished";
    }
}
