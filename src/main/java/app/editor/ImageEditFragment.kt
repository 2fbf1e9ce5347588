/*
 * Shows an editing canvas with a background (an image loaded from an http path, a decoded local
 * file, or a solid colour bitmap at the template's output size) and a layer of image stickers on
 * top. onCreateView sets isRestoring before calling loadBackground, so the first background to
 * arrive goes through refreshStickers, which lays out one sticker per entry of stickerPaths.
 * Later, restoreStickers and StickerResultCallback replace a sticker's image while keeping its
 * position, rotation and scale. imageConfig must be set before the view is created, and
 * stickerPaths before the first background finishes loading.
 */
package app.editor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.graphics.BitmapUtils
import app.image.ImageLoader
import app.layout.BeautifyConfig
import app.layout.Placement
import app.listeners2.OverlayContext
import app.screen.ResourceUtils
import app.sticker.ImageSticker
import app.sticker.Sticker
import app.sticker.StickerInfoBuilder
import app.sticker.StickerResetTask
import app.format2.ActivityUtil
import com.milaren.asp.R
import com.milaren.asp.bean.FillCellOptions
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.diyimage.view.BLBeautifyImageView
import java.io.File
import java.io.FileInputStream

class ImageEditFragment : Fragment() {

    companion object {
        /**
         * Passed as the third argument to StickerInfoBuilder.createStickerBean in both places that
         * rebuild a sticker.
         */
        const val NONE = 0
    }

    var beautifyView: BLBeautifyImageView? = null
    var background: Bitmap? = null
    /**
     * Set true in onCreateView and cleared by refreshStickers, so only the first background that
     * arrives after view creation lays out stickers; later loads only swap the image.
     */
    var isRestoring = false
    var imageConfig: PuzzleTemplateItem? = null

    /**
     * Its size selects the cell layout in refreshStickers, and it must be non-null by then.
     */
    var stickerPaths: ArrayList<String>? = null

    /**
     * Read only in onCreateView, so changing it affects the sticker view only when the view is
     * created again.
     */
    var isLocked: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.app_edit_fragment, container, false)
        beautifyView = view.findViewById<View>(R.id.viewBeautify) as BLBeautifyImageView
        // Must be set before loadBackground, because the local-file and colour branches finish on
        // this thread and read it right away.
        isRestoring = true
        beautifyView!!.setImageSize(imageConfig!!.outW, imageConfig!!.outH)
        val config = BeautifyConfig()
        beautifyView!!.setBounds(config)
        // Black is the default text colour here; the local-file branch of loadBackground sets
        // white instead, so only backgrounds taken from local files end with white text.
        beautifyView!!.stickerView.setDefTextColor(ResourceUtils.getAppColor(R.color.app_color_000000))
        loadBackground()
        beautifyView!!.setOnBeautifyClickListener(OverlayContext(8, this))

        if (isLocked) {
            beautifyView!!.stickerView.setLocked(true)
        }else{
            beautifyView!!.stickerView.setLocked(false)
        }

        return view
    }

    /**
     * Chooses the source from bgPicture: a non-empty value starting with http loads
     * asynchronously, any other non-empty value is decoded from a file on the calling thread, and
     * an empty one gives a canvas filled with bgColor. Every branch ends in the same choice
     * between refreshStickers and a plain setImage.
     */
    fun loadBackground() {
        if (ActivityUtil.isNotEmpty(imageConfig!!.bgPicture)) {
            run ifBG@{
                val bgPath = imageConfig!!.bgPicture
                if (beautifyView == null) return@ifBG
                val empty = ActivityUtil.isEmptyValue(bgPath)
                if (empty) return@ifBG
                // onLoadFailed does nothing, so on a failed download background is unchanged and
                // isRestoring stays true, leaving the stickers unplaced.
                if (bgPath.startsWith("http")) {
                    ImageLoader.loadBitmap(requireContext(), bgPath, -1, -1, object : ImageLoader.LoadCallback {
                        override fun onBitmapLoaded(bitmap: Bitmap) {
                            background = bitmap
                            if (isRestoring) {
                                refreshStickers()
                            } else {
                                beautifyView!!.setImage(background)
                            }
                        }

                        override fun onLoadFailed() {}
                    })

                } else {
                    beautifyView!!.stickerView.setDefTextColor(
                        ResourceUtils.getAppColor(
                            R.color.app_color_ffffff
                        )
                    )
                    var bitmap: Bitmap? = null
                    try {
                        val file = File(bgPath)
                        // The size comes from available() on an open stream; a missing file counts
                        // as 0 and takes the plain decode branch.
                        val fileSize = if (file.exists()) FileInputStream(file).use { it.available() }.toLong() else 0L
                        // files larger than 1 MB are decoded at a quarter of their size
                        bitmap = if (fileSize > 1048576L) {
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(bgPath, options)
                            // For example a 4000x3000 file is decoded at 1000x750, a sixteenth of
                            // the pixels.
                            options.inSampleSize = 4
                            options.inJustDecodeBounds = false
                            BitmapFactory.decodeFile(bgPath, options)
                        } else {
                            BitmapFactory.decodeFile(bgPath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    background = bitmap
                    beautifyView!!.setImageSize(imageConfig!!.outW, imageConfig!!.outH)
                    if (isRestoring) {
                        refreshStickers()
                    } else {
                        beautifyView!!.setImage(background)
                    }
                }
            }
        } else {
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a colour name, and
            // throws IllegalArgumentException for anything else.
            val color = Color.parseColor(imageConfig!!.bgColor)
            beautifyView!!.setImageSize(imageConfig!!.outW, imageConfig!!.outH)
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 canvas takes about 8.3 MB.
            background = Bitmap.createBitmap(imageConfig!!.outW, imageConfig!!.outH, Bitmap.Config.ARGB_8888)
            if (background != null) {
                background!!.eraseColor(color)
            }
            if (isRestoring) {
                refreshStickers()
            } else {
                beautifyView!!.setImage(background)
            }
        }

    }

    /**
     * Clears isRestoring first so later background loads skip sticker layout, then defers the
     * layout through imBg.post so it runs on a later main-thread pass.
     */
    fun refreshStickers() {
        isRestoring = false
        beautifyView!!.setImageSize(imageConfig!!.outW, imageConfig!!.outH)
        beautifyView!!.setImage(background)
        beautifyView!!.imBg.post {
            var posOptions: List<FillCellOptions> = ArrayList()
            // Takes the first layout whose cell count equals the number of paths, e.g. 3 paths
            // pick the first 3-cell layout; if none matches, posOptions stays empty and no
            // stickers are placed.
            for (options in imageConfig!!.fillCellOptionsFree) {
                val size = options.size
                if (size == stickerPaths!!.size) {
                    posOptions = options
                    break
                }
            }

            val placements = ArrayList<Placement>()
            for (i in posOptions.indices) {
                val placement = Placement()
                placement.label = stickerPaths!![i]
                placement.left = posOptions[i].x
                placement.top = posOptions[i].y
                val imageSize = BitmapUtils.decodeBounds(stickerPaths!![i])
                val w = imageSize.outWidth
                val h = imageSize.outHeight
                var tw: Int = posOptions[i].width.toInt()
                var th: Int = posOptions[i].height.toInt()
                // A non-positive size is derived from the other one using the image's aspect
                // ratio: cell width 0, height 300, image 800x600 gives tw = 300 / 600 * 800 = 400.
                // If both are non-positive, both end as 0.
                if (tw <= 0) {
                    tw = (th.toFloat() / h * w).toInt()
                }
                if (th <= 0) {
                    th = (tw.toFloat() / w * h).toInt()
                }
                // right and bottom receive the computed width and height, while scaleX and scaleY
                // receive the cell's raw width and height, including a 0 that was filled in above.
                placement.right = tw
                placement.bottom = th
                placement.scaleX = posOptions[i].width
                placement.scaleY = posOptions[i].height
                placement.rotation = posOptions[i].rotation.toFloat()
                placements.add(placement)
            }

            // 先刷新贴图
            val stickerView = beautifyView!!.stickerView
            // Because the task is posted, the setImage call below runs before the stickers are
            // reset.
            stickerView.post(StickerResetTask(stickerView, placements))

            //在同步刷新背景
            beautifyView!!.setImage(background)
        }
    }

    /**
     * Returns the non-blank imageUrl of each ImageSticker in list order, keeping duplicates and
     * skipping other sticker types.
     */
    fun collectStickerPaths(): ArrayList<String> {
        val stickers: List<Sticker> = beautifyView!!.stickerView.stickers
        val list = ArrayList<String>()
        for (sticker in stickers) {
            if (sticker is ImageSticker) {
                val pPath: String = sticker.imageUrl
                if (ActivityUtil.isNotBlank(pPath)) {
                    list.add(pPath)
                }
            }
        }
        return list
    }



    /**
     * Activity result handler: for RESULT_OK it builds a Placement for the returned image at the
     * given sticker's position and size, removes the sticker view's current sticker, adds the new
     * one, and selects the last sticker in the list.
     */
    class StickerResultCallback(private val fragment: ImageEditFragment,private val sticker:Sticker) : Function1<ActivityResult, Unit> {
        override fun invoke(r: ActivityResult) {
            if (r.resultCode != Activity.RESULT_OK) {
                return
            }
            // The result Intent and its "path" extra must be present, or the !! here and at
            // decodeBounds throws.
            val path = r.data!!.getStringExtra("path")
            val stickerView = fragment.beautifyView!!.stickerView

            val stickerBean = StickerInfoBuilder.createStickerBean(stickerView, sticker, NONE)
            val x = stickerBean.x.toFloat()
            val w = stickerBean.width.toFloat()
            // left and top are half the width and height back from x and y: x 500, width 200 gives
            // left 400; y 300, height 100 gives top 250.
            val y = stickerBean.y.toFloat() - stickerBean.height.toFloat() / 2
            val p = Placement()
            p.label = path
            p.left = (x - w / 2).toInt()
            p.top = y.toInt()
            val imageSize = BitmapUtils.decodeBounds(path!!)
            val imageWidth = imageSize.outWidth
            val imageHeight = imageSize.outHeight
            val imageSticker = sticker as ImageSticker
            // The old sticker's scaleX and scaleY, truncated to Int, act as the target size; a
            // non-positive one is derived from the new image's aspect ratio as in refreshStickers.
            var tw: Int = imageSticker.scaleX.toInt()
            var th: Int = imageSticker.scaleY.toInt()
            if (tw <= 0) {
                tw = (th.toFloat() / imageHeight * imageWidth).toInt()
            }
            if (th <= 0) {
                th = (tw.toFloat() / imageWidth * imageHeight).toInt()
            }
            p.right = tw
            p.bottom = th
            p.rotation = sticker.rotation
            p.scaleX = imageSticker.scaleX
            p.scaleY = imageSticker.scaleY
            fragment.beautifyView!!.stickerView.removeSticker(fragment.beautifyView!!.stickerView.currentSticker)
            fragment.beautifyView!!.stickerView.addStickerFromBean(p)
            fragment.beautifyView!!.stickerView.setHandlingSticker(fragment.beautifyView!!.stickerView.stickers.last())
        }
    }

    /**
     * Gives stickers whose images are no longer in paths the paths not yet shown. With shown urls
     * [a, b, c] and paths [a, d, e], newPaths is [d, e], so b takes d and c takes e. It returns
     * early when every path is already shown. Extra new paths, or extra stale stickers, are left
     * as they are.
     */
    fun restoreStickers(paths: ArrayList<String>) {
        val newPaths = ArrayList<String>()
        val existingPaths = collectStickerPaths()
        paths.forEach {
            if (!existingPaths.contains(it)) {
                newPaths.add(it)
            }
        }
        if (newPaths.size < 1) {
            return
        }

        val oldStickers = ArrayList<Sticker>()
        val placements = ArrayList<Placement>()
        var index = 0
        // While new paths remain, each ImageSticker whose url is not in paths takes the next new
        // path in order, keeping its position, rotation and scale.
        beautifyView!!.stickerView.stickers.forEach { sticker ->
            if (sticker is ImageSticker && !paths.contains(sticker.imageUrl) && index < newPaths.size) {
                val path :String = newPaths[index]

                val stickerView = beautifyView!!.stickerView

                val stickerBean = StickerInfoBuilder.createStickerBean(stickerView, sticker, NONE)
                val x = stickerBean.x.toFloat()
                val w = stickerBean.width.toFloat()
                val y = stickerBean.y.toFloat() - stickerBean.height.toFloat() / 2
                val p = Placement()
                p.label = path
                p.left = (x - w / 2).toInt()
                p.top = y.toInt()
                val options = BitmapUtils.decodeBounds(path)
                val imageWidth = options.outWidth
                val imageHeight = options.outHeight
                var tw: Int = sticker.scaleX.toInt()
                var th: Int = sticker.scaleY.toInt()
                if (tw <= 0) {
                    tw = (th.toFloat() / imageHeight * imageWidth).toInt()
                }
                if (th <= 0) {
                    th = (tw.toFloat() / imageWidth * imageHeight).toInt()
                }
                p.right = tw
                p.bottom = th
                p.rotation = sticker.rotation
                p.scaleX = sticker.scaleX
                p.scaleY = sticker.scaleY

                oldStickers.add(sticker)
                placements.add(p)
                index++
            }
        }

        //删除指定
        oldStickers.forEach {
            beautifyView!!.stickerView.removeSticker(it)
        }
        placements.forEach {
            beautifyView!!.stickerView.addStickerFromBean(it)
        }
    }
}
