/*
 * Routes click, child-view-click and future/SQL callbacks for several unrelated screens through
 * one class: the integer kind picks the branch, and the untyped target and extra fields carry the
 * objects that branch casts and uses. The constructors set all three fields once, so each instance
 * serves a single screen role. Image-grid taps arrive through onItemClick, adapter child-view taps
 * through onItemChildClick, a database through apply, and CallbackToFutureAdapter resolution
 * through attachCompleter. Every cast is unchecked, so if kind does not match the objects
 * supplied, a ClassCastException is thrown when the event fires, not at construction.
 */
package app.click

import album3.ImageItem
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.beautify.PreviewFilters
import com.easy.core.R as CoreR
import com.milaren.asp.R
import com.milaren.asp.bean.ExhibitionProduct
import com.milaren.asp.bean.BgmItem
import com.milaren.asp.databinding.ActivityFeedbackBinding
import com.milaren.asp.databinding.ActivityReleaseBinding
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.blog.ReleaseActivity
import com.milaren.asp.ui.index.Preview3Activity
import com.milaren.asp.ui.index.PreviewActivity
import com.milaren.asp.ui.index.TrendsMyLikesActivity
import com.milaren.asp.ui.user.FeedbackActivity
import com.milaren.asp.weight.MultiImageView
import com.milaren.asp.weight.MultiImageView2
import kotlinx.coroutines.CoroutineScope
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import dialog.AlertParams
import dialog.BaseDialogFragment
import dialog.DetachableView
import dialog.MessageDialog
import adapters.TagImageAdapter
import app.filter.ui.FilterBitmapCallback
import androidx.arch.core.util.Function as Transform
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureBridge
import imageconvert.ImageConverter
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildCallback
import json.JsonUtil
import kotlin.jvm.internal.Ref
import lens.DeleteLensListener
import app.dialog.FilterDialog
import app.draw.DismissDialogListener as LensDialogActions
import app.dialog.SelectionToggleCallback as LensFavoriteCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import logging.Logger2
import media.BitmapLoader
import ui.music.MusicDialog
import ui.music.MusicTabChangeRequest as MusicFavoriteCallback
import ui.music.PlayMusicCoroutine
import ui.music.PlayMusicLog
import navigation.ActivityNavigator
import ui.adapters.ImageItemAdapter
import app.release.ReleaseDialogConfirmListener as SpecDeleteAction
import app.release.DialogInputClickListener as SpecNameAction
import app.release.ReleaseDialogInputListener as SpecValueAction
import app.geo.Enums
import scene.FilterScene
import android.text.TextUtils as StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screen.ResourceUtils
import app.screen.ToastUtil
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Dispatches click and callback events for several screens, chosen by [kind].
 */
class DispatchingListener : FutureBridge.Resolver<Any?>, Transform<Any?, Any?>, ItemChildCallback,
    MultiImageView.ItemClickListener, MultiImageView2.ItemClickListener {

    /**
     * Branch selector read by onItemClick and onItemChildClick; the SQL constructor always sets it
     * to 1.
     */
    val kind: Int
    /**
     * Meaning depends on kind: an adapter, an activity, a dialog, an AtomicReference for
     * attachCompleter, or the SQL bind-argument array.
     */
    val target: Any?
    val extra: Any?

    constructor(target: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    // SQL variant: extra is the statement, target holds its bind arguments.
    constructor(extra: String, target: Array<Any?>) {
        this.kind = 1
        this.extra = extra
        this.target = target
    }

    /**
     * Kind 6 opens the likes preview with the raw path list; any other kind treats target as a
     * TagImageAdapter and extra as the product whose images are previewed.
     */
    override fun onItemClick(position: Int) {
        when (kind) {
            6 -> {
                // Unchecked cast; the list is handed unchanged to PreviewActivity together with
                // the tapped index.
                val pathList = extra as ArrayList<String>
                val activity = (target as TrendsMyLikesActivity.LikesAdapter).context as Activity
                PreviewActivity.PreviewStarter.start(activity, pathList, position)
            }
            else -> {
                // The adapter's context must be an Activity, because it is used both to start the
                // screen and to override the transition animation.
                val self = target as TagImageAdapter
                val exhibitionProduct = extra as ExhibitionProduct
                val activity = self.context as Activity
                val images = exhibitionProduct.getImages()
                val intent = Intent(activity, Preview3Activity::class.java)
                val bundle = Bundle()
                // The images travel as a JSON string under "data", so Preview3Activity must parse
                // them back rather than receive parcelables.
                bundle.putString("data", JsonUtil.toJson(images))
                intent.putExtras(bundle)
                // Passes one more than the adapter position, so tapping the first image sends 1,
                // not 0.
                intent.putExtra("position", position + 1)
                activity.startActivity(intent)
                // Must follow startActivity to take effect for that launch; it swaps the default
                // transition for the preview fade pair.
                activity.overridePendingTransition(R.anim.preview_alpha_in, R.anim.preview_alpha_out)
            }
        }
    }

    // Executes the statement in extra with the bind arguments in target.
    override fun apply(o: Any?): Any? {
        (o as SqlDatabase).execSQL(extra as String, target as Array<Any?>)
        // execSQL returns nothing, so the Function contract is met with null.
        return null
    }

    /**
     * Handles taps on child views inside list rows; within each kind the branch is chosen by
     * view.id, and ids not listed are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            8 -> {
                val musicDialog = target as MusicDialog
                val musicAdapter = extra as MusicDialog.MusicAdapter

                when (view.id) {
                    R.id.iv_selected -> {
                        //收藏/取消 音乐
                        val itemRef = Ref.ObjectRef<BgmItem>()
                        itemRef.element = musicDialog.adapter4.getItem(position) as BgmItem
                        // IntRef starts at 0, so the request flips the state: an item with
                        // favorite 0 sends 1, and any other value sends 0.
                        val favoriteRef = Ref.IntRef()
                        if ((itemRef.element as BgmItem).getFavorite() == 0) {
                            favoriteRef.element = 1
                        }
                        val id = (itemRef.element as BgmItem).getId()
                        val isFavorite = favoriteRef.element
                        // The callback also gets the dialog and the row position, presumably to
                        // update that row once the call returns.
                        val callback = MusicFavoriteCallback(musicDialog, itemRef, favoriteRef, position)
                        val params = RequestParams()
                        params.put(id, "id")
                        params.put(isFavorite, "isFavorite")
                        // Request parameters are passed value first, then key; buildSignedParams
                        // turns them into the map the API expects.
                        ApiClient.client.setBgmFavorite(params.buildSignedParams()).enqueue(callback)
                    }

                    R.id.iv_playst -> {
                        //播放状态
                        if (musicAdapter.selectedPosition == position) {
                            // 判断是否 有播放中角标有就取消
                            Logger2.debug(" setOnItemChildClickListener     " + (musicAdapter.getItem(position) as BgmItem).isPlay() + "  ")
                            // A tap on the already-selected row toggles playback; a tap on any
                            // other row selects it instead.
                            if (!(musicAdapter.getItem(position) as BgmItem).isPlay()) {
                                // Only the first row flagged as playing is stopped and redrawn,
                                // and the loop breaks, so at most one other track is cleared per
                                // tap.
                                for ((index, item) in musicAdapter.data.withIndex()) {
                                    if ((item as BgmItem).isPlay()) {
                                        musicDialog.stopPlayback()
                                        (item as BgmItem).setPlay(false)
                                        musicAdapter.notifyItemChanged(index)
                                        break
                                    }
                                }
                                (musicAdapter.getItem(position) as BgmItem).setPlay(true)

                                // The log message is built lazily by PlayMusicLog, so nothing is
                                // formatted when debug logging is off.
                                Logger2.debugLazy(PlayMusicLog(position))

                                // Playback starts only when this position is also selected in
                                // adapter4; otherwise only the flag and icon change.
                                if (position == musicDialog.adapter4.selectedPosition) {
                                    // Playback runs on the IO dispatcher in a new, unowned scope,
                                    // so it is not cancelled when the dialog goes away.
                                    CoroutineScope(Dispatchers.IO).launch(
                                        kotlin.coroutines.EmptyCoroutineContext,
                                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        PlayMusicCoroutine(musicDialog, position, null) as suspend CoroutineScope.() -> Unit
                                    )
                                }
                                (musicAdapter.getViewByPosition(position, R.id.iv_playing) as? ImageView)?.setImageResource(
                                    R.drawable.playing2
                                )

                            } else {
                                (musicAdapter.getItem(position) as BgmItem).setPlay(false)
                                (musicAdapter.getViewByPosition(position, R.id.iv_playing) as? ImageView)?.setImageResource(R.drawable.play)
                                musicDialog.stopPlayback()
                            }
                        } else {
                            // Selecting does not start playback; a second tap on the now-selected
                            // row does.
                            musicDialog.selectMusic(musicAdapter, position)
                        }
                    }
                }
            }
            // Catches every kind except 2, 3, 4, 5 and 8; in this branch a child tap removes a
            // feedback image and the upload-count label is recomputed.
            !in listOf(2, 3, 4, 5, 8) -> {
                val feedbackAdapter = target as ImageItemAdapter
                val feedbackActivity = extra as FeedbackActivity

                feedbackAdapter.removeAt(position)
                // After a removal leaves 5 rows, a blank ImageItem is appended only if the last
                // row has a path, which restores an empty add slot. For example, 6 filled rows,
                // delete one, 5 filled rows, blank appended, 6 rows.
                if (feedbackAdapter.data.size == 5) {
                    if (!StringUtil.isEmpty((feedbackAdapter.getItem(feedbackAdapter.getItemCount() - 1) as ImageItem).getPath())) {
                        feedbackAdapter.addData(ImageItem())
                    }
                }
                // More than 6 rows drops the last one and shows zero left; otherwise the label
                // shows 7 minus the row count, so 6 rows (5 images plus the blank slot) shows 1.
                if (feedbackAdapter.data.size > 6) {
                    feedbackAdapter.removeAt(feedbackAdapter.data.size - 1)
                    (feedbackActivity.binding as ActivityFeedbackBinding).tvPicNum.text = "图片(最多6张,还可以上传0张)"
                } else {
                    (feedbackActivity.binding as ActivityFeedbackBinding).tvPicNum.text = "图片(最多6张,还可以上传${7 - feedbackAdapter.data.size}张)"
                }
            }
            5 -> {
                val releaseActivity = target as ReleaseActivity
                val releaseAdapter = extra as ReleaseActivity.AttributeAdapter
                // Each handled view id assigns this before the shared showDialog call, and the
                // else branch returns, so it is always initialized when used.
                val dialog: BaseDialogFragment

                val binding = releaseActivity.binding as ActivityReleaseBinding
                // Both price fields lose focus before any dialog opens, so no edit stays active
                // behind the dialog.
                binding.editLowest.clearFocus()
                binding.editHighest.clearFocus()
                when (view.id) {
                    R.id.icon_delete -> {
                        val alertParams = AlertParams()
                        alertParams.message.str = "是否删除当前规格"
                        // Deletion happens only if the user confirms; the listener keeps the
                        // adapter and row position.
                        val listener = SpecDeleteAction(releaseAdapter, position, 0)
                        alertParams.positiveText = "确定"
                        alertParams.positiveListener = listener
                        val messageDialog = MessageDialog<DetachableView>()
                        messageDialog.params = alertParams
                        dialog = messageDialog
                    }
                    R.id.tv_editOptionValue -> {
                        val myDialog: MessageDialog.Builder = MessageDialog.Builder()
                        myDialog.params.adapter = ReleaseActivity.AttributeNameBinder(releaseAdapter, position)
                        myDialog.setPositiveButton("确定", SpecNameAction(releaseAdapter, position, 0))
                        myDialog.setTitle("修改")
                        dialog = myDialog.create()

                    }
                    R.id.tv_lableEdit -> {
                        val myDialog: MessageDialog.Builder = MessageDialog.Builder()
                        myDialog.params.adapter = ReleaseActivity.AttributeValueBinder(releaseAdapter, position)
                        myDialog.setPositiveButton("确定", SpecValueAction(releaseAdapter, position))
                        myDialog.setTitle("修改")
                        dialog = myDialog.create()

                    }
                    else -> {
                        // Taps on other child views open nothing.
                        return
                    }
                }
                // Shown through the activity's fragment manager, so the dialog follows the
                // activity lifecycle.
                dialog.showDialog(releaseActivity.supportFragmentManager)
            }
            2 -> {
                val lensAdapter = target as FilterDialog.FilterAdapter
                val filterDialog = extra as FilterDialog
                when (view.id) {
                    R.id.icon_collection -> {
                        // Rows that are not PhotoLensDto are ignored for both favorite and delete.
                        if (lensAdapter.getItem(position) is PhotoLensDto) {
                            val photoLensDto = lensAdapter.getItem(position) as PhotoLensDto
                            // The local flag flips before the request is sent, and the new value
                            // is what gets posted and given to the callback.
                            photoLensDto.setFavorite(!(photoLensDto.isFavorite()))
                            val favorite = photoLensDto.isFavorite()
                            val id = photoLensDto.getLensId()

                            // The loading dialog may be absent; the safe call simply skips showing
                            // it then.
                            filterDialog.loadingDialog?.show()
                            val callback = LensFavoriteCallback(
                                filterDialog,
                                id,
                                favorite
                            )
                            val params = RequestParams()
                            params.put(id, "lensId")
                            params.put(favorite, "isFavorite")
                            ApiClient.client.setLensFavorite(params.buildSignedParams())
                                .enqueue(callback)
                        }
                    }
                    R.id.icon_delete -> {
                        if (lensAdapter.getItem(position) is PhotoLensDto) {
                            val params = AlertParams()
                            val message = "确定删除滤镜: ${(lensAdapter.getItem(position) as PhotoLensDto).getLensName()}?"
                            // The title carries the lens name and uses the x36 dimension as its
                            // font size instead of the dialog default.
                            val textSize = ResourceUtils.getAppDimension(CoreR.dimen.x36)
                            params.title?.str = message
                            params.title?.fontSize = textSize
                            params.positiveText = "确定"
                            params.positiveListener = DeleteLensListener(
                                filterDialog,
                                lensAdapter, position
                            )
                            // The cancel button gets its own listener, separate from the delete
                            // action.
                            params.negativeListener = LensDialogActions(0)
                            params.negativeText = "取消"
                            MessageDialog<DetachableView>().also { it ->
                                it.params = params
                            }.showDialog(filterDialog.childFragmentManager)
                        }
                    }
                }
            }
            // Both actions work on the row at position: one drops it directly, the other edits it
            // in AddFilterActivity.
            3 -> { // 编辑滤镜配置
                val adapter: AddFilterConfigurationActivity.FilterAdapter = target as AddFilterConfigurationActivity.FilterAdapter
                val activity: AddFilterConfigurationActivity = extra as AddFilterConfigurationActivity
                when (view.id) {
                    R.id.tv_lableDelete -> {
                        // Removes the row at once, with no confirmation.
                        adapter.removeAt(position)
                    }
                    R.id.tv_delete -> {
                        val bundle = Bundle()
                        bundle.putString("data", JsonUtil.toJson(adapter.getItem(position)))
                        // BgResultHandler is given the adapter and position so that the returned
                        // result can be matched to this row.
                        ActivityNavigator.startActivity(
                            activity,
                            AddFilterActivity::class.java,
                            bundle,
                            AddFilterConfigurationActivity.BgResultHandler(
                                adapter,
                                position
                            )
                        )
                    }
                }

            }
            4 -> {
                val adapter: FilterToolsIndexActivity.FilterItemAdapter = target as FilterToolsIndexActivity.FilterItemAdapter
                val activity: FilterToolsIndexActivity = extra as FilterToolsIndexActivity
                when (view.id) {
                    R.id.tv_lableDelete -> {
                        adapter.removeAt(position)
                    }

                    R.id.tv_content -> {
                        // Applies just the tapped filter, wrapped in a one-element list so that
                        // the same processing path as for full lists can be used.
                        val data: PreviewFilters =
                            adapter.getItem(position) as PreviewFilters
                        val newFilterList: ArrayList<PreviewFilters> = ArrayList<PreviewFilters>()
                        newFilterList.add(data)

                        // Without a chosen image a toast is shown and nothing loads, so the
                        // loading dialog is never left open.
                        if (activity.imagePath.isNullOrEmpty()) {
                            ToastUtil.show("请选择一张图片在执行")
                            return
                        }
                        activity.getLoadingDialog().show()
                        // If the activity already holds filters, the image is processed locally
                        // from an upright bitmap converted to a Mat; otherwise the lens list is
                        // fetched from the server first, and FilterBitmapCallback continues from
                        // there.
                        if (activity.filterList.isNotEmpty()) {
                            val bitmap = BitmapLoader.loadBitmapUpright(activity.imagePath)
                            activity.processImage(
                                ImageConverter.bitmapToMat(2, bitmap),
                                bitmap,
                                newFilterList
                            )
                        } else {
                            val scene: FilterScene = activity.scene
                            val callback = FilterBitmapCallback(
                                activity, newFilterList
                            )
                            val sceneName: String
                            // Only FilterScene.OutDoor maps to "OUTDOOR"; every other scene is
                            // sent as "LIGHTBOX".
                            sceneName = if (scene == FilterScene.OutDoor) {
                                "OUTDOOR"
                            } else {
                                "LIGHTBOX"
                            }
                            val params = Enums.buildParams("android", "osType", "1", "showLut")
                            params.put(sceneName, "scene")
                            // Signs the parameters with the extra flags and platform values this
                            // endpoint needs, unlike the plain buildSignedParams used elsewhere.
                            val map = RequestParams.buildSignedParams(params, false, "android", 1)
                            ApiClient.client.findLensList(map)
                                .enqueue(callback)
                        }
                    }
                    R.id.tv_delete -> {
                        val item = adapter.getItem(position)
                        val bundle = Bundle()
                        bundle.putString("data", JsonUtil.toJson(item))
                        // Both the item JSON and its row index are passed, so the configuration
                        // screen and PreviewFilterPickCallback both know which row to replace.
                        bundle.putInt("position", position)
                        ActivityNavigator.startActivity(
                            activity,
                            AddFilterConfigurationActivity::class.java,
                            bundle,
                            FilterToolsIndexActivity.PreviewFilterPickCallback(adapter, position)
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the completer in the AtomicReference held by target, so other code can complete the
     * future later. The returned string, extra plus "-cancellation", serves as the future's debug
     * tag.
     */
    override fun attachCompleter(completer: FutureBridge.Completer<Any?>): Any? =
        (target as AtomicReference<Any?>).set(completer).let { extra as String }.let { "$it-cancellation" }
}
