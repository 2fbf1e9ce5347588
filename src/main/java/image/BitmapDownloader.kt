package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Downloads an image URL into a Bitmap with Glide and hands it to a [Callback] on the main thread. */
object BitmapDownloader {

    /** Result of [download]: the decoded bitmap, or a failure with no detail. */
    interface Callback {
        fun onSuccess(bitmap: Bitmap)
        fun onFailure()
    }

    @JvmStatic
    fun download(context: Context, url: String?, callback: Callback) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onFailure()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
