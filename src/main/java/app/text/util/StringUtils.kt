package app.text.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Cache-size helpers of the "my" page: the app's cache size as display text ("0K" below 1 KB) and
 * emptying a cache directory.
 */
object StringUtils {

    /** Size of the internal cache plus, while storage is mounted, the external cache, formatted. */
    @JvmStatic
    fun getCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    /** Deletes everything inside [dir]; the directory itself stays. */
    @JvmStatic
    fun clearDir(dir: File?) {
        dir?.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                clearDir(child)
            }
            child.delete()
        }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    /** Bytes as "0K" (under 1 KB), then KB / MB / GB / TB with two decimals. */
    private fun formatSize(bytes: Double): String {
        val kiloByte = bytes / 1024
        if (kiloByte < 1) return "0K"
        val megaByte = kiloByte / 1024
        if (megaByte < 1) return scale(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return scale(megaByte) + "MB"
        val teraByte = gigaByte / 1024
        if (teraByte < 1) return scale(gigaByte) + "GB"
        return scale(teraByte) + "TB"
    }

    private fun scale(value: Double): String =
        BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
