/*
 * Singleton factory that turns a non-null Context into a new ImageView on every call.
 */
package scenegraph;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFactory extends Lambda implements Function1 {

    public static final ImageViewFactory INSTANCE = new ImageViewFactory();

    // kotlin.jvm.functions.Function1
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the image's aspect ratio while fitting it inside the view.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // -1 for both dimensions is MATCH_PARENT, so the view fills its parent.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return imageView;
    }

    public ImageViewFactory() {
        super(1);
    }
}
