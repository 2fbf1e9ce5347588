package app.imageload

import android.content.Context
import android.graphics.Bitmap

/**
 * The Kotlin forms of ViewHelpersKt.loadBitmapSync that the photo editor's coroutines call (named
 * arguments, default tag and label, and as an extension of the context). Blocks the calling
 * thread until Glide delivers; null when the load fails.
 */
fun loadBitmapSync(context: Context, imageUrl: String?, tag: String? = null, label: String? = null): Bitmap? =
    ViewHelpersKt.loadBitmapSync(context, imageUrl, tag, label)

@JvmName("loadBitmapSyncOf")
fun Context.loadBitmapSync(imageUrl: String?): Bitmap? = ViewHelpersKt.loadBitmapSync(this, imageUrl, null, null)
