package app.featureusage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.core.Rect
import org.opencv.imgproc.Imgproc

/**
 * Scene checks on OpenCV images, and the AI-generated mark on result bitmaps.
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

    /** Text of the mark that labels a picture as AI-generated. */
    private const val AI_MARK = "AI生成"

    /** Mark text height as a share of the picture's shorter side. */
    private const val MARK_TEXT_RATIO = 0.04f

    /**
     * Whether the picture has any pixel that is not fully opaque; a picture without an alpha
     * channel never has one.
     */
    @JvmStatic
    fun isTransparent(mat: Mat): Boolean {
        if (mat.empty() || mat.channels() != 4) return false
        val alpha = Mat()
        Core.extractChannel(mat, alpha, 3)
        val minAlpha = Core.minMaxLoc(alpha).minVal
        alpha.release()
        return minAlpha < 255.0
    }

    /**
     * A marked copy of [bitmap]; the bitmap itself is left as it is.
     */
    @JvmStatic
    fun transform(bitmap: Bitmap): Bitmap {
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        process(copy)
        return copy
    }

    /**
     * Draws the AI-generated mark into the bottom-right corner of the mutable [bitmap].
     */
    @JvmStatic
    fun process(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        val textSize = maxOf(12f, minOf(bitmap.width, bitmap.height) * MARK_TEXT_RATIO)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            alpha = 200
            this.textSize = textSize
            // A dark shadow keeps the white text readable on light pictures
            setShadowLayer(textSize / 8f, 0f, 0f, Color.argb(160, 0, 0, 0))
        }
        val margin = textSize / 2f
        val x = bitmap.width - paint.measureText(AI_MARK) - margin
        val y = bitmap.height - margin - paint.descent()
        canvas.drawText(AI_MARK, x, y, paint)
    }
    /** Whether [bitmap] cannot be drawn or saved: missing, recycled or without pixels. */
    @JvmStatic
    fun isInvalid(bitmap: Bitmap?): Boolean =
        bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0

    /** Whether [mat] holds a subject: any pixel left opaque (an image without alpha is all subject). */
    @JvmStatic
    fun hasBody(mat: Mat): Boolean {
        if (mat.empty()) return false
        if (mat.channels() != 4) return true
        val alpha = Mat()
        Core.extractChannel(mat, alpha, 3)
        val opaque = Core.countNonZero(alpha)
        alpha.release()
        return opaque > 0
    }
}
