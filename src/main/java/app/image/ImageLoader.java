/*
 * Static helpers that start Glide loads either into an ImageView or, for bitmaps, into a target
 * that reports to a LoadCallback. Option sets are built by placeholderOptions. defaultOptions
 * first uses a bit mask to choose placeholder and error images from the shared AppConfig, then
 * delegates to it. View loads use circle crop, rounded corners through RoundedCornersTransform, or
 * plain decoding with a priority. Bitmap loads decode as ARGB_8888 and return asynchronously
 * through the callback. AppConfig.instance is created lazily on first need and then read on each
 * call.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.easy.core.AppConfig;
import com.easy.core.R;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** @noinspection SameParameterValue*/
public final class ImageLoader {

    /**
     * Decodes to RGB_565, caches every stage on disk, keeps the memory cache, turns off crossfades
     * and sets both drawables. The casts restore RequestOptions because error returns the base
     * options type.
     */
    public static final RequestOptions placeholderOptions(int placeholderResId, int errorResId) {
        com.bumptech.glide.request.BaseRequestOptions options = ((RequestOptions) new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(errorResId))
                .placeholder(placeholderResId);               // 占位图

        return (RequestOptions) options;
    }

    /**
     * Goes through loadWithPlaceholder, so the head is circle-cropped and bypasses the memory
     * cache.
     */
    public static void loadCircularHead(String url, ImageView imageView) {
        loadWithPlaceholder(url, imageView, R.mipmap.ic_def_head_circular);
    }

    /**
     * Passes NORMAL priority and -1 for both sizes; loadWithPriority takes the placeholder and
     * error images from AppConfig.
     */
    public static void loadImage(Object url, ImageView imageView) {
        loadWithPriority(url, imageView, Priority.NORMAL, -1, -1);
    }

    /**
     * The decoded size is set by override(w, h). The bitmap arrives through
     * callback.onBitmapLoaded and a failure through callback.onLoadFailed.
     */
    public static final void loadBitmap(Context context, String url, int w, int h, LoadCallback callback) {
        RequestBuilder<Bitmap> glideRequest = Glide.with(context)
                .asBitmap()
                .apply(((RequestOptions) new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .override(w, h))
                .load(url);

        glideRequest.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed();
            }

            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {}
        });
    }

    /**
     * override with Integer.MIN_VALUE on both axes asks Glide for the source's original size. If
     * that request fails, the error request retries the same url with Glide's default options, so
     * callback.onLoadFailed runs only after the retry also fails.
     */
    public static final void loadOriginalBitmap(Context context, String url, LoadCallback callback) {
        RequestBuilder<Bitmap> glideRequest = Glide.with(context)
                .asBitmap()
                .apply(((RequestOptions) new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .load(url)
                .error(Glide.with(context).asBitmap().load(url));

        glideRequest.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed();
            }

            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {}
        });
    }

    /**
     * Builds the same request as loadOriginalBitmap, but Glide.with(Activity) ties it to that
     * activity's lifecycle, and the result is delivered through CallbackTarget.
     */
    public static final void loadBitmapForActivity(Activity context, String url, LoadCallback callback) {
        RequestBuilder<Bitmap> glideRequest = Glide.with(context)
                .asBitmap()
                .apply(((RequestOptions) new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .load(url)
                .error(Glide.with(context).asBitmap().load(url));

        glideRequest.into(new CallbackTarget(callback));
    }

    public interface LoadCallback {
        void onBitmapLoaded(Bitmap bitmap);
        void onLoadFailed();
    }

    public static final void loadUserAvatar(ImageView imageView, String url) {
        // Returns silently for a null view, so no request is started.
        if (imageView == null) return;

        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        // 共享的静态选项，首次使用时创建
        request.apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_user_img_avatar))
                .into(imageView);
    }

    public static final void loadWithPlaceholder(String url, ImageView imageView, int placeholderRes) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        // thumbnail is called with null before the options are applied.
        RequestBuilder<Drawable> builder = request.thumbnail((RequestBuilder<Drawable>) null);
        // 共享的静态选项，首次使用时创建
        builder.apply(((RequestOptions) RequestOptions.circleCropTransform()
                        .skipMemoryCache(true)
                        .dontAnimate())
                        .placeholder(placeholderRes))
                .into(imageView);
    }

    /**
     * defaultOptions(0, 3) sets both mask bits, so AppConfig's placeholder replaces the 0 and
     * AppConfig also supplies the error image. w and h go straight to override.
     */
    public static final void loadWithPriority(Object url, ImageView imageView, Priority priority, int w, int h) {
        RequestBuilder<Drawable> glide = Glide.with(imageView).asDrawable().load(url);
                glide.priority(priority).apply(defaultOptions(0, 3)
                        .override(w, h)).into(imageView);
    }

    /**
     * Example: mask 3 ignores the placeholderResId argument and takes both ids from AppConfig.
     * Mask 2 keeps the argument as the placeholder and reads only the error image. Mask 0 uses the
     * argument and an error id of 0.
     */
    public static RequestOptions defaultOptions(int placeholderResId, int mask) {
        // mask 第1位：使用配置的占位图；第2位：使用配置的错误图
        if ((mask & 1) != 0) {
            // Creates AppConfig on first use, checking again inside the class lock. The same block
            // repeats below and in loadRounded.
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            placeholderResId = config.placeholderImage;
        }

        int errorImage;
        if ((mask & 2) != 0) {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            errorImage = config.errorImage;
        } else {
            errorImage = 0;
        }

        return placeholderOptions(placeholderResId, errorImage);
    }

    public static void loadRounded(Object url, ImageView imageView, int radius) {
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig config = AppConfig.instance;
        // Reads the configured placeholder here and passes mask 2, so the result matches mask 3:
        // both images come from AppConfig.
        int placeholderResId = config.placeholderImage;

        RequestBuilder<Drawable> request = Glide.with(imageView)
                .asDrawable()
                .load(url);
        // The rounding transform is added on top of the default options. transform returns the
        // base options type, hence the cast below.
        com.bumptech.glide.request.BaseRequestOptions options = defaultOptions(placeholderResId, 2).transform(new RoundedCornersTransform(radius));
        request.apply((RequestOptions) options)
                .into(imageView);
    }

}
