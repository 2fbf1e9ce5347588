package com.milaren.asp.ui.photo.onetapbeauty

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import com.easy.core.AppConfig
import com.milaren.asp.ui.user.CropImageV2Activity
import navigation.ActivityNavigator
import storage.DataColumnHelper
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

/** Routes from the one-key beautify screens to other screens, with their extras given as pairs. */
object RouterUtils {

    /**
     * Route to the crop screen. Each pair becomes an extra; a Bitmap is written to a PNG in the
     * cache folder and passed as its file Uri (the crop screen reads "path" as a Uri).
     */
    class Crop(val pair: Array<Pair<String, Any?>>) {

        /**
         * Runs [targetInterceptorProcessor] and then starts the crop screen from the top activity;
         * without a top activity nothing starts.
         */
        fun navigation(targetInterceptorProcessor: (() -> Unit)? = null) {
            val activity = AppConfig.Instance.getInstance().topActivity ?: return
            val bundle = Bundle()
            for ((key, value) in pair) {
                when (value) {
                    is Bitmap -> bundle.putParcelable(key, DataColumnHelper.getUri(writeToCache(activity.cacheDir, value)))
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is Serializable -> bundle.putSerializable(key, value)
                }
            }
            targetInterceptorProcessor?.invoke()
            ActivityNavigator.startActivity(activity, CropImageV2Activity::class.java, bundle)
        }

        private fun writeToCache(dir: File, bitmap: Bitmap): File {
            val file = File(dir, "crop_" + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
