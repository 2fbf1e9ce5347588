/*
 * Routes Android UI and database callbacks to screen-specific code, picking the target from the
 * two constructor values. Each interface method casts `owner` to the one type it expects, so an
 * instance only works for the callbacks that match its owner; any other call throws
 * ClassCastException. `onItemChildClick` also branches on `kind`: 2 opens the cutout editor, 3
 * shares images or plays cached video, and any other value shares an image. The class keeps no
 * state beyond `kind` and `owner`, so no call order is required.
 */
package app.ui.listener

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.arch.core.util.Function
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.image.ImageLoader
import app.screen.ResourceUtils
import app.ui.listeners.BitmapSaveCallback
import app.ui.listeners.OcrBitmapCallback
import app.ui.listeners.PreviewOptionClickListener2
import app.ui.listeners.VideoCompletionListener
import app.ui.listeners.VideoDownloadClickListener
import com.easy.core.R
import com.milaren.asp.ui.cutout.BatchCutoutActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.cutout.CutoutPathResultHandler
import com.milaren.asp.ui.index.Preview3Activity
import com.milaren.asp.ui.index.Preview5Activity
import com.milaren.asp.ui.index.PreviewActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.BaseQuickAdapter
import navigation.ActivityNavigator
import java.util.function.DoubleUnaryOperator
import androidx.compose.ui.graphics.colorspace.TransferParameters

/**
 * `kind` is read only by `onItemChildClick`; `owner` must be the type the called method casts it
 * to.
 */
class ViewEventHandler(val kind: Int, val owner: Any) :
    ColorFragmentBase, Function<SupportSQLiteDatabase, Any?>, OnItemChildClickListener, OnItemLongClickListener,
    DoubleUnaryOperator {

    /**
     * Does nothing unless the panel is shown. Otherwise it sets the sub layout's bottom margin to
     * the height of `flLayout` plus the x20 dimension. For example, a 300 px layout and a 20 px
     * dimension give a 320 px margin.
     */
    override fun adjustBottomMargin(view: View) {
        val activity = owner as PhotoAdjustActivity
        if (activity.getViewModel().isPanelShown()) {
            val subLayout = view.findViewById<View>(R.id.fl_layout_sub)
            // Both lookups of `fl_layout_sub` use `!!` (one here, one when assigning back), so a
            // view without that id throws NullPointerException. The params must be
            // ConstraintLayout ones, or the cast fails.
            val layoutParams: ViewGroup.LayoutParams = view.findViewById<View>(R.id.fl_layout_sub)!!.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = activity.binding.flLayout.height + (ResourceUtils.getAppDimension(
                R.dimen.x20).toInt())
            // Assigning the params back makes the view apply the new margin, because
            // `setLayoutParams` requests a layout pass. Editing the object alone would not.
            subLayout!!.layoutParams = layoutParams
        }
    }

    /**
     * Starts a transaction on `owner` and returns null. The `database` argument passed in is not
     * read.
     */
    override fun apply(database: SupportSQLiteDatabase): Any? {
        val roomDatabase = owner as RoomDatabase
        roomDatabase.beginTransaction()
        return null
    }

    /**
     * Opens a confirmation dialog and returns true, so the adapter treats the long press as
     * handled.
     */
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        val activity = owner as Preview5Activity
        val alertParams = AlertParams().also {
            val textSize = ResourceUtils.getAppDimension(R.dimen.x36)
            // `title` is null-safe, so when AlertParams has no title object, the text and size are
            // silently skipped.
            it.title?.str = "是否保存图片"
            it.title?.fontSize = textSize
            it.positiveText = "确定"
            // The confirm button's listener gets the adapter, position and view, so the save acts
            // on the item that was long-pressed.
            it.positiveListener = PreviewOptionClickListener2(
                activity,
                adapter,
                position,
                view,
                1
            )
        }
        val dialog = MessageDialog<DetachableView>()
        dialog.params = alertParams
        dialog.showDialog(activity.supportFragmentManager)
        return true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            2 -> {
                val activity = owner as BatchCutoutActivity
                // Only items with status 2 react, and only to the edit button. Every other status
                // or child view is ignored.
                val status = activity.adapter.getItem(position).status
                if (status == 2 && view.id == R.id.btn_edit) {
                    val path = activity.adapter.getItem(position).path
                    val bundle = Bundle()
                    bundle.putString("key", path)
                    val resultHandler = CutoutPathResultHandler(activity, position)
                    // The image path is passed under "key". The result callback is bound to
                    // `position`, so the result is tied to the row that was tapped.
                    ActivityNavigator.startActivity(activity, CutoutActivity::class.java, bundle) { resultHandler.invoke(it) }
                }
            }

            3 -> {
                val activity = owner as Preview3Activity
                val id = view.id
                // Clicks on any child other than the OCR button only act for the share button. The
                // OCR button starts the video path in the else branch.
                if (id != R.id.btn_ocr) {
                    if (id == R.id.btn_share) run {
                        val item = adapter.getItem(position) as String
                        // The fallback name is computed but never used
                        val imageName = activity.imageIds?.get(position)
                            ?: UUID.randomUUID().toString().replace("-", "")
                        // Shows the loading dialog only when it is not already added. Showing the
                        // same fragment twice would throw.
                        if (activity.loadingDialog?.isAdded != true) {
                            val dialog = activity.loadingDialog
                            if (dialog != null) {
                                dialog.showDialog(activity.supportFragmentManager)
                            }
                        }
                        if (item.isNotEmpty()) {
                            ImageLoader.loadBitmap(activity, item, -1, -1, BitmapSaveCallback(activity, item))
                        } else {
                            // An empty item string never starts a load, so the dialog is closed
                            // here instead.
                            activity.loadingDialog?.dismiss()
                        }
                    }
                } else {
                    // Uses the activity's current page rather than the clicked `position`, so the
                    // click acts on whatever item is on screen.
                    val current = activity.currentPosition
                    if (activity.adapter.getItem(current).videoFlag == "1") {
                        // The URL and file name are held in `Ref.ObjectRef` boxes. These same
                        // holders are passed to the download listener, so it can read them later.
                        val urlRef = Ref.ObjectRef<Any>().also {
                            it.element = activity.adapter.getItem(activity.currentPosition).url
                        }
                        val fileNameRef = Ref.ObjectRef<Any>().also {
                            // Takes the text after the last "/". For example, "videos/clip.mp4"
                            // gives "clip.mp4". A URL with no "/" gives lastIndexOf -1, so the
                            // index is 0 and the whole string is used.
                            it.element = (urlRef.element as String).substring(
                                (urlRef.element as CharSequence).lastIndexOf("/") + 1,
                                (urlRef.element as String).length)
                        }
                        val cachePath = activity.cacheDir.path + "/" + fileNameRef.element
                        // A file already in the cache plays in place. Otherwise the user is asked
                        // whether to download it to `cachePath`.
                        if (File(cachePath).exists()) {
                            val videoRef = Ref.ObjectRef<Any>()
                            videoRef.element =
                                activity.adapter.getViewByPosition(activity.currentPosition, R.id.video) as? VideoView
                            // Hides the download and OCR buttons for the current row before
                            // showing the video. If a view is missing, the null-safe calls skip
                            // it.
                            activity.adapter.getViewByPosition(activity.currentPosition,
                                R.id.btn_download)?.visibility = View.GONE
                            activity.adapter.getViewByPosition(activity.currentPosition, R.id.btn_ocr)?.visibility = View.GONE
                            (videoRef.element as? VideoView)?.visibility = View.VISIBLE
                            (videoRef.element as? VideoView)?.setVideoPath(cachePath)
                            (videoRef.element as? VideoView)?.setOnCompletionListener(VideoCompletionListener(
                                videoRef,
                                activity))
                            (videoRef.element as? VideoView)?.start()
                        } else {
                            val alertParams = AlertParams().also {
                                it.message.str = "是否下载视频预览"
                                it.positiveText = "确定"
                                it.positiveListener = VideoDownloadClickListener(activity,
                                    cachePath,
                                    urlRef,
                                    fileNameRef)
                            }
                            MessageDialog<DetachableView>().also {
                                it.params = alertParams
                            }.showDialog(activity.supportFragmentManager)
                        }
                    }
                }
            }

            else -> {
                // Any `kind` other than 2 or 3 lands here, so `owner` must then be a
                // PreviewActivity.
                val activity = owner as PreviewActivity
                // The item is cast to String before the view id is checked. A non-String item
                // throws even for clicks that are not on the share button.
                val item = adapter.getItem(position) as String
                // The fallback name is computed but never used
                val imageName = activity.imageIds?.get(position)
                    ?: UUID.randomUUID().toString().replace("-", "")
                if (view.id == R.id.btn_share) {
                    if (activity.loadingGifDialog?.isAdded != true) {
                        val dialog = activity.loadingGifDialog
                        if (dialog != null) {
                            dialog.showDialog(activity.supportFragmentManager)
                        }
                    }
                    if (item.isNotEmpty()) {
                        ImageLoader.loadBitmap(activity, item, -1, -1, OcrBitmapCallback(activity, item))
                    } else {
                        activity.loadingGifDialog?.dismiss()
                    }
                }
            }
        }
    }

    // Inverse transfer curve: power segment above the breakpoint, linear below it
    override fun applyAsDouble(t: Double): Double {
        // For example, with c=0.5, d=0.1, a=1, b=0 and gamma=2, the breakpoint is 0.05. Then
        // t=0.25 gives 0.5, and t=0.04 gives 0.08.
        val params = owner as TransferParameters
        val threshold = params.c * params.d
        return if (t >= threshold) (Math.pow(t, 1 / params.gamma) - params.b) / params.a else t / params.c
    }
}
