/*
 * Exposes native actions to a page loaded in a WebView through JavaScript-callable methods. Most
 * of them take an optional JSON string and then open a dialog or activity, or post work to the
 * main looper. Answers go back to the page as "javascript:" calls, which runnables evaluate on the
 * main thread. One gallery request at a time is tracked by requestId, which is mirrored into the
 * activity intent so that the ContestResultBus observer set up in init can match its result. The
 * shareInProgress flag and loadingDialog are shared by nativeWXShare, ShareImageTarget and
 * dismissLoadingDialog, and only dismissLoadingDialog clears them.
 */
package com.milaren.asp.ui.web

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.contest.ContestBridgeIntents
import app.contest.ContestResultBus
import app.dialog.ShareDialog
import app.dialog.ShareV6Dialog
import app.dialog.ShareVipDialog
import app.dialog.ShareVipDialog2
import app.download2.DownloaderHolder
import app.solvoria.DispatchRunnable
import runnable.GalleryCallbackRunnable
import runnable.GalleryRequestRunnable
import runnable.KefuRunnable
import runnable.SaveShareRunnable
import app.authority.FindAuthorityRepository
import app.screen.ResourceUtils
import app.screen.ToastUtil
import screen.ScreenTask
import app.tasks.ActivityTask
import app.task.TaskRunnable
import app.user.LoginDialogListener
import app.ui.loading.LoadingDialog
import media.AppState
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import ui.base.BaseActivity
import ui.base.BaseFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import logging.Logger2
import json.JsonUtil
import storage.DataColumnHelper
import storage.StorageHelper
import compress.ImagePicker
import app.format2.ActivityUtil
import bridge.DismissRunnable
import bridge.EvalJsRunnable
import bridge.ImagePickCallback
import bridge.ShareFallbackRunnable
import bridge.ShowWxProgress
import bridge.WxShareRunnable
import app.download2.DownloadListener
import app.core.Md5Hash
import com.easy.core.AppConfig
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.PageConfig
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.FindNew
import com.milaren.asp.ui.activity.AiShiPaiContestActivity
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.index.MainActivity
import com.milaren.asp.ui.user.CropImageV2Activity
import com.milaren.asp.ui.user.vip.JoinVipActivity
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.Locale
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import app.featureusage.user
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.featureusage.reportSurplusCount

/**
 * Keeps the host activity, which every dialog, intent, content resolver call and WebView lookup
 * below goes through, plus the fragment supplied by the caller.
 */
class DefScriptInterface(mActivity: AppCompatActivity, mBaseFragment: BaseFragment) {

    val activity: AppCompatActivity = mActivity
    val baseFragment: BaseFragment = mBaseFragment
    /**
     * Dismissed and set back to null by dismissLoadingDialog.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Written on the bridge thread and reset by a task on the main thread, hence volatile. While
     * it is true, nativeWXShare returns at once.
     */
    @Volatile var shareInProgress = false
    /**
     * Id of the gallery request still waiting for a result. Null or blank means none is pending.
     */
    var requestId: String? = null

    init {
        // Read back from the intent, so a recreated activity can still match a result for a
        // request it started before.
        requestId = activity.intent?.getStringExtra("aiShiPaiContestWebBridgeRequestId")
        // The observer is bound to the host activity as lifecycle owner and fires for every result
        // on the relay, whichever request it belongs to.
        ContestResultBus.resultRelay.observe(activity, { result ->
            val currentRequestId = requestId ?: activity.intent?.getStringExtra("aiShiPaiContestWebBridgeRequestId")
            if (currentRequestId == result.requestId) {
                // Clears both the field and the extra so navigateToGallery will accept a new
                // request.
                requestId = null
                activity.intent?.removeExtra("aiShiPaiContestWebBridgeRequestId")
                val json = JSONObject()
                json.put("url", result.imageUrl)
                // Status 1 sends only the url. Any other status adds status and message, giving
                // for example {"url":…,"status":2,"message":…}.
                if (result.status != 1) {
                    json.put("status", result.status)
                    json.put("message", result.message)
                }
                // The JSONObject's text is placed directly as the JS argument, so the page
                // receives an object literal.
                val url = "javascript:getNativeGalleryImg($json)"
                Handler(Looper.getMainLooper()).post(GalleryCallbackRunnable(this, 7, url))
                // The relay is cleared only after a match, so results for other ids stay on it.
                ContestResultBus.resultRelay.clearValue()
            }
        })
    }

    /**
     * Called by ShareImageTarget with the loaded bitmap, or with null when the image failed to
     * load.
     */
    fun showShareDialog(bitmap: Bitmap?, shareText: String, shareTitle: String, shareDescription: String) {
        val dialog = ShareV6Dialog()
        dialog.shareText = shareText
        dialog.shareTitle = shareTitle
        dialog.shareDescription = shareDescription
        dialog.qrBitmap = bitmap
        dialog.showDialog(activity.supportFragmentManager)
    }

    @JavascriptInterface
    fun selectShop(value: String?) {
        // The current top activity must be a BaseActivity, or the cast throws. The host activity
        // must also be a WebActivity for the compress step.
        SelectPhotoNewActivity.launchWithCamera(AppConfig.Instance.getInstance().topActivity as BaseActivity, true) {
            if ((it as ActivityResult).resultCode == Activity.RESULT_OK) {
                val path = it.data?.getStringExtra("path")
                // Compresses the picked image with a limit of 512 and hands the output to
                // ImagePickCallback.
                if (!ActivityUtil.isEmptyValue(path)) {
                    val webActivity = activity as WebActivity
                    ImagePicker.compress(webActivity, path!!, 512, ImagePickCallback(webActivity))
                }
            }
        }
    }

    @JavascriptInterface
    fun selectBG(value: String?) {
        SelectPhotoNewActivity.launchWithCamera(AppConfig.Instance.getInstance().topActivity as BaseActivity, true) {
            if ((it as ActivityResult).resultCode == Activity.RESULT_OK) {
                val path = it.data?.getStringExtra("path")
                if (!ActivityUtil.isEmptyValue(path)) {
                    // The picked file path is turned into a Uri for the crop screen. The crop
                    // result comes back to the host activity's result handler under request code
                    // 3.
                    val uri = DataColumnHelper.getUri(path)
                    val intent = Intent(activity, CropImageV2Activity::class.java)
                    intent.putExtra("path", uri)
                    activity.startActivityForResult(intent, 3)
                }
            }
        }
    }

    @JavascriptInterface
    fun nativeWXShare(value: String?) {
        Logger2.log("--------------nativeWXShare-------$value")
        // Ignores repeated taps while an earlier share has not yet called dismissLoadingDialog.
        if (shareInProgress) {
            return
        }
        shareInProgress = true
        val task = ShowWxProgress(this)
        // Shows progress right away when already on the main thread, and posts it otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
        } else {
            Handler(Looper.getMainLooper()).post(ActivityTask(6, task))
        }
        // Null or malformed input becomes an empty object, whose blank url sends the call down the
        // fallback path.
        val json = try {
            JSONObject(value ?: "{}")
        } catch (e: JSONException) {
            JSONObject()
        }
        val url = json.optString("url")
        // Clears the loading dialog and the in-progress flag before falling back, so a later share
        // is not blocked.
        if (url.isBlank()) {
            dismissLoadingDialog()
            Handler(Looper.getMainLooper()).post(ShareFallbackRunnable())
            return
        }
        val title = json.optString("title")
        val description = json.optString("description")
        // The thumbData field is passed along as a thumbnail URL string.
        val thumbUrl = json.optString("thumbData")
        // shareInProgress stays true here until something later calls dismissLoadingDialog.
        Handler(Looper.getMainLooper()).post(WxShareRunnable(this, thumbUrl, url, title, description))
    }

    @JavascriptInterface
    fun back() {
        activity.finish()
    }

    @JavascriptInterface
    fun notSupportFullScreen() {
    }

    @JavascriptInterface
    fun nativeKefu() {
        // Posted to the main thread because bridge methods are called off it.
        Handler(Looper.getMainLooper()).post(KefuRunnable(14, this))
    }

    @JavascriptInterface
    fun nactiveUserIsVip() {
        Handler(Looper.getMainLooper()).post(TaskRunnable(14, this))
    }

    @JavascriptInterface
    fun supportFullScreen(value: String?) {
    }

    @JavascriptInterface
    fun nativeExchangeCard() {
        FindAuthorityRepository.refreshAuthority()
    }

    @JavascriptInterface
    fun statistics(value: String?) {
        MobclickAgent.onEvent(activity, "")
    }

    @JavascriptInterface
    fun share(value: String?) {
        Logger2.log("")
    }

    @JavascriptInterface
    fun nativeInvite() {
        ShareVipDialog2().showDialog(activity.supportFragmentManager)
    }

    @JavascriptInterface
    fun nativeActivityShare(value: String?) {
        Logger2.log("--------------nativeActivityShare-------")
        val dialog = ShareVipDialog()
        // The page must pass a value, or the non-null assertion throws. The value becomes the
        // dialog's cache key.
        dialog.cacheKey = value!!
        dialog.showDialog(activity.supportFragmentManager)
    }

    /**
     * This eight-argument overload only writes a log line.
     */
    @JavascriptInterface
    fun nativeActivityShare(
        title: String?,
        subtitle: String?,
        imageUrl: String?,
        shareUrl: String?,
        content: String?,
        thumbUrl: String?,
        channel: String?,
        extra: String?,
    ) {
        Logger2.log("--------------nativeActivityShare-------")
    }

    @JavascriptInterface
    fun navigateToGallery() {
        // Only one request may be pending. A second call before its result arrives is ignored.
        if (!requestId.isNullOrBlank()) {
            return
        }
        // The new UUID goes into both the field and the intent, so the init observer can match the
        // result even after the activity is recreated.
        val requestidnew = UUID.randomUUID().toString()
        requestId = requestidnew
        activity.intent?.putExtra("aiShiPaiContestWebBridgeRequestId", requestidnew)
        Handler(Looper.getMainLooper()).post(GalleryRequestRunnable(this, 7, requestidnew))
    }

    @JavascriptInterface
    fun navigateToResource() {
        Logger2.log("")
        // Throws if the activity stack is null. MainActivity is kept and told to refresh, and
        // every other activity in the stack is finished.
        val list = AppConfig.Instance.getInstance().activityStack?.activities!!
        for (it in list.filterIsInstance<Activity>()) {
            if (it is MainActivity) {
                it.pendingRefresh.postValue(true)
            } else {
                it.finish()
            }
        }
    }

    @JavascriptInterface
    fun navigateSave3DShare(bridgeMessage: String?) {
        // Every double quote is removed from the value's string form, so "a.png" becomes a.png.
        // Quotes inside the value are removed as well.
        var url = JsonUtil.getValue(bridgeMessage, "url").toString().replace("\"", "")
        val shareUrl = JsonUtil.getValue(bridgeMessage, "shareUrl").toString().replace("\"", "")
        val shareDialog = ShareDialog()
        // Share type 4 carries the share link as subtitle and the image as its path.
        shareDialog.shareType = 4
        shareDialog.subtitle = shareUrl
        shareDialog.imagePath = url
        shareDialog.showDialog(activity.supportFragmentManager)
        MobclickAgent.onEvent(activity, "E_share_3d")
    }

    @JavascriptInterface
    fun navigateToMaxGradePage() {
        activity.startActivity(Intent(activity, JoinVipActivity::class.java).putExtra("type", 1))
    }

    @JavascriptInterface
    fun navigateToVipPage() {
        // Opens the same screen with the same type as navigateToMaxGradePage.
        activity.startActivity(Intent(activity, JoinVipActivity::class.java).putExtra("type", 1))
    }

    @JavascriptInterface
    fun navigateSaveShare(value: String?) {
        Handler(Looper.getMainLooper()).post(SaveShareRunnable(value, 10, this))
    }

    @JavascriptInterface
    fun navigateBack(value: String) {
        // Only that exact label switches AppState.pageIndex to 1. Non-main activities are finished
        // whatever the value is.
        if (value == "返回原生页面") {
            AppState.pageIndex.postValue(1)
        }
        val list = AppConfig.Instance.getInstance().activityStack!!.activities
        for (it in list.filterIsInstance<Activity>()) {
            if (it !is MainActivity) {
                it.finish()
            }
        }
    }

    @JavascriptInterface
    fun navigate3dShare(shareUrl: String?) {
        // With zero or fewer points, the call reports usage and posts the VIP check, but the
        // dialog is still shown.
        if (FindAuthorityRepository.getPoints() <= 0) {
            reportSurplusCount("share")
            nactiveUserIsVip()
        }
        val url = JsonUtil.getValue(shareUrl, "image").toString().replace("\"", "")
        val shareDialog = ShareDialog()
        shareDialog.shareType = 4
        // The subtitle is the intent extra whose key is a string resource, with a suffix that
        // marks it as not a preview.
        shareDialog.subtitle = activity.intent.getStringExtra(activity.getString(R.string.share_subtitle)) + "&isPreview=false"
        shareDialog.imagePath = url
        shareDialog.showDialog(activity.supportFragmentManager)
    }

    @JavascriptInterface
    fun navigate3dPosterShare(bridgeMessage: String?) {
        val url = JsonUtil.getValue(bridgeMessage, "image").toString().replace("\"", "")
        val shareDialog = ShareDialog()
        shareDialog.shareType = 4
        shareDialog.subtitle = activity.intent.getStringExtra(activity.getString(R.string.share_subtitle)) + "&isPreview=false"
        shareDialog.imagePath = url
        shareDialog.showDialog(activity.supportFragmentManager)
        // Same flow as navigate3dShare, except the points check runs after the dialog is shown and
        // a share event is logged.
        if (FindAuthorityRepository.getPoints() <= 0) {
            reportSurplusCount("share")
            nactiveUserIsVip()
        }
        MobclickAgent.onEvent(activity, "E_share_3d")
    }

    @JavascriptInterface
    fun navigate3dDownload(value: String?) {
        // Usage is reported and the VIP check posted on every download, whatever the points
        // balance.
        reportSurplusCount("web")
        nactiveUserIsVip()
        val url = JsonUtil.getValue(value, "url").toString().replace("\"", "")
        // This local dialog, not the loadingDialog field, is the one the listener callbacks
        // dismiss.
        val loadingDialog = LoadingDialog(activity, "")
        val savePath = System.currentTimeMillis().toString()
        File(savePath).delete()
        DownloaderHolder.getInstance().startDownload(url, savePath, StorageHelper.getDownloadRoot(AppConfig.Instance.getInstance().application.applicationContext),
            object : DownloadListener {
                override fun start() {
                }

                override fun onProgress(progress: Float) {
                    Logger2.logLazy { "" + progress }
                }

                // Copies the downloaded file into the MediaStore video collection, then deletes
                // the downloaded file.
                override fun onComplete(filePath: String) {
                    val res = activity
                    val path = filePath
                    val file = File(path)
                    val contentValues = ContentValues()
                    val apiLevel = Build.VERSION.SDK_INT
                    var insert: Uri?
                    if (apiLevel >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                        contentValues.put(MediaStore.Video.Media.TITLE, file.name)
                        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                        // DATE_ADDED is in seconds, so 1700000000123 ms is stored as 1700000000.
                        contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                        insert = res.contentResolver.insert(
                            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues
                        )
                    } else {
                        contentValues.put(MediaStore.Video.Media.TITLE, file.name)
                        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                        contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                        contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                        insert = res.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    try {
                        // A null insert Uri throws inside the try, so it takes the failure path
                        // like any copy error.
                        val pfd = res.contentResolver.openFileDescriptor(insert!!, "w")
                        val fos = FileOutputStream(pfd!!.fileDescriptor)
                        val fis = FileInputStream(file)
                        // Copies in 8 KiB chunks until read returns -1 at end of file.
                        val buf = ByteArray(8 * 1024)
                        var len = 0
                        while ((fis.read(buf).also { len = it }) > 0) {
                            fos.write(buf, 0, len)
                        }
                        fos.close()
                        fis.close()
                        pfd.close()
                    } catch (e: Exception) {
                        // On failure the half-written gallery entry and the downloaded file are
                        // both removed, and the loading dialog is dismissed before the toast.
                        e.printStackTrace()
                        // 复制失败：删掉未写完的相册条目，提示保存失败
                        insert?.let { res.contentResolver.delete(it, null, null) }
                        File(path).delete()
                        loadingDialog.dismiss()
                        ToastUtil.show("保存失败")
                        return
                    }

                    // On Q and later, setting IS_PENDING to 0 makes the finished entry visible to
                    // other apps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        res.contentResolver.update(insert!!, contentValues, null, null)
                    }
                    // 删除文件
                    File(path).delete()
                    loadingDialog.dismiss()
                    Handler(Looper.getMainLooper()).post(DismissRunnable())
                }

                override fun onError(e: Exception) {
                    loadingDialog.dismiss()
                }
            })
    }

    @JavascriptInterface
    fun navigateDel3dAlbums(value: String) {
        val params = AlertParams()
        val textSize =
            ResourceUtils.getAppDimension(R.dimen.dimen_16sp)
        params.title?.str = ""
        params.title?.fontSize = textSize
        params.positiveText= ""
        // The confirm button's listener receives value and code 1. The dialog itself only shows
        // the prompt.
        params.positiveListener = LoginDialogListener(this, 1, value)
        val dialog = MessageDialog<DetachableView>()
        dialog.params = params
        dialog.showDialog(activity.supportFragmentManager)
    }

    @JavascriptInterface
    fun open(bridgeMessage: String?) {
        Logger2.log(bridgeMessage)
        // Throws when the message is null or cannot be parsed. Only the "h5_page" page type opens
        // anything, and other types are ignored.
        val pageConfig = JsonUtil.fromJson(PageConfig::class.java, bridgeMessage)!!
        when (pageConfig.page) {
            "h5_page" -> WebActivity.Launcher.start(
                activity, pageConfig.navTitle, pageConfig.pageUrl, pageConfig.isShowNav
            )
        }
    }

    @JavascriptInterface
    fun sendToken() {
        if (!TextUtils.isEmpty("")) {
            CoroutineScope(Dispatchers.Main).launch(block = ScreenTask(activity, "", 0, null))
        }
    }

    /**
     * Callable from any thread; the reset always runs on the main thread. Resetting
     * shareInProgress is what lets the next nativeWXShare go ahead.
     */
    fun dismissLoadingDialog() {
        val mainThreadTask = {
            loadingDialog?.dismiss()
            loadingDialog = null
            shareInProgress = false
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainThreadTask()
        } else {
            Handler(Looper.getMainLooper()).post(DispatchRunnable(4, mainThreadTask))
        }
    }

    @JavascriptInterface
    fun encodeData(params: String?) {
        // Parses the params into a string map and adds appId. Entries are sorted by key, joined as
        // key then value with no separator, and hashed with MD5 in upper case.
        val map = JsonUtil.fromJson<HashMap<String, String>>(params, object : TypeToken<HashMap<String, String>>() {}.type)!! as HashMap<String, String>
        map.put("appId", "")
        val list = ArrayList(map.entries)
        // Keys compare case-sensitively, so "Z" sorts before "a". Keys a, appId and b give "a1",
        // then the appId entry, then "b2".
        Collections.sort(list, Comparator { o1, o2 ->
            //自然排序比较
            (o1?.key ?: "").compareTo(o2?.key ?: "")
        })
        val stringBuilder = StringBuilder("")
        for (entry in list) {
            stringBuilder.append(entry.key).append(entry.value)
        }
        val sign = Md5Hash.hashString(stringBuilder.toString())!!.uppercase(Locale.getDefault())
        val jsonObject = JSONObject()
        try {
            jsonObject.put("sign", sign)
            jsonObject.put("appId", "")
            // Throws if there is no current user. Only JSONException is caught here.
            jsonObject.put("userId", user!!.uid)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The signature is returned through getNativeSignJson, evaluated on the WebView with id
        // new_web.
        val callBackJs = "javascript:getNativeSignJson($jsonObject)"
        Handler(Looper.getMainLooper()).post(EvalJsRunnable(activity.findViewById<WebView>(
            R.id.new_web),  this,  callBackJs))
    }

    @JavascriptInterface
    fun getMaskArr(params: String?) {
        // Requests the settings with signed params, and the answer arrives in one of the two
        // callbacks.
        val endpoint = ApiClient.client
            .findNewSetting(RequestParams.buildSignedParams(RequestParams(),  false,  null,  3))
        endpoint.enqueue(object : NetCallback<FindNew>() {
            override fun onError(tag: String?, errorMsg: String?, body: NetResponseBody<*>?) {
                // On error the page still receives an empty array, so it is never left waiting.
                var arr = JsonUtil.toJson(ArrayList<Any>())
                val callBackJs = "javascript:getNativeMarkImageArr($arr)"
                Logger2.log(arr)
                Handler(Looper.getMainLooper()).post(EvalJsRunnable(activity.findViewById<WebView>(
                    R.id.new_web),  this@DefScriptInterface,  callBackJs))
            }

            override fun onSuccess(data: FindNew?) {
                val findNew = data
                val list = ArrayList<Any>()
                // Settings come first in the list, followed by watermarks. Null data throws here.
                list.addAll(findNew!!.settingList)
                list.addAll(findNew.waterMarkList)
                val arr = JsonUtil.toJson(list)
                val callBackJs = "" + arr + ")"
                Logger2.log(arr)
                Handler(Looper.getMainLooper()).post(EvalJsRunnable(activity.findViewById<WebView>(
                    R.id.new_web),  this@DefScriptInterface,  callBackJs))
            }
        })
    }

    /**
     * On RESULT_OK, opens the contest screen with bridge extras for this request id. Any other
     * result cancels that request on the bus.
     */
    class ContestResultCallback(private val dsi: DefScriptInterface, private val requestId: String) : Function1<ActivityResult, Unit> {
        override fun invoke(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val context = dsi.activity
                val intent = Intent(context, AiShiPaiContestActivity::class.java)
                ContestBridgeIntents.putBridgeExtras(intent, requestId)
                context.startActivity(intent)
            } else {
                ContestResultBus.cancel(requestId)
            }
        }
    }

    /**
     * Glide target for the share QR image. Success and failure both dismiss loading and open the
     * share dialog, with a null bitmap on failure. The three texts must be non-null, or the
     * assertions throw.
     */
    class ShareImageTarget(
        private val dsi: DefScriptInterface,
        private val shareText: String?,
        private val shareTitle: String?,
        private val shareDescription: String?,
        extra: String?,
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            dsi.dismissLoadingDialog()
            dsi.showShareDialog(bitmap, shareText!!, shareTitle!!, shareDescription!!)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            dsi.dismissLoadingDialog()
            dsi.showShareDialog(null, shareText!!, shareTitle!!, shareDescription!!)
        }

        /**
         * Nothing needs releasing, because the bitmap is passed straight on to the dialog.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
