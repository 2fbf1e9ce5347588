/*
 * Sends clicks from many dialogs and activities through one View.OnClickListener. kind picks a
 * branch, and target is cast to the type that branch expects, so each kind must be paired with a
 * matching target or the click throws ClassCastException. Most branches dismiss a dialog, forward
 * to a stored callback or open a screen. Others read view bindings, launch coroutines or enqueue a
 * signed payment request. Any kind outside 0 to 28 falls through to the Preview4Activity branch.
 */
package dialog

import app.permission.PermissionUtils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.credential.CredentialAuthCallback
import app.credential.UpdateImgJob
import app.dialog.ColorPickerDialog
import app.dialog.FilterDialog
import app.dialog.SavePhotoDialog
import app.dialog.LoadingTipDialog
import app.dialog.PaymentResponseHandler
import app.dialog.PhotoSaveDialog
import app.dialog.PhotoSizeDialog
import app.dialog.PointsDetailDialog
import app.dialog.ProductListDialog
import app.dialog.ResultDialog
import app.dialog.SelectTimeDialog
import app.dialog.ShareDialogV2
import app.dialog.ShareVipDialog2
import app.dialog.UseHintDialog
import app.crop.SaveSuccessDialog
import app.featureusage.FeatureUseManager
import app.imageload.ViewHelpersKt
import app.listeners.SaveCutoutCoroutine
import app.screen.ToastUtil
import app.utils.share.ShareHelper
import com.milaren.asp.App
import com.milaren.asp.bean.CredentialRewardSelection
import com.milaren.asp.databinding.ActivityAddShlColorBinding
import com.milaren.asp.databinding.ActivityCredentialCameraBinding
import com.milaren.asp.databinding.ActivityExhibitionHallBinding
import com.milaren.asp.databinding.ActivityFilterIndexBinding
import com.milaren.asp.databinding.DialogSelectTimeBinding
import com.milaren.asp.databinding.DialogShareVipBinding
import com.milaren.asp.dialog.IdoTemPointsDetailDialog
import com.milaren.asp.filtertools.AddHslColorActivity
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.net.ApiClient
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity
import com.milaren.asp.ui.ixlalor.IxlaLorHistoryActivity
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity
import com.milaren.asp.ui.ixlalor.IxlaLorTryOnActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.draw.DrawDetailsActivity
import com.milaren.asp.ui.idol.IdolIndexActivity
import com.milaren.asp.ui.idol.UnLockOrderActivity
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.Preview4Activity
import com.milaren.asp.ui.user.vip.JoinVipActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import navigation.ActivityNavigator
import model.VideoItem
import json.JsonUtil
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.Dispatchers

/**
 * Both kind and target are fixed when the listener is created, and a wrong pairing only shows up
 * on click, through the cast.
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // When a negative listener is set, it gets the dialog and BUTTON_NEGATIVE and decides
            // for itself whether to close. dismiss() is called only when no listener exists.
            0 -> (target as MessageDialog<*>).let {
                if (it.params?.negativeListener != null) {
                    it.params?.negativeListener?.onClick(it, DialogInterface.BUTTON_NEGATIVE)
                } else {
                    it.dismiss()
                }
            }

            // The listener is told the pick was cancelled before the dialog closes. If there is no
            // listener, the dialog just closes.
            1 -> (target as ColorPickerDialog).let {
                it.listener?.onColorCancelled()
                it.dismiss()
            }

            2 -> (target as FilterDialog).dismiss()

            3 -> (target as UseHintDialog).dismiss()

            // Reports false to the callback, then closes the dialog.
            4 -> (target as PhotoSizeDialog).let {
                it.callback.invoke(false)
                it.dismiss()
            }

            // The dialog is dismissed first, so onConfirm, if set, runs after dismiss() has been
            // called.
            5 -> (target as PhotoSaveDialog).let {
                it.dismiss()
                it.onConfirm?.invoke()
            }

            // Opens the VIP screen but leaves this dialog open.
            6 -> (target as SavePhotoDialog).let {
                val intent = Intent(it.context, JoinVipActivity::class.java)
                it.context?.startActivity(intent)
            }

            // Returns to editing the start time: the picker is hidden, the start field gets the
            // selected background, the end field is reset to white, and selectedIndex becomes 0.
            7 -> (target as SelectTimeDialog).let {
                it.picker?.dismiss()
                (it.binding as DialogSelectTimeBinding).tvStartTime.setBackgroundResource(R.color.num_color_time_selected_bg)
                (it.binding as DialogSelectTimeBinding).tvEndTime.setBackgroundResource(R.color.num_color_white)
                it.selectedIndex = 0
            }

            8 -> (target as ResultDialog).let {
                val context = it.context as Activity
                // The API object is created again on each click from the activity's application.
                // If the dialog's context is not an Activity, the cast above throws.
                val wxapi = WXAPIFactory.createWXAPI(context.application, "YOUR_WECHAT_APP_ID")
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtil.show("未安装微信")
                } else {
                    // If no reward is selected, nothing is requested and the loading dialog shown
                    // here is dismissed again.
                    it.loadingDialog?.show()
                    // The last selected reward wins
                    val reward =
                        (it.adapter.data as List<CredentialRewardSelection>).lastOrNull { it.isSelected }?.info
                    // Builds the order parameters, signs them and enqueues payOrder, which runs
                    // asynchronously. The response goes to PaymentResponseHandler, which holds
                    // this dialog. On this path the loading dialog is not dismissed here.
                    reward?.let { productInfo ->
                        val productId = productInfo.id
                        val handler = PaymentResponseHandler(it)
                        // put(value, key) pairs each value with its key name.
                        val payParams = RequestParams()
                        payParams.put("", "promotionCode")
                        payParams.put("", "memberType")
                        payParams.put(productId, "cardId")
                        payParams.put("wechat", "payChannel")
                        ApiClient.client.payOrder(payParams.buildSignedParams())
                            .enqueue(handler)
                    } ?: it.loadingDialog?.dismiss()
                }
            }

            9 -> (target as ShareDialogV2).dismiss()

            10 -> (target as ProductListDialog).dismiss()

            11 -> (target as ShareVipDialog2).let {
                // The save runs only when the permission check returns true. SaveClickAction for
                // this dialog is handed to that check.
                if (PermissionUtils.ensureStoragePermission(it, ShareVipDialog2.SaveClickAction(it))) {
                    val binding = it.binding as DialogShareVipBinding
                    // llContent is captured as a bitmap. A null bitmap and a null save result both
                    // end in the failure toast.
                    val bitmap = ShareHelper.captureView(binding.llContent)
                    val path = if (bitmap != null) {
                        it.context
                        ShareHelper.saveBitmapToUri(bitmap)
                    } else null
                    if (path != null) {
                        it.dismiss()
                        val fm = it.parentFragmentManager
                        // The tag lookup keeps repeated clicks from stacking a second
                        // SaveSuccessDialog. Its arguments carry finish_activity set to false.
                        if (fm.findFragmentByTag("SaveSuccessDialog") == null) {
                            val saveSuccessDialog = SaveSuccessDialog().apply {
                                arguments = Bundle().apply {
                                    putBoolean("finish_activity", false)
                                }
                            }
                            saveSuccessDialog.show(fm, "SaveSuccessDialog")
                        }
                    } else {
                        ToastUtil.show("保存失败")
                    }
                }
            }

            // Dismisses the underlying dialog, then invokes onCancel if one is set.
            12 -> (target as LoadingTipDialog).let {
                it.dialog?.dismiss()
                it.onCancel?.invoke()
            }

            13 -> (target as AddHslColorActivity).let {
                var hueText =
                    (it.binding as ActivityAddShlColorBinding).edtHue.text.toString()
                // An empty field keeps the current HSL component. Non-empty text goes through
                // toInt, which throws NumberFormatException for non-numeric text or values beyond
                // the Int range. The same applies to saturation and lightness below.
                if (hueText.isNotEmpty()) {
                    it.currentHsl.hue = hueText.toInt()
                }

                var saturationText =
                    (it.binding as ActivityAddShlColorBinding).edtSaturation.text.toString()
                if (saturationText.isNotEmpty()) {
                    it.currentHsl.saturation = saturationText.toInt()
                }

                var lightnessText =
                    (it.binding as ActivityAddShlColorBinding).edtLightness.text.toString()
                if (lightnessText.isNotEmpty()) {
                    it.currentHsl.lightness = lightnessText.toInt()
                }
                val bundle = Bundle()
                // The edited HSL goes back as JSON under "data", and the activity then finishes.
                bundle.putString("data", JsonUtil.toJson(it.currentHsl))
                ActivityNavigator.setResult(it, bundle)
                it.finish()
            }

            14 -> (target as FilterToolsIndexActivity).let {
                var progress =
                    (it.binding as ActivityFilterIndexBinding).seekBarAe.progress
                // Moves the seek bar up one step, capped at 100. For example, 99 becomes 100, and
                // 100 stays at 100.
                progress += 1
                if (progress > 100) {
                    progress = 100
                }
                (it.binding as ActivityFilterIndexBinding).seekBarAe.progress = progress
            }

            15 -> (target as CredentialCameraActivity).let {
                (it.binding as ActivityCredentialCameraBinding).llOpenCountdown.visibility =
                    View.VISIBLE
            }

            // A new FeatureUseManager is made on each click and passed, with the activity, to the
            // callback that handles the checkUsable result for App.authCode.
            16 -> (target as CredentialMakingActivity).let {
                val featureUseManager = FeatureUseManager()
                featureUseManager.checkUsable(
                    App.authCode,
                    CredentialAuthCallback(featureUseManager, it)
                )
            }

            17 -> (target as CredentialsHandleIngActivity).let {
                // Compares with false so that a null progressDialog neither shows nor throws. An
                // already added dialog is not shown twice.
                if (it.progressDialog?.isAdded == false) {
                    it.progressDialog?.showDialog(it.supportFragmentManager)
                }
                // cancelled is cleared before the job starts, so the new UpdateImgJob begins in a
                // non-cancelled state. The job runs in the activity's lifecycleScope.
                it.cancelled = false
                it.lifecycleScope.launch { UpdateImgJob(it).execute() }
            }

            18 -> (target as IxlaLorResultActivity).let {
                ActivityNavigator.startActivity(it, IxlaLorHistoryActivity::class.java)
            }

            19 -> (target as IxlaLorTryOnActivity).let {
                val pointsDialog = PointsDetailDialog()
                pointsDialog.showDialog(it.supportFragmentManager)
            }

            20 -> (target as SelectPhotoNewActivity).let {
                val popupWindow = it.folderPopup
                // folderPopup must be non-null here, or the !! throws NullPointerException.
                popupWindow!!.dismiss()
            }

            21 -> (target as MyCustomActivity.DateRangeFragment).dismiss()

            22 -> (target as CutoutActivity).let {
                // The loading dialog is shown on the click thread. The save then starts in a new
                // scope on the IO dispatcher, which is not tied to the activity's lifecycle.
                it.loadingDialog.show()
                CoroutineScope(Dispatchers.IO).launch { SaveCutoutCoroutine(it) }
            }

            23 -> (target as DrawDetailsActivity).let {
                it.showDiscardDialog()
            }

            // Here target must be a no-argument function, and it is simply invoked.
            24 -> (target as Function0<Unit>).apply {
                invoke()
            }

            25 -> (target as IdolIndexActivity).let {
                val pointsDetailDialog = IdoTemPointsDetailDialog()
                pointsDetailDialog.showDialog(it.supportFragmentManager)
            }

            26 -> (target as UnLockOrderActivity).let {
                it.payByWeChat()
            }

            27 -> (target as BackgroundTasksActivity.TaskDialog).let {
                // Dismisses first, then hands the current selection to onSelected if it is set.
                it.dismiss()
                it.onSelected?.invoke(it.selected)
            }

            28 -> (target as ExhibitionHallActivity).let {
                // userInfo must be loaded, or the !! throws. followUser gets the user's uid and
                // "-1", and the unfollow control is hidden while the follow control is shown.
                val userInfo = it.userInfo!!
                it.followUser(userInfo.uid, "-1")
                (it.binding as ActivityExhibitionHallBinding).unfollow.visibility =
                    View.GONE
                (it.binding as ActivityExhibitionHallBinding).followInterest.visibility =
                    View.VISIBLE
                val trendsAdapter = it.trendsAdapter
                // Each item is cast to ProductInfo and marked as not followed. getItemPosition
                // then finds its index, so each item is redrawn with its own notifyItemChanged
                // call.
                trendsAdapter.data.forEach {
                    (it as com.milaren.asp.bean.ProductInfo).setFollowed(false)
                    val position = trendsAdapter.getItemPosition(it)
                    trendsAdapter.notifyItemChanged(position)
                }
            }

            else -> (target as Preview4Activity).let {
                // The bitmap load runs only when the storage permission check returns true, with
                // DeleteClickAction for this activity handed to that check.
                if (PermissionUtils.ensureStoragePermission(it, Preview4Activity.DeleteClickAction(it))) {
                    val videoItem: VideoItem =
                        it.adapter.getItem(it.currentIndex) as VideoItem
                    // Loads the current item's video path as a bitmap inside the activity's
                    // lifecycle scope. -1 is passed for both size arguments, and
                    // SaveBitmapCallback receives the result.
                    ViewHelpersKt.launchInLifecycleScope(
                        it,
                        { _, _ -> app.image.ImageLoader.loadBitmap(it, videoItem.path, -1, -1, Preview4Activity.SaveBitmapCallback(it)) }
                    )
                }
            }

        }
    }

}
