/*
 * One-argument callback that sets up a given ImageView to keep its aspect ratio and fit centered
 * inside its bounds, then loads imageUrl into it through ImageLoader. These are the same view
 * settings that ImageViewFactory applies to new views.
 */
package messages;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.image.ImageLoader;
import kotlin.Unit;

public final class ImageBindingAction extends Lambda implements Function1 {
    public final String imageUrl;

    public ImageBindingAction(String imageUrl) {
        super(1);
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView it = (ImageView) view;
        Intrinsics.checkNotNullParameter(it, "it");
        it.setAdjustViewBounds(true);
        it.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.loadImage(this.imageUrl, it);
        return Unit.INSTANCE;
    }
}
