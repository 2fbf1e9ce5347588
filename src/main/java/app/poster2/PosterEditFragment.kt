/*
 * Sets up a collage poster editor. init reads a PuzzlePosterConfig from the fragment arguments,
 * sizes the puzzle view to the screen width scaled from the template's output size, and builds a
 * PuzzleGridLayout from that config. Tapping a piece opens the photo picker, whose result goes to
 * PhotoPickResultHandler. fillEmptyPieces puts unused photos, loaded asynchronously, into pieces
 * whose path is not among the given paths. resetPuzzle empties the view and sets touch handling,
 * and init applies it when editing is disabled; createBitmap snapshots the laid-out view.
 */
package app.poster2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.LinearLayout
import app.solvoria.DispatchRunnable
import app.image.ImageLoader
import app.puzzle.PuzzlePiece
import app.screen.ResourceUtils
import app.screen.StatusBarUtil
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzlePosterConfig
import com.milaren.asp.databinding.FragmentPuzzlePosterEditBinding
import com.milaren.asp.puzzlelibrary.PuzzleView
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import kotlin.math.roundToInt
import ui.base.BaseActivity
import ui.base.BaseViewBindingFragment

class PosterEditFragment : BaseViewBindingFragment<FragmentPuzzlePosterEditBinding>() {
    /**
     * Assigned only in init from the "currentValue" argument; if the fragment has no arguments,
     * init's first read of it throws.
     */
    lateinit var config: PuzzlePosterConfig
    @JvmField
    var pieceHeight = 0
    @JvmField
    var pieceWidth = 0
    private lateinit var mPuzzleLayout: PuzzleGridLayout

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Touch, swap and previous-piece references are nulled along with the piece list so that no
     * gesture state points at a removed piece; enable only toggles touch handling, and init passes
     * false when editing is off.
     */
    fun resetPuzzle(enable: Boolean) {
        binding.puzzleView.setTouchEnable(enable)
        val pieces = binding.puzzleView.pieces
        binding.puzzleView.touchedLine = null
        binding.puzzleView.touchedPiece = null
        binding.puzzleView.swapPiece = null
        binding.puzzleView.previousPiece = null
        pieces.clear()
        binding.puzzleView.invalidate()
    }

    /**
     * Only paths not already in pathList are placed, one per piece, in piece order, and a piece
     * whose path is among paths keeps it. Example: paths [a, b, c], pathList [a] and piece paths
     * [a, x, y] give newPaths [b, c]; a is skipped, x gets b and y gets c.
     */
    fun fillEmptyPieces(paths: ArrayList<String>) {
        // Filter out paths that already exist in puzzleView.pathList()
        val newPaths: MutableList<String> = mutableListOf()
        for (path in paths) {
            if (!binding.puzzleView.pathList.contains(path)) {
                newPaths.add(path)
            }
        }

        // If no available paths, return
        if (newPaths.size < 1) return

        // Traverse puzzleView.puzzlePieces()
        var pathIndex: Int = INITIAL_VALUE
        for (piece: PuzzlePiece in binding.puzzleView.puzzlePieces) {
            // Skip if the piece's path exists in paths
            if (paths.contains(piece.path)) continue

            // Stop once every unused path has been placed
            if (pathIndex >= newPaths.size) break
            // Get the current path
            val currentPath: String = newPaths.get(pathIndex)
            // The path is used up here even when the activity is gone, so that piece then stays
            // unchanged and the path is not tried on a later piece.
            pathIndex++

            // Use image loader to load bitmap and execute callback
            activity?.let { activity ->
                ImageLoader.loadBitmap(activity, currentPath, StatusBarUtil.getScreenWidth(activity), StatusBarUtil.getScreenWidth(activity), object :
                    ImageLoader.LoadCallback {
                    // Each callback captures its own piece and path, so every piece is replaced by
                    // its own load; the bitmap is requested at screen width for both sides.
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        binding.puzzleView.replacePiece(piece, bitmap, currentPath)
                    }

                    // A failed load leaves the piece as it was and shows no message.
                    override fun onLoadFailed() {
                    }
                })
            }
        }
    }

    override fun init() {
        arguments?.let {
            // The !! makes a missing "currentValue" parcelable fail right here.
            config = it.getParcelable("currentValue")!!
        }
        // Without a template or at least one photo path, the puzzle view is left unconfigured.
        if (config.templateItem == null || config.filePathList == null || config.filePathList.size == 0) {
            return
        }

        pieceWidth = StatusBarUtil.getScreenWidth(requireActivity())
        // The scale maps template units to screen pixels: a 1080 px screen and an outW of 720 give
        // 1.5, so an outH of 960 becomes a height of 1440.
        var initialScale = pieceWidth.toFloat() / config.templateItem.outW.toFloat()
        pieceHeight = (config.templateItem.outH * initialScale).roundToInt()
        // Stored in config before PuzzleGridLayout is built, so the layout created on the next
        // line sees the scale.
        config.scale = initialScale
        mPuzzleLayout = PuzzleGridLayout(config)
        binding.puzzleView.setPuzzleLayout(mPuzzleLayout)
        binding.puzzleView.setTouchEnable(true)
        binding.puzzleView.setNeedDrawLine(false)
        binding.puzzleView.setNeedDrawOuterLine(false)
        binding.puzzleView.setLineSize(8)
        binding.puzzleView.setLineColor(-0x1)
        binding.puzzleView.setSelectedLineColor(ResourceUtils.getAppColor(R.color.theme_color))
        binding.puzzleView.setHandleBarColor(ResourceUtils.getAppColor(R.color.theme_color))
        binding.puzzleView.setNeedDrawHandleBar(false)
        binding.puzzleView.setAnimateDuration(300)
        binding.puzzleView.setOnPieceSelectedListener(object : PuzzleView.OnPieceSelectedListener {
            override fun onPieceUnselected() {
            }

            override fun onPieceSelected() {
                // Selecting any piece opens the picker, and the picked result is handled by a
                // PhotoPickResultHandler bound to this fragment.
                SelectPhotoNewActivity.launchWithCamera(activity as BaseActivity, false) {
                    PhotoPickResultHandler(this@PosterEditFragment).invoke(it)
                }
            }
        })
        binding.puzzleView.setViewPadding(0f)

        // The exact pixel size gives the view the template's aspect ratio at full screen width.
        val linearLayoutParams = LinearLayout.LayoutParams(pieceWidth, pieceHeight)
        binding.puzzleView.setLayoutParams(linearLayoutParams)

        binding.puzzleView.post(DispatchRunnable(3, this))

        // Non-editable posters have their pieces cleared and touch disabled once setup is done.
        if (!config.isEditEnabled) {
            resetPuzzle(false)
        }
    }

    /** Renders the puzzle as shown (background, pieces, lines; no selection frame) into a bitmap of the view's size. */
    fun createBitmap(): Bitmap {
        val view = binding.puzzleView
        view.touchedPiece = null
        view.touchedLine = null
        // The view must already be laid out; with a width or height of 0, Bitmap.createBitmap
        // throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
