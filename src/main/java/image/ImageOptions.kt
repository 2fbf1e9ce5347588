package image

import com.bumptech.glide.request.RequestOptions

/**
 * Ready-made Glide request options for image loads.
 */
object ImageOptions {

    /**
     * Options that show [placeholderResId] while the image loads and [errorResId] when it fails,
     * e.g. `GlideApp.with(view).load(url).apply(ImageOptions.withPlaceholder(res, res))`.
     */
    @JvmStatic
    fun withPlaceholder(placeholderResId: Int, errorResId: Int): RequestOptions =
        RequestOptions().placeholder(placeholderResId).error(errorResId)
}
