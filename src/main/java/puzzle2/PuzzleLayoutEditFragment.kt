/*
 * Builds and edits a photo-puzzle layout inside a fragment. init reads a PuzzleLayoutConfig from
 * the arguments, builds a PuzzleLayoutBuilder from its template, and configures the PuzzleView's
 * lines, colours and touch handling. Selecting a piece opens the photo picker, and
 * ActivityResultHandler handles its result. replacePieceImages swaps new paths into pieces whose
 * images are no longer wanted, resetPuzzle and applyBackgroundColor restore the view's state and
 * background, and createBitmap renders the result. layoutConfig is shared state:
 * applyBackgroundColor writes bgColor into it and resetPuzzle reads it back, so init must assign
 * it before either runs.
 */
package puzzle2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.image.ImageLoader
import logging.Logger2
import app.screen.ResourceUtils.getAppColor
import app.screen.StatusBarUtil
import com.easy.core.AppConfig
import ui.base.BaseActivity
import ui.base.BaseViewBindingFragment
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzleLayoutConfig
import com.milaren.asp.databinding.FragmentPuzzleLayoutEditBinding
import com.milaren.asp.puzzlelibrary.PuzzleView
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import puzzle.PuzzleLayoutBuilder

/**
 * 拼图布局编辑器模块.
 * 此 Fragment 主要用于拼图布局（格式等）细化编辑.
 */
class PuzzleLayoutEditFragment : BaseViewBindingFragment<FragmentPuzzleLayoutEditBinding>() {
    /**
     * Assigned only in init, and only after the template and path-list checks pass.
     */
    private lateinit var mPuzzleLayout: PuzzleLayoutBuilder
    lateinit var layoutConfig: PuzzleLayoutConfig

    /**
     * 重置拼图布局.
     */
    fun resetPuzzle(canTouch: Boolean) {
        // Touch is set before reset, and the background is reapplied afterwards from
        // layoutConfig.bgColor, which must be non-null or the !! throws.
        binding!!.puzzleView.setTouchEnable(canTouch)
        // 清空拼图视图当前的处理状态
        binding!!.puzzleView.reset()
        //应用背景色
        applyBackgroundColor(layoutConfig.bgColor!!)
        binding!!.puzzleView.invalidate()
    }

    /**
     * 替换拼图图片.
     */
    fun replacePieceImages(filePathList: ArrayList<String>) {
        //判断替换集合，是否存在和旧图片一样的，如果一样则去除替换
        val newPaths = ArrayList<String>()

        // Keeps only paths the view does not already show. Example: the view shows [a, b] and the
        // input is [a, d], so newPaths becomes [d].
        for (filePath in filePathList) {
            // 没有相同图片
            if (!binding!!.puzzleView.pathList.contains(filePath)) {
                newPaths.add(filePath)
            }
        }

        // When every incoming path is already shown, the puzzle is left untouched.
        if (newPaths.size < 1) {
            return
        }

        // Index into newPaths. It advances once for each piece whose path is not in the
        // incoming list.
        var index = 0

        // 替换图片
        for (piece in binding!!.puzzleView.puzzlePieces) {
            // 没有相同图片
            if (!filePathList.contains(piece.path)) {
                // Each piece whose path is absent from the input takes the next new path in order.
                // In the example, piece b is not in [a, d], so it receives d.
                val filePath = newPaths[index++]
                activity?.let {
                    // Decodes at screen width for both sides and replaces the piece asynchronously
                    // in the callback. Pieces update as their loads finish, and nothing is loaded
                    // while the fragment has no activity.
                    ImageLoader.loadBitmap(it, filePath, StatusBarUtil.getScreenWidth(it), StatusBarUtil.getScreenWidth(it), object : ImageLoader.LoadCallback {
                        override fun onBitmapLoaded(bitmap: Bitmap) {
                            binding!!.puzzleView.replacePiece(piece, bitmap, filePath)
                        }

                        override fun onLoadFailed() {

                        }
                    })
                }
            }
        }
    }

    override fun init() {
        if (arguments != null) {
            // Reads the config under the key "currentValue". Without arguments, layoutConfig must
            // already be assigned or the lateinit access below throws.
            layoutConfig = arguments?.getParcelable("currentValue")!!
        }
        // Returns before the view is configured, so mPuzzleLayout stays unassigned when the
        // template or paths are missing.
        if (layoutConfig.templateItem == null || layoutConfig.filePathList == null || layoutConfig.filePathList.size == 0) {
            return
        }
        mPuzzleLayout = PuzzleLayoutBuilder(layoutConfig.templateItem)

        binding!!.puzzleView.setPuzzleLayout(mPuzzleLayout)
        binding!!.puzzleView.setTouchEnable(true)
        binding!!.puzzleView.setNeedDrawLine(false)
        binding!!.puzzleView.setNeedDrawOuterLine(false)
        binding!!.puzzleView.setLineSize(8)
        binding!!.puzzleView.setLineColor(Color.WHITE)
        binding!!.puzzleView.setSelectedLineColor(getAppColor(R.color.color_accent))
        binding!!.puzzleView.setHandleBarColor(getAppColor(R.color.color_accent))
        binding!!.puzzleView.setAnimateDuration(300)

        binding!!.puzzleView.setOnPieceSelectedListener(object : PuzzleView.OnPieceSelectedListener {
            override fun onPieceUnselected() {

            }

            override fun onPieceSelected() {
                // The picked image replaces the selected piece (ActivityResultHandler loads it).
                SelectPhotoNewActivity.launchWithCamera(activity as BaseActivity, false) {
                    ActivityResultHandler(this@PuzzleLayoutEditFragment).invoke(it)
                }
            }
        })

        //设置边框和图片之间的间距
        binding!!.puzzleView.setViewPadding(0f)

        // Defers the first reset until the view's queued work runs, by which time layout has given
        // it a size.
        binding!!.puzzleView.post {
            //载入图片
            resetPuzzle(layoutConfig.isEditEnabled)
            app.listeners2.DelayedRunnable(5, this).run()
        }
        // With editing disabled, the puzzle is reset at once with touch off, and the posted block
        // repeats this with the same false value.
        if (!layoutConfig.isEditEnabled) {
            resetPuzzle(false)
        }
    }

    // 应用背景色
    fun applyBackgroundColor(color: String) {
        //设置获取的背景颜色
        layoutConfig.bgColor = color

        // 颜色
        if (isHexColor(color)) {
            // isHexColor has already checked the format; if parsing still throws, the error is
            // logged and the fallback transparent colour is used.
            try {
                binding!!.puzzleView.setBackgroundColor(Color.parseColor(color))
            } catch (e: Exception) {
                Logger2.log { "setBackgroundColor    color  is error" }
                binding!!.puzzleView.setBackgroundColor(getAppColor(R.color.bg_puzzle_LayInfor_transparent))
            }
        } else if ("transparency" == color) {
            //透明色
            if (binding!!.puzzleView.transparentBackground) {
                // When transparentBackground is set, a bitmap from the transparent resource is
                // tiled in both directions as the background.
                val applicationContext = AppConfig.instance.application.applicationContext
                val resources = applicationContext.resources
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.transparent)
                val bitmapDrawable = BitmapDrawable(bitmap)
                // 设置平铺模式为重复
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                bitmapDrawable.setDither(true) // 启用抖动
                // 将 BitmapDrawable 设置为 View 的背景
                binding!!.puzzleView.setBackgroundDrawable(bitmapDrawable)
            } else {
                binding!!.puzzleView.setBackgroundColor(getAppColor(R.color.bg_puzzle_LayInfor_transparent))
            }
        } else {
            // Other strings, such as colour names, apply only if parseColor accepts them. An
            // unparseable string leaves the background as it was, although bgColor already holds
            // the new value.
            if (isValidColor(color)) {
                binding!!.puzzleView.setBackgroundColor(Color.parseColor(color))
            }
        }
    }

    /** True for "#RRGGBB" or "#AARRGGBB". */
    private fun isHexColor(color: String): Boolean =
        Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$").matches(color)

    /** True when Color.parseColor accepts the string (a hex form or a colour name). */
    private fun isValidColor(color: String): Boolean =
        try {
            Color.parseColor(color)
            true
        } catch (e: RuntimeException) {
            false
        }

    companion object {
        private const val initialSelection = 0
    }

    /** Renders the puzzle as shown (background, pieces, lines; no selection frame) into a bitmap of the view's size. */
    fun createBitmap(): Bitmap {
        val view = binding!!.puzzleView
        view.touchedPiece = null
        view.touchedLine = null
        // Needs a laid-out view; a zero width or height makes Bitmap.createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
