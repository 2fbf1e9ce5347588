/*
 * Shared one-argument factory that builds a new ImageView for the given Context. The view scales
 * with FIT_CENTER and adjusts its bounds to the drawable's aspect ratio.
 */
package messages;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFactory extends Lambda implements Function1 {
    public static final ImageViewFactory instance = new ImageViewFactory();

    public ImageViewFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object context) {
        Context context2 = (Context) context;
        Intrinsics.checkNotNullParameter(context2, "context");
        ImageView view = new ImageView(context2);
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width with the height following
        // the image.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return view;
    }
}
