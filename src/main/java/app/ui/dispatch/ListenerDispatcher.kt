package app.ui.dispatch

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.CredentialItem
import com.milaren.asp.bean.FileItem
import com.milaren.asp.bean.ProductCompilation
import com.milaren.asp.bean.UserInfo
import com.milaren.asp.databinding.ActivitySelectPhotoBinding
import com.milaren.asp.ui.CredentialPhoto.CredentialNoticeActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.cutout.BatchCutoutActivity
import com.milaren.asp.ui.index.ExhibitionCompilationActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.Preview4Activity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import json.JsonUtil
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import model.AdjustParams
import model.VideoItem
import java.util.function.DoubleUnaryOperator
import androidx.compose.ui.graphics.colorspace.TransferParameters
import navigation.ActivityNavigator
import app.permission.PermissionUtils
import app.ui.listeners.VideoCompletionListener2
import logging.Logger2
import app.album.CameraPermissionCallback
import app.album.NoImageSelectedProvider
import app.album.NoMessageProvider
import app.featureusage.user
import app.clicks.TrendsFanFragment
import app.screen.BundleHolder
import app.screen.ToastUtil

/**
 * Shared listener implementation: [kind] picks the behaviour of each callback and
 * [target] is the object that behaviour works on.
 */
class ListenerDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : OnItemClickListener, DoubleUnaryOperator, OnItemChildClickListener {
    /**
     * Picks one of five behaviours from kind. Values 0 to 3 each have a branch, and every other
     * value falls to the last branch, which casts target to TrendsFanFragment. If target is not
     * the type a branch casts to, the cast throws ClassCastException before any work is done. Each
     * branch returns explicitly, so no code runs after the when.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            // The clicked item is serialized to JSON and passed under the "item" key. The notice
            // screen receives the whole object as a string rather than separate fields.
            0 -> run { val this0 = target as CredentialFragment
                    val item = adapter.getItem(i) as com.milaren.asp.bean.CredentialItem2
                    val bundle = Bundle()
                    bundle.putString("item", JsonUtil.toJson(item))
                    ActivityNavigator.startActivity(this0, CredentialNoticeActivity::class.java, bundle)
                    return
                }
            1 -> run { val this0 = target as SelectPhotoNewActivity
                    val photoAdapter = this0.photoAdapter
                    // Position 0 with a null or empty path is treated as the camera tile. It asks
                    // for the camera permission with a rationale and leaves the result to
                    // CameraPermissionCallback. A position 0 item that has a path is handled like
                    // any other photo.
                    if (i == 0) {
                        val path = (photoAdapter.getItem(i) as FileItem).path
                        if (path.isNullOrEmpty()) {
                            PermissionUtils.requestWithRationale(
                                this0.supportFragmentManager,
                                arrayOf(Manifest.permission.CAMERA),
                                "相机权限说明：拍照时使用",
                                CameraPermissionCallback(this0)
                            )
                            return
                        }
                    }

                    // The item's selected flag decides the path: an unselected photo goes through
                    // the add logic, and a selected one is deselected in the else branch.
                    val selected = (photoAdapter.getItem(i) as FileItem).selected
                    val selectedPhotos = this0.imageList
                    if (!selected) {
                        val binding = this0.binding as ActivitySelectPhotoBinding
                        // Capacity is measured by the data size of the selected-pictures adapter,
                        // not by imageList. For example, with a max count of 9 and 9 pictures
                        // shown, a further pick shows the buildSelectTip toast.
                        if ((binding.rcSelectPic.adapter as BaseQuickAdapter<*, *>).data.size < this0.getMaxCount()) {
                            val item = photoAdapter.getItem(i) as FileItem

                            // JumpType defaults to "1" when absent, but selectType has no default.
                            // A missing selectType matches neither "1" nor "2", so it ends in the
                            // NoImageSelectedProvider log.
                            val jumpType = BundleHolder.BundleExtras.getStringArg(this0, "JumpType") ?: "1"
                            val selectType = BundleHolder.BundleExtras.getStringArg(this0, "selectType")
                            // Single pick: the path goes back to the caller as the activity result
                            // and the picker closes.
                            if (jumpType == "1" && selectType == "1") {
                                val bundle = Bundle()

                                bundle.putString("path", item.path)
                                ActivityNavigator.setResult(this0, bundle)
                                this0.finish()
                            } else {
                                val fallback: () -> Any?
                                if (jumpType == "2" && selectType == "1") {
                                    // Any targetActivity other than "3" ends the click silently,
                                    // with no log or toast.
                                    if (BundleHolder.BundleExtras.getStringArg(this0, "targetActivity") != "3") {
                                        return
                                    }
                                    // The "data" argument is parsed into AdjustParams. If parsing
                                    // yields null, control reaches the NoMessageProvider log
                                    // instead of opening the editor.
                                    val adjustParams = JsonUtil.fromJson(
                                        AdjustParams::class.java,
                                        BundleHolder.BundleExtras.getStringArg(this0, "data")
                                    )

                                    if (adjustParams != null) {
                                        adjustParams.path = item.path

                                        // The app-wide auth code is set from the params'
                                        // productCode before the adjust screen is launched.
                                        App.setAuthCode(adjustParams.productCode)

                                        PhotoAdjustActivity.Launcher.launch(
                                            this0.requireActivity(),
                                            adjustParams,
                                            -1
                                        )
                                        return
                                    }
                                    fallback = NoMessageProvider.INSTANCE
                                } else {
                                    // Multi-pick: the photo is appended to imageList and the
                                    // selection strip is made visible. The row is then marked
                                    // selected and redrawn, and the counter shows the new list
                                    // size.
                                    if (selectType == "2") {
                                        selectedPhotos.add(item)
                                        (this0.binding as ActivitySelectPhotoBinding).llSelectPhoto.visibility = View.VISIBLE
                                        (this0.binding as ActivitySelectPhotoBinding).rcSelectPic.adapter?.notifyDataSetChanged()
                                        (photoAdapter.getItem(i) as FileItem).selected = true
                                        photoAdapter.notifyItemChanged(i)

                                        (this0.binding as ActivitySelectPhotoBinding).tvSelectSize.text =
                                            selectedPhotos.size.toString()
                                        return
                                    }
                                    // Every remaining JumpType and selectType combination ends
                                    // here and only logs through Logger2.
                                    fallback = NoImageSelectedProvider.INSTANCE
                                }
                                Logger2.log(fallback)
                            }
                        } else {
                            ToastUtil.show(this0.buildSelectTip())
                        }
                    } else {
                        (photoAdapter.getItem(i) as FileItem).selected =
                            !(photoAdapter.getItem(i) as FileItem).selected
                        photoAdapter.notifyItemChanged(i)

                        selectedPhotos.remove(photoAdapter.getItem(i))
                        (this0.binding as ActivitySelectPhotoBinding).tvSelectSize.text = selectedPhotos.size.toString()
                        (this0.binding as ActivitySelectPhotoBinding).rcSelectPic.adapter?.notifyDataSetChanged()
                    }
                    return
                }
            // Only items whose status is 1 react to a click. For example, an item at position 3
            // with status 1 calls removeBg(3, path), gets status 0, and its row is redrawn. Items
            // with any other status ignore the click.
            2 -> run { val this0 = target as BatchCutoutActivity
                    val batchAdapter = this0.adapter
                    val item = batchAdapter.getItem(i) as BatchCutoutActivity.BatchItem
                    if (item.status == 1) {
                        this0.removeBg(i, item.path)
                        item.status = 0
                        batchAdapter.notifyItemChanged(i)
                    }
                    return
                }
            // The clicked compilation's coverDuration and durationUnit are forwarded as strings.
            // The screen is started with flashResultCallback, so its result is handled by the
            // activity.
            3 -> run { val this0 = target as ExhibitionCompilationActivity
                    val data = adapter.getItem(i) as ProductCompilation

                    val bundle = Bundle()
                    bundle.putString(
                        "compilation_duration",
                        data.coverDuration
                    )
                    bundle.putString(
                        "compilation_duration_unit",
                        data.durationUnit
                    )

                    ActivityNavigator.startActivity(
                        this0,
                        ExhibitionCompilationActivity::class.java, bundle,
                        this0.flashResultCallback
                    )
                    return
                }
            else -> run { val this0 = target as TrendsFanFragment
                    // This branch reads adapter.data directly, unlike the other branches, which
                    // call getItem.
                    val fan = adapter.data[i] as UserInfo
                    val uid = fan.uid

                    val bundle = Bundle()
                    val currentUser = user
                    // A fan whose uid equals the logged-in user's uid gets only user_tag true. Any
                    // other fan gets user_tag false plus user_uid. When user is null, the
                    // comparison is against null, so a fan with a null uid also counts as the
                    // current user.
                    if (uid == currentUser?.uid) {
                        bundle.putBoolean("user_tag", true)
                    } else {
                        bundle.putBoolean("user_tag", false)
                        bundle.putString("user_uid", uid)
                    }

                    ActivityNavigator.startActivity(this0, ExhibitionHallActivity::class.java, bundle)
                    return
                }
        }
    }

    /**
     * Reacts only to clicks on the R.id.video child. It plays the item at the activity's
     * currentIndex, not at the clicked position i.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val this0 = target as Preview4Activity
        if (view.id == R.id.video) {
            val currentIndex = this0.currentIndex
            val previewAdapter = this0.adapter
            val item = previewAdapter.getItem(currentIndex) as VideoItem
            // Only paths ending in ".mp4" are played, and the match is case-sensitive because
            // ignoreCase is false. Other paths leave the views unchanged.
            if (item.path.endsWith(".mp4", false)) {
                // The VideoView is held in a Ref.ObjectRef so that the completion listener
                // receives the same holder as this method.
                val mVideoView = Ref.ObjectRef<VideoView?>()
                val surface = previewAdapter.getViewByPosition(this0.currentIndex, R.id.surface)
                // The safe cast leaves element null when the surface child is missing or is not a
                // VideoView. In that case the image and play views are still hidden, but nothing
                // becomes visible and nothing plays.
                mVideoView.element = surface as? VideoView
                previewAdapter.getViewByPosition(this0.currentIndex, R.id.image)
                    ?.visibility = View.GONE
                previewAdapter.getViewByPosition(this0.currentIndex, R.id.video)
                    ?.visibility = View.GONE
                mVideoView.element?.visibility = View.VISIBLE
                mVideoView.element?.setVideoPath(item.path)
                mVideoView.element?.setOnCompletionListener(
                    VideoCompletionListener2(
                        mVideoView,
                        this0
                    )
                )
                mVideoView.element?.start()
            }
        }
    }

    /**
     * Evaluates a piecewise curve from the TransferParameters target. From d upward it computes
     * (a·x + b)^gamma + e, and below d it computes c·x + f. For example, with a=1, b=0, gamma=2,
     * e=0 and d=0.5, an input of 0.6 gives 0.36. A negative base with a non-integer gamma makes
     * pow return NaN.
     */
    override fun applyAsDouble(x: Double): Double {
        val function = target as TransferParameters
        return if (x >= function.d) (function.a * x + function.b).pow(function.gamma) + function.e else function.c * x + function.f
    }
}
