/*
 * Handles a single View click by running one of many screen actions, chosen once at construction
 * by actionId, against target. Each branch casts target to its own screen type, so an instance
 * only works when its id and target match; a mismatched pair fails with a ClassCastException when
 * clicked. Branches either call methods on that screen directly, start another activity, show a
 * dialog or popup, or enqueue a network request whose callback is given the screen. No state is
 * kept between clicks beyond the two constructor values, and every id outside 0 to 28 falls to the
 * final branch, which expects an AboutUsActivity.
 */
package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.easy.core.AppConfig
import ui.base.BaseActivity
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.MaterialBean
import com.milaren.asp.bean.ProductImage
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivityOneKeyBeautifyPhotoSelectBinding
import com.milaren.asp.databinding.FragmentCommunityBinding
import com.milaren.asp.databinding.FragmentPanelRefinementBinding
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.idol.UnLockOrderActivity
import com.milaren.asp.ui.index.Preview3Activity
import com.milaren.asp.ui.index.PreviewActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.TrendNoticeActivity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.fragment.CommunityActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5
import com.milaren.asp.ui.pat.MagnifierPatActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.RemoveBgTypeFragment
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity
import com.milaren.asp.ui.photo.scenefusion.GenerateHistoryActivity
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.milaren.asp.ui.test.CameraActivity
import com.milaren.asp.ui.user.AboutUsActivity
import com.milaren.asp.ui.user.LoginActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref
import app.album.DismissClickListener
import app.album.FolderItemClickListener
import app.album.PhotoPickerFragment
import app.blur.AdjustFragment
import app.blur.ModelSelectAction
import app.clicks.BitmapLoadCallback
import app.clicks.UserCenterFragment
import app.crop.ActivationTimesDialog
import app.crop.CropCustomizeSizeDialog
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import app.dialog.ProductListDialog
import app.featureusage.ColorUtil
import app.featureusage.DeviceInfo
import app.featureusage.FeatureUseManager
import app.featureusage.MaterialProvider
import app.featureusage.VersionCheckCallback
import app.featureusage.ScrollbarSyncListener
import app.featureusage.ScrollbarSyncRunnable
import app.featureusage.user
import app.solvoria.ActionDialogClickListener
import app.geo.Enums
import app.image.ImageLoader
import app.listeners2.PictureSaveListener
import app.photo.adjust.JewelryFilterType
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.ui.effect.TextMarkFragment
import app.ui.effect.WatermarkFragment
import app.ui.menu.AdjustLocalFragment
import app.ui.menu.BgPaneSingleFragment
import app.ui.menu.ChangeBgFragment
import app.ui.menu.CropResultHandler
import app.ui.menu.LassoPanel
import app.ui.menu.MenuFilterFragment2
import app.ui.menu.ShadowMenuFragment
import navigation.ActivityNavigator
import jp.co.cyberagent.android.gpuimage.GPUImageView
import model.AdjustParams
import com.milaren.asp.ui.index.ProductLoadCallback
import app.crop.PickResultCallback
import androidx.activity.result.ActivityResult
import puzzle2.CornerPanel
import json.JsonUtil
import scenegraph.CheckPointsAction2
import prefs.PreferenceStore
import scene.FilterScene
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.bean.PuzzleType as PuzzleTypeBean

/** Click listener that runs one of several screen actions, chosen by [actionId], on [target]. */
class ClickDispatcher2(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The clicked view is ignored; the action is fixed by actionId, so one listener instance
     * always runs the same branch.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val self = target as Preview3Activity
                // Only a videoFlag of exactly "1" counts as video; any other value is treated as a
                // still image.
                val isVideo = (self.adapter.getItem(self.currentPosition) as ProductImage).videoFlag == "1"
                // Video items send their thumbnail and images send their full URL, so the editor
                // always receives a picture; for example, videoFlag "1" picks thumbnailUrl.
                val imagePath = if (isVideo) (self.adapter.getItem(self.currentPosition) as ProductImage).thumbnailUrl else (self.adapter.getItem(self.currentPosition) as ProductImage).url
                // Uses the same parameters and request value as branch 1, so both preview screens
                // open the editor the same way, with saving turned off.
                PhotoAdjustActivity.start(self, AdjustParams(imagePath, 0xFFE).apply { setNeedSave(false) }, -1)
            }
            1 -> {
                val self = target as PreviewActivity
                // Adapter items on this screen are plain strings, unlike the ProductImage items in
                // branch 0.
                val imgUrl = self.adapter.getItem(self.currentPosition) as String
                PhotoAdjustActivity.start(self, AdjustParams(imgUrl, 0xFFE).apply { setNeedSave(false) }, -1)
            }
            2 -> {
                val self = target as PublishProductActivity
                // The holder is handed to ProductLoadCallback, so the callback and this branch
                // refer to the same slot for the material.
                val material: Ref.ObjectRef<MaterialBean?> = Ref.ObjectRef()
                val materialBean = MaterialProvider.loadCachedMaterial()
                material.element = materialBean
                // A cache hit goes straight to material selection with no network call; a miss
                // shows the loading dialog and fetches first.
                if (materialBean == null) {
                    self.loadingDialog?.show()
                    val callback = ProductLoadCallback(self, material as Ref.ObjectRef<MaterialBean>)
                    val observer = callback
                    // The request is asynchronous, so this returns at once with the loading dialog
                    // still showing; the response goes to the callback.
                    ApiClient.client.fetchBasicMaterials(RequestParams().buildSignedParams()).enqueue(observer)
                } else {
                    self.goSelectMaterial(materialBean)
                }
            }
            3 -> {
                val self = target as TrendNoticeActivity
                val alertParams = AlertParams()
                alertParams.message.str = "确定要清空消息记录吗？"
                alertParams.positiveText = "确定"
                // Only a positive button is configured; its listener is built with the activity
                // and action 2.
                alertParams.positiveListener = ActionDialogClickListener(self, 2)
                val fineShortDialog = MessageDialog<DetachableView>()
                fineShortDialog.params = alertParams
                fineShortDialog.showDialog(self.supportFragmentManager)
            }
            4 -> {
                val self = target as TrendsSearchActivity
                // Closes the search screen without any other cleanup here.
                self.finish()
            }
            5 -> {
                val self = target as CommunityActivity
                (self.binding as FragmentCommunityBinding).tutorialInfo.currentItem = 0
                self.selectTab(false)
            }
            6 -> {
                val self = target as ExhibitionHallActivity
                // The loading dialog is dismissed here only on the no-photo path; on the photo
                // path BitmapLoadCallback receives both the fragment and the dialog.
                self.loadingDialog?.show()
                val userInfo = user
                val dialog = ProductListDialog()
                dialog.title = String.format("https://api.example/photo/v2/products?uid=%s", userInfo?.uid)
                dialog.defaultTitle = userInfo?.nickName + "的产品展厅"
                dialog.defaultSubtitle = ""
                // A null user also gives a null photo, and isNullOrEmpty is true for null, so that
                // case takes the dismiss path.
                if (!userInfo?.photo.isNullOrEmpty()) {
                    ImageLoader.loadBitmap(self.requireActivity(), userInfo?.photo, -1, -1, BitmapLoadCallback(self, dialog))
                } else {
                    self.loadingDialog?.dismiss()
                }
                // The dialog is shown right away, whether or not the avatar load has finished.
                dialog.showDialog(self.supportFragmentManager)
            }
            7 -> {
                val self = target as MainIndexFragmentV5
                val banner = self.currentBanner
                // With no current banner the click does nothing.
                if (banner != null) {
                    // A non-blank jumpType is routed through the router; an empty or
                    // whitespace-only one opens the feature directly.
                    if (!banner.jumpType.isBlank()) {
                        self.router.navigate(self.requireActivity(), banner)
                    } else {
                        self.openFeature(banner)
                    }
                }
            }
            8 -> {
                val self = target as UserCenterFragment
                // This instance, built on the application context, is only used to check whether
                // WeChat is installed; the request is sent through a second instance built on the
                // activity.
                val api: IWXAPI = WXAPIFactory.createWXAPI(AppConfig.instance.application.applicationContext, "YOUR_WECHAT_APP_ID", false)
                if (api.isWXAppInstalled) {
                    val api2 = WXAPIFactory.createWXAPI(self.requireActivity(), "YOUR_WECHAT_APP_ID")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID"
                    req.path = "/pages/activity/invite/index"
                    // Targets the release build of the mini program, opening the invite page path
                    // set above.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    api2.sendReq(req)
                } else {
                    ToastUtil.show("未安装微信")
                }
            }
            9 -> {
                val self = target as MagnifierPatActivity
                // Steps the seek bar up by one and caps it at 100: 99 becomes 100, and 100 becomes
                // 101 and is clamped back to 100. With no seek bar, the assignment below is
                // skipped by the safe call.
                var progress = (self.seekBar?.progress ?: 0) + 1
                if (progress > 100) {
                    progress = 100
                }
                self.seekBar?.progress = progress
            }
            10 -> {
                val self = target as RemoveBgTypeFragment
                // A static flag gates the whole action; when it is false the click is ignored.
                val enabled = RemoveBgTypeFragment.removeBgEnabled
                if (enabled) {
                    MobclickAgent.onEvent(AppConfig.instance.topActivity, "E_feat_cutout_quickly")
                    // The analytics event is recorded first, then the fragment's own selection is
                    // updated before the shared static listener is notified.
                    val type = JewelryFilterType.jewelry
                    self.updateSelectedType(type)
                    RemoveBgTypeFragment.listener.onTypeSelected(type)
                }
            }
            11 -> {
                val self = target as ActivationTimesDialog
                val bundle = Bundle()
                // The price is passed as text and the type flag as false, together with the
                // feature ids and title.
                bundle.putString("total_price", self.price.toString())
                bundle.putString("id", self._payFeatureIds)
                bundle.putString("TITLE", self.unusedText)
                bundle.putBoolean("type", false)
                // The unlock screen's result is delivered to a PickResultCallback built on this
                // dialog.
                ActivityNavigator.startActivity(self, UnLockOrderActivity::class.java, bundle, { PickResultCallback(self).invoke(it) })
            }
            12 -> {
                val self = target as CropCustomizeSizeDialog
                var widthStr = self.binding.edtWidth.text.toString()
                var heightStr = self.binding.edtHeight.text.toString()
                // If either field is empty, only a toast is shown and the dialog stays open.
                if (widthStr.isEmpty() || heightStr.isEmpty()) {
                    ToastUtil.show("请输入宽高")
                } else {
                    // Oversized values are clamped rather than rejected: with baseWidth 1080, an
                    // entry of 2000 shows a toast and is submitted as "1080".
                    if (widthStr.toInt() > self.baseWidth) {
                        ToastUtil.show("最大宽度不能超过" + self.baseWidth)
                        widthStr = self.baseWidth.toString()
                    }
                    if (heightStr.toInt() > self.baseHeight) {
                        ToastUtil.show("最大高度不能超过" + self.baseHeight)
                        heightStr = self.baseHeight.toString()
                    }
                    // The listener receives the clamped strings, not the raw input.
                    self.selectListener?.onSizeSelected(widthStr, heightStr)
                    // Sizes are stored as "width,height", for example "1080,720"; a size already
                    // in the history is not added or saved again.
                    val size = "$widthStr,$heightStr"
                    if (!self.adapter6.data.contains(size)) {
                        self.adapter6.addData(size)
                        var list: MutableList<String> = self.adapter6.data as MutableList<String>
                        // Only the first 10 entries are persisted; the adapter's own list keeps
                        // every entry.
                        if (list.size > 10) {
                            list = list.subList(0, 10)
                        }
                        PreferenceStore.put(AppConfig.instance.application.applicationContext, "CropSize", JsonUtil.toJson(list))
                    }
                    // The dialog closes after any accepted submission, including when the size was
                    // already in the history.
                    self.dismiss()
                }
            }
            13 -> {
                val self = target as WatermarkFragment
                val viewModel = self.parentViewModel
                // Switches to sub-mode 2 and keeps the current type, but only when it is not
                // already 2, so repeated clicks do nothing.
                if (viewModel.subMode != 2) {
                    viewModel.updateAdjustState(viewModel.currentType, 2, false)
                    self.updateActionButtons()
                }
            }
            14 -> {
                val self = target as TextMarkFragment
                val viewModel = self.parentViewModel
                // Same guarded switch to sub-mode 2 as the watermark branch above.
                if (viewModel.subMode != 2) {
                    viewModel.updateAdjustState(viewModel.currentType, 2, false)
                    self.updateActionButtons()
                }
            }
            15 -> {
                val self = target as MenuFilterFragment2
                // The loading dialog is shown before either loader runs; light box scenes load
                // with false and every other scene loads outdoor filters with true.
                self.loadingDialog?.show()
                if (self.sceneType == FilterScene.LightBox) {
                    self.loadLightBoxFilters(false)
                } else {
                    self.loadOutDoorFilters(true)
                }
            }
            16 -> {
                val self = target as LassoPanel
                // Already being in inside mode makes this a no-op, so the listener is only told
                // about real changes.
                if (self.lassoMode != LassoPanel.LassoMode.inside) {
                    self.lassoMode = LassoPanel.LassoMode.inside
                    self.binding.tvLassoInside.setBackgroundResource(R.drawable.picmatting_snippet_selected)
                    // Resource 0 clears the outside tab's background, leaving only the inside tab
                    // highlighted.
                    self.binding.tvLassoOutside.setBackgroundResource(0)
                    self.listener?.onLassoSideType(self.lassoMode)
                }
            }
            17 -> {
                val self = target as AdjustLocalFragment
                // The whole step is skipped while there are no adjust item. Select type 3 is
                // paired with the structure value shown on the seek bar.
                if (self.adjustItem != null) {
                    self._seekBarView.setBarEnabled(true)
                    self.adjustItem?.setCurrSelectType(3)
                    self._seekBarView.setCurrentValue(self.adjustItem!!.structure)
                    // Shared text styling runs before the structure label is colored, so the green
                    // color and icon set below come last.
                    self.applyTextStyles()
                    self._structureTextView.setTextColor(ResourceUtils.getAppColor(R.color.colorFontGreen))
                    self._structureTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.picmatting_texture_c22, 0, 0)
                }
            }
            18 -> {
                val self = target as ChangeBgFragment
                // The fragment's activity must be a BaseActivity; the result is cast to
                // ActivityResult and handed to CropResultHandler.
                SelectPhotoNewActivity.launchWithCamera(self.activity as BaseActivity, true) { CropResultHandler(self).invoke(it as ActivityResult) }
            }
            19 -> {
                val self = target as BgPaneSingleFragment
                // Reports index 4 to the callback if one is set; otherwise nothing happens.
                self.onIndexChanged?.invoke(4)
            }
            20 -> {
                val self = target as ShadowMenuFragment
                // Shadow type 2 is set before the menus are refreshed, and the change listener
                // runs last so it sees the updated parameters.
                self.shadowParams.setShadowType(2)
                self.resetTabColors()
                self.showShadow3dMenu()
                self.applyMenuDefaults()
                self.onChangeListener?.invoke()
            }
            21 -> {
                val self = target as OneKeyBeautifyPhotoSelectActivity
                // Acts only while the current page is the photo picker, and returns early when the
                // all-photos fragment is null.
                if (self.mFragments[self.mCurrentPosition] is PhotoPickerFragment) {
                    val fragment = self.mAllPhotosFragment ?: return
                    val tvTitle = (self.binding as ActivityOneKeyBeautifyPhotoSelectBinding).llTitle
                    // The popup is built once and cached on the fragment; later clicks reuse it
                    // and only show it again.
                    if (fragment.folderPopup == null) {
                        fragment.folderPopup = PopupWindow(fragment.activity)
                        fragment.folderPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
                        fragment.folderPopup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        fragment.folderPopup!!.isFocusable = true
                        fragment.folderPopup!!.isOutsideTouchable = true
                        fragment.folderPopup!!.setBackgroundDrawable(ColorDrawable(ResourceUtils.getAppColor(R.color.black20)))
                        val contentView = fragment.layoutInflater.inflate(R.layout.layout_photo_imagefolder, null)
                        val body = contentView.findViewById<LinearLayout>(R.id.body)
                        val showAni = AnimationUtils.loadAnimation(fragment.activity, R.anim.push_translate_up_in)
                        // The entry animation starts only when the popup is first built, not when
                        // a cached popup is shown again.
                        body!!.startAnimation(showAni)
                        fragment.folderPopup!!.contentView = contentView
                        fragment.folderList = contentView.findViewById<ListView?>(R.id.popu_list)
                        fragment.folderList?.adapter = fragment.folderAdapter
                        // Taps on the content view around the list go to DismissClickListener;
                        // taps on list rows go to FolderItemClickListener.
                        contentView.setOnClickListener(DismissClickListener(fragment))
                        fragment.folderList?.onItemClickListener = FolderItemClickListener(fragment)
                    }
                    // The popup is anchored below the title bar.
                    fragment.folderPopup?.showAsDropDown(tvTitle)
                }
            }
            22 -> {
                val self = target as ShowOneKeyBeautifyImage8Activity
                // The save runs through a usage-permission check on the app-wide permissions, with
                // SaveCallback receiving the outcome.
                FeatureUseManager().requestUse(App.mUsePermissions, self.supportFragmentManager, callback = ShowOneKeyBeautifyImage8Activity.SaveCallback(self))
            }
            23 -> {
                val self = target as SceneFusionResultActivity
                // Without a generated result the user only gets a toast, and no permission check
                // is made.
                if (self.resultPath.isNullOrEmpty()) {
                    ToastUtil.show("正在生成中")
                    return
                }
                val usePermissions = UsePermissions()
                // Builds a fresh permission set from the app's auth code and "1.0", then checks
                // free uses before CheckPointsAction2 continues with the auth request.
                usePermissions.addPermission(App.authCode, "1.0", "")
                usePermissions.checkFreeTimes(CheckPointsAction2(usePermissions, self, SceneFusionResultActivity.AuthCodeRequest(self)))
            }
            24 -> {
                val self = target as SceneGraphActivity
                // An empty access token sends the user to login; any token opens the generation
                // history.
                if (App.accessToken.isEmpty()) {
                    ActivityNavigator.startActivity(self, LoginActivity::class.java)
                } else {
                    ActivityNavigator.startActivity(self, GenerateHistoryActivity::class.java)
                }
            }
            25 -> {
                val self = target as AdjustFragment
                val modelList = self.modelItems
                // While the model list is empty, only a toast is shown and no popup is built.
                if (modelList.isEmpty()) {
                    ToastUtil.show("模型数据加载中")
                    return
                }
                val view = LayoutInflater.from(self.requireContext()).inflate(R.layout.popup_model_selector, null)
                val context = self.requireContext()
                val popupWindow = PopupWindow(context)
                popupWindow.isFocusable = true
                popupWindow.isOutsideTouchable = true
                popupWindow.setBackgroundDrawable(null)
                popupWindow.contentView = view
                // The width comes from a dimension resource and is truncated to whole pixels.
                popupWindow.width = (ResourceUtils.getAppDimension(R.dimen.appdp127)).toInt()
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                val customScrollbar = view.findViewById<View>(R.id.custom_scrollbar)
                val scrollbarContainer = view.findViewById<View>(R.id.scrollbar_container)
                val layoutManager = LinearLayoutManager(self.activity)
                recyclerView!!.layoutManager = layoutManager
                val modelAdapter = AdjustFragment.ModelAdapter()
                modelAdapter.items = modelList.toMutableList()
                modelAdapter.selectedKey = self.selectedCode
                modelAdapter.onSelect = ModelSelectAction(self, popupWindow)
                recyclerView!!.adapter = modelAdapter
                self.setDividerColor(R.color.black30, recyclerView)
                // A linear search finds the first model whose code matches the selected one. For
                // codes [a, b, c] with b selected, the result is 1 and b is scrolled to the top;
                // with no match it stays -1 and nothing scrolls.
                var selectedPosition = -1
                for (i in 0..<modelList.size) {
                    if (modelList[i].code == self.selectedCode) {
                        selectedPosition = i
                        break
                    }
                }
                if (selectedPosition >= 0) {
                    layoutManager.scrollToPositionWithOffset(selectedPosition, 0)
                }
                // Scrollbar track height, or 0 when the container uses a wrap/match size
                val finalRealScrollbarHeight1 = if (scrollbarContainer!!.layoutParams.height >= 0) scrollbarContainer.layoutParams.height else 0
                // The scroll listener keeps the custom scrollbar in step while the list scrolls.
                // Both posted runnables sync it once after layout, when the earlier
                // scroll-to-position has taken effect.
                recyclerView!!.addOnScrollListener(ScrollbarSyncListener(recyclerView, customScrollbar!!, scrollbarContainer, finalRealScrollbarHeight1))
                customScrollbar.post(ScrollbarSyncRunnable(recyclerView, customScrollbar, scrollbarContainer, finalRealScrollbarHeight1))
                recyclerView!!.post(ScrollbarSyncRunnable(recyclerView, customScrollbar, scrollbarContainer, finalRealScrollbarHeight1))
                val llModel = (self.binding as FragmentPanelRefinementBinding).llModel
                // The popup is shown anchored to the model row of the panel.
                self.showPopup(llModel, popupWindow)
            }
            26 -> {
                val self = target as PuzzleMainActivity
                // Falls back to the layout puzzle type when there is no current item.
                self.loadTemplates(self.currentItem?.puzzleType ?: PuzzleTypeBean.layout)
            }
            27 -> {
                val self = target as CornerPanel
                // Switches the panel to its corner tab.
                self.selectTab(CornerPanel.CornerType.corner)
            }
            28 -> {
                val self = target as CameraActivity
                // The file name is the current time in milliseconds plus ".jpg", for example
                // "1234567890123.jpg", so each save gets a distinct name.
                val saveImgPath = System.currentTimeMillis().toString() + ".jpg"
                val gpuImageView: GPUImageView = self.gpuImageView.value
                val listener = PictureSaveListener(2, self, "GPUImage", saveImgPath)
                // The save runs off the UI thread, into the "GPUImage" pictures folder. The result reaches
                // PictureSaveListener.
                gpuImageView.saveToPictures("GPUImage", saveImgPath, listener)
            }
            else -> {
                // Reached for every actionId outside 0 to 28.
                val self = target as AboutUsActivity
                val fragmentManager = self.supportFragmentManager
                val appVersionCode = DeviceInfo.getVersion(self)
                val callback = VersionCheckCallback(fragmentManager, self, true)
                // Sends the installed version code in signed request parameters;
                // VersionCheckCallback gets the fragment manager, the activity and true to handle
                // the response.
                ApiClient.client.getAppByVersion(Enums.buildParams(appVersionCode, "version", "android", "type").buildSignedParams()).enqueue(callback)
            }
        }
    }
}
