/*
 * Singleton callback that loads the bundled asset GIF into the ImageView it receives, through
 * Glide, throwing if that view is null.
 */
package scenegraph;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GifImageLoader extends Lambda implements Function1 {
    public static final GifImageLoader INSTANCE = new GifImageLoader();

    // kotlin.jvm.functions.Function1
    @Override
    public final Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // RESOURCE disk caching keeps the decoded result, so repeat loads can skip decoding the
        // asset again; Glide.with(imageView) ties the request to that view.
        com.bumptech.glide.Glide.with(imageView).asGif().load("file:///android_asset/gif_generate_scene_graph.gif")
                .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).into(imageView);
        return Unit.INSTANCE;
    }

    public GifImageLoader() {
        super(1);
    }
}
