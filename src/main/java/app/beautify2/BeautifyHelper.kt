package app.beautify2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.beautify.BeautifyFormula
import app.beautify.Filter
import app.beautify.FilterType
import app.beautify.HslFilter
import app.beautify.LayerMergeMode
import app.beautify.PreviewFilters
import com.bumptech.glide.Glide
import com.easy.core.AppConfig
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.response.FilterList
import com.milaren.asp.response.PhotoLensDto
import imageconvert.ImageConverter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import media.BitmapLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * One-key beautify compositor: renders every preview of [formula] from the original photo
 * ([sourceBitmap]), the beautified photo ([mat]) and the subject mask ([mask]), and hands the
 * rendered images, in preview order, to [callback] on the main thread. [start] runs
 * FilterPreloadTask: the previews' filter resources are loaded first, then each preview is rendered
 * ([applyOriginal] or [process]), scaled down to 1080 for a preview run ([isPreview]).
 *
 * Per preview: an Original preview is the photo itself. Otherwise the fg filters run on the
 * beautified photo, which is cut out by the mask and laid over the background: the photo with the
 * bg filters, or the formula's background colour when its bgConfig does not use the original
 * image (OnlyFg previews and [simpleMode] always use a plain background, white when no colour is
 * set). The final filters then run on the composite.
 */
class BeautifyHelper {

    /** Receives the rendered previews, or the reason rendering stopped. */
    interface FilterImageCallback {
        fun onSuccess(imageList: ArrayList<Bitmap>)
        fun onFailure(message: String?)
    }

    @JvmField var sourceBitmap: Bitmap? = null
    @JvmField var mat: Mat? = null
    @JvmField var mask: Mat? = null
    lateinit var formula: BeautifyFormula
    /** Lens catalogue that group filters refer to by id or code. */
    @JvmField var filterList: ArrayList<FilterList> = ArrayList()
    @JvmField var callback: FilterImageCallback? = null
    @JvmField var simpleMode: Boolean = false
    /** A preview run renders at most 1080 px a side; the full run keeps the photo's size. */
    @JvmField var isPreview: Boolean = true
    /** The preview being rendered. */
    @JvmField var previewFilters: PreviewFilters? = null
    @JvmField val tagName = "BeautifyHelper"

    private val processor = PhotoFilterProcessor()
    private val results = ArrayList<Bitmap>()
    private var job: Job? = null

    /** Renders on an IO coroutine; a run already going is cancelled first, and waited for before this one renders. */
    fun start() {
        val previous = job?.apply { cancel() }
        job = CoroutineScope(Dispatchers.IO).launch {
            previous?.join()
            results.clear()
            try {
                FilterPreloadTask(this@BeautifyHelper).run(this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.error("BeautifyHelper", "render failed: $e")
                withContext(Dispatchers.Main) { callback?.onFailure(e.message) }
                return@launch
            }
            val images = ArrayList(results)
            withContext(Dispatchers.Main) { callback?.onSuccess(images) }
        }
    }

    /** Stops a running render and frees the native images and the GL renderer once it no longer uses them. */
    fun release() {
        val running = job?.apply { cancel() } ?: Job().apply { complete() }
        job = null
        running.invokeOnCompletion {
            mat?.release()
            mask?.release()
            processor.release()
        }
    }

    /** The resource [filter] needs loaded before rendering: its lookup table, if any. */
    fun getFilterString(filter: Filter): String? = when (filter.filterKind) {
        FilterType.Lut -> filter.lutImageUrl
        FilterType.Group -> findLens(filter.filterId, filter.filterCode, filterList)?.takeIf { it.lensType == "2" }?.lutImg
        else -> null
    }

    /** An Original preview: the photo as it is. */
    fun applyOriginal(bitmap: Bitmap) {
        results.add(bitmap)
    }

    /** Renders the current preview ([previewFilters]) and keeps it. */
    fun process(bitmap: Bitmap?, mask: Mat?, source: Mat?) {
        applyFilters(bitmap, mask, source)?.let { results.add(it) }
    }

    /**
     * The current preview ([previewFilters]) rendered from the photo [bitmap], the beautified
     * photo [source] and the subject [mask]; null without a photo or a preview.
     */
    fun applyFilters(bitmap: Bitmap?, mask: Mat?, source: Mat?): Bitmap? {
        val preview = previewFilters ?: return null
        val body = source?.let { ImageConverter.matToBitmap(it) }
        val photo = bitmap ?: body ?: return null
        val mode = preview.layerMergeMode
        if (mode == LayerMergeMode.Original || body == null) {
            return photo.copy(Bitmap.Config.ARGB_8888, true)
        }
        // The fg filters run on the whole beautified photo and the mask is applied afterwards,
        // so filters that look at neighbouring pixels see no cut edge.
        val foreground = cutOut(applyFilters(body, preview.fgFilters), mask, photo.width, photo.height)
        val bgConfig = formula.bgConfig
        val plainBackground = simpleMode || mode == LayerMergeMode.OnlyFg ||
            (bgConfig != null && !bgConfig.useOrigImage && !bgConfig.bgColorStr.isNullOrEmpty())
        val composite = if (plainBackground) {
            Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(parseColor(bgConfig?.bgColorStr))
            }
        } else {
            applyFilters(photo, preview.bgFilters).let {
                if (it === photo) it.copy(Bitmap.Config.ARGB_8888, true) else it
            }
        }
        if (foreground != null) {
            Canvas(composite).drawBitmap(foreground, null, Rect(0, 0, composite.width, composite.height), Paint(Paint.FILTER_BITMAP_FLAG))
        }
        return applyFilters(composite, preview.finalFilters)
    }

    /**
     * The photo kept only where the mask is set, at [width] x [height]; null without a mask. A
     * four-channel mask is read from its alpha, a colour one from its grey level.
     */
    private fun cutOut(image: Bitmap, mask: Mat?, width: Int, height: Int): Bitmap? {
        val maskMat = mask ?: return null
        val grey = Mat()
        when (maskMat.channels()) {
            4 -> Core.extractChannel(maskMat, grey, 3)
            3 -> Imgproc.cvtColor(maskMat, grey, Imgproc.COLOR_BGR2GRAY)
            else -> maskMat.copyTo(grey)
        }
        val alphaMat = Mat()
        Core.merge(listOf(grey, grey, grey, grey), alphaMat)
        val alpha = Bitmap.createBitmap(alphaMat.cols(), alphaMat.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(alphaMat, alpha)
        grey.release()
        alphaMat.release()
        val layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(layer)
        val target = Rect(0, 0, width, height)
        canvas.drawBitmap(image, null, target, Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.drawBitmap(alpha, null, target, Paint(Paint.FILTER_BITMAP_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        })
        alpha.recycle()
        return layer
    }

    private fun applyFilters(bitmap: Bitmap, filters: List<Filter>?): Bitmap {
        var current = bitmap
        for (filter in filters ?: emptyList()) {
            current = applyFilter(current, filter)
        }
        return current
    }

    private fun applyFilter(bitmap: Bitmap, filter: Filter): Bitmap {
        return when (filter.filterKind) {
            FilterType.Lut -> applyLut(bitmap, filter.lutImageUrl, filter.filterValue)
            FilterType.System -> applyAdjust(bitmap, lensOf(filter))
            FilterType.Group -> {
                val lens = findLens(filter.filterId, filter.filterCode, filterList)
                if (lens == null) {
                    Logger2.log("no lens for group filter ${filter.filterId} ${filter.filterCode}", "BeautifyHelper")
                    bitmap
                } else if (lens.lensType == "2") {
                    applyLut(bitmap, lens.lutImg, lens.lensValue)
                } else {
                    applyAdjust(bitmap, lens)
                }
            }
            FilterType.Hsl -> applyHsl(bitmap, filter.hslList)
            else -> bitmap
        }
    }

    /** Colour adjustments of a system filter; values it leaves empty keep the neutral defaults. */
    private fun lensOf(filter: Filter): PhotoLensDto {
        val lens = PhotoLensDto()
        filter.brightness?.takeIf { it.isNotEmpty() }?.let { lens.setBrightness(it) }
        filter.contrast?.takeIf { it.isNotEmpty() }?.let { lens.setContrast(it) }
        filter.saturation?.takeIf { it.isNotEmpty() }?.let { lens.setSaturation(it) }
        filter.sharpen?.takeIf { it.isNotEmpty() }?.let { lens.setSharpening(it) }
        filter.temperature?.takeIf { it.isNotEmpty() }?.let { lens.setColorTemperature(it) }
        return lens
    }

    private fun applyAdjust(bitmap: Bitmap, lens: PhotoLensDto): Bitmap {
        val result = processor.applyAdjustParams(bitmap, lens)
        processor.release()
        return result
    }

    /** Downloads the lookup table (or takes it from Glide's cache) and applies it at [value] (1 when not a number). */
    private fun applyLut(bitmap: Bitmap, url: String?, value: String?): Bitmap {
        if (url.isNullOrEmpty()) return bitmap
        val file = Glide.with(AppConfig.Instance.getContext()).downloadOnly().load(url).submit().get()
        val lut = BitmapLoader.loadBitmapUpright(file.path)
        val result = processor.applyAdjustment(bitmap, value?.toFloatOrNull() ?: 1f, lut)
        processor.release()
        return result
    }

    private fun applyHsl(bitmap: Bitmap, list: List<HslFilter>?): Bitmap {
        if (list.isNullOrEmpty()) return bitmap
        var image = ImageConverter.bitmapToMat(1, bitmap)
        for (hsl in list) {
            val adjusted = Mat()
            RJOpenCV.createHlsMask(image, hsl.colorType)
            RJOpenCV.adjustHls(image, hsl.colorType, adjusted, hsl.hue.toFloat(), hsl.saturation.toFloat(), hsl.lightness.toFloat())
            image.release()
            image = adjusted
        }
        RJOpenCV.clearHlsCache()
        val result = ImageConverter.matToBitmap(image)
        image.release()
        return result
    }

    private fun findLens(id: String?, code: String?, groups: List<FilterList>?): PhotoLensDto? {
        for (group in groups ?: return null) {
            for (lens in group.photoLensDtos) {
                if ((!id.isNullOrEmpty() && (lens.id == id || lens.lensId == id)) ||
                    (!code.isNullOrEmpty() && lens.lensCode == code)
                ) {
                    return lens
                }
            }
            findLens(id, code, group.children)?.let { return it }
        }
        return null
    }

    private fun parseColor(value: String?): Int {
        if (value.isNullOrEmpty()) return Color.WHITE
        return try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
    }
}
