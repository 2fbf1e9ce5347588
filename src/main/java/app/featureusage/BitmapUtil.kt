package app.featureusage

import android.graphics.Bitmap
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.core.Rect
import org.opencv.imgproc.Imgproc

/**
 * Scene checks on OpenCV images.
 */
object BitmapUtil {

    /** Share of the shorter side taken as the border band. */
    private const val BORDER_RATIO = 0.1

    /** Lowest mean grey level of the border for a light box background. */
    private const val MIN_BORDER_MEAN = 200.0

    /** Highest grey-level spread of the border for an evenly lit background. */
    private const val MAX_BORDER_STD_DEV = 30.0

    /**
     * Whether the picture was taken in a light box: its border band (the background around the
     * subject) is bright and even.
     */
    @JvmStatic
    fun isLightBox(mat: Mat): Boolean {
        if (mat.empty()) return false
        val gray = Mat()
        when (mat.channels()) {
            4 -> Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGBA2GRAY)
            3 -> Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGB2GRAY)
            else -> mat.copyTo(gray)
        }
        val band = maxOf(1, (minOf(gray.cols(), gray.rows()) * BORDER_RATIO).toInt())
        val sides = listOf(
            Rect(0, 0, gray.cols(), band),
            Rect(0, gray.rows() - band, gray.cols(), band),
            Rect(0, 0, band, gray.rows()),
            Rect(gray.cols() - band, 0, band, gray.rows())
        )
        var sum = 0.0
        var sumSq = 0.0
        var count = 0.0
        for (side in sides) {
            val mean = MatOfDouble()
            val stdDev = MatOfDouble()
            Core.meanStdDev(gray.submat(side), mean, stdDev)
            val n = side.area()
            val m = mean.toArray()[0]
            val s = stdDev.toArray()[0]
            sum += m * n
            sumSq += (s * s + m * m) * n
            count += n
        }
        gray.release()
        val borderMean = sum / count
        val borderStdDev = Math.sqrt(maxOf(0.0, sumSq / count - borderMean * borderMean))
        return borderMean >= MIN_BORDER_MEAN && borderStdDev <= MAX_BORDER_STD_DEV
    }

    /** A recycled or empty bitmap cannot be drawn or saved. */
    @JvmStatic
    fun isInvalid(bitmap: Bitmap?): Boolean = bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0
}
