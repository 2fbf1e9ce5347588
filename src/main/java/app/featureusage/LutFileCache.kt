package app.featureusage

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File

/**
 * LUT images are loaded through Glide, so a LUT that was shown once sits in Glide's disk cache.
 */
object LutFileCache {

    /**
     * The cached file of the LUT at url, or null when it is not cached (nothing is downloaded).
     * Blocks, so it must not run on the main thread.
     */
    @JvmStatic
    fun getFile(context: Context?, url: String?): File? {
        if (context == null || url.isNullOrEmpty()) return null
        return try {
            Glide.with(context).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /** True when the LUT at url is in Glide's disk cache. Blocks, off the main thread only. */
    @JvmStatic
    fun isCached(context: Context?, url: String?): Boolean = getFile(context, url) != null
}
