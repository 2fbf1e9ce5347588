/*
 * Runs the one-tap beautify screen: it shows the chosen photo, gets a beautify formula, and then
 * starts OneKeyBeautifyTask on a background coroutine. init reads the scene and PhotoLensDto from
 * the intent and loads the photo from a path or from App.cacheBitmap. It sizes the image views by
 * aspect ratio, converts the bitmap to a Mat and adds the ProcessFragment. The formula comes
 * either from the "autoScript" extra, in which case the lens list is fetched first, or from
 * loadBeautifyFormula. Beautify runs only after scheme is set. Failures open a retry dialog that
 * reruns beautify, and back or cancel runs OneKeyBeautifyCancelJob.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivityOneKeyBeautifyBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.FilterList
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.utils.qiniu.OneKeyBeautifyTask
import com.milaren.asp.utils.qiniu.PhotoBeautyTask
import navigation.ActivityNavigator
import ui.base.BaseViewBindingActivity
import dialog.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screen.BundleHolder
import app.screen.FragmentStackManager
import app.screen.ResourceUtils
import app.screen.StatusBarUtil
import app.screen.ToastUtil
import org.opencv.core.Mat
import app.beautify.BeautifyFormula
import app.crop.OneKeyBeautifyCancelDialog
import app.featureusage.FeatureUseManager
import json.JsonUtil
import app.imageload.ViewHelpersKt.loadOrientedMat
import app.ui.effect.ProcessFragment
import imageconvert.ImageConverter
import app.beautify2.BeautifyHelper
import logging.Logger2
import app.authority.loadBeautifyFormula
import app.permission.ButtonClickListener
import scene.FilterScene
import kotlin.math.abs

class OneKeyBeautifyActivity : BaseViewBindingActivity<ActivityOneKeyBeautifyBinding>() {

    /**
     * Builds on the base portrait lock and also hides the status bar and toolbar for this
     * full-screen page.
     */
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = false
    }

    companion object{
        const val TAG_INDEX = 0
    }

    /**
     * Stays null when the path extra is empty, because init returns before loading it, or when
     * App.cacheBitmap is null.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Replaced in init by the Mat converted from sourceBitmap.
     */
    var processedMat: Mat = Mat()
    private val tempMat: Mat = Mat()
    private val fragmentSwitcher = FragmentStackManager(supportFragmentManager)
    lateinit var mFragmentProcess: ProcessFragment
    /**
     * init first sets this from the sceneType extra, and a PhotoLensDto scene then overrides it.
     */
    var mSceneType: FilterScene = FilterScene.OutDoor
    /**
     * Set either from the autoScript JSON or by loadBeautifyFormula, before beautify is called in
     * both branches.
     */
    var scheme:BeautifyFormula? = null
    private var mask: Mat? = null
    val beautifyTask = OneKeyBeautifyTask(this)
    val qiniuUploader = PhotoBeautyTask()
    private var filterList = arrayListOf<FilterList>()
    var photoLensDto: PhotoLensDto? = null
    private var beautifyHelper: BeautifyHelper? = null
    /**
     * Evaluated lazily and false when the intent has no extras.
     */
    val isCutout by lazy { intent?.extras?.getBoolean("isCutout", false) ?: false }

    /**
     * isAutoScript is true whenever the autoScript extra is non-empty; the task is launched on a
     * new IO scope each time, so a retry starts a fresh run.
     */
    private fun beautify() {
        // 是否由自动脚本进入
        var isAutoScript = !intent.getStringExtra("autoScript").isNullOrEmpty()
        CoroutineScope(Dispatchers.IO).launch {
            beautifyTask.start(this@OneKeyBeautifyActivity, isAutoScript)
        }
    }

    /**
     * The isInitialized check matters because init can return on an empty path before
     * mFragmentProcess is assigned; a process error closes the page directly, otherwise the cancel
     * dialog is shown.
     */
    override fun onBackPressed() {
        ActivityNavigator.pop(this)

        if (::mFragmentProcess.isInitialized && mFragmentProcess.hasError) {
            finish()
        } else {
            OneKeyBeautifyCancelDialog().apply {
                // Confirming the cancel runs the cancel job (it finishes the page).
                cancelListener = OneKeyBeautifyCancelDialog.CancelListener {
                    CoroutineScope(Dispatchers.IO).launch { OneKeyBeautifyCancelJob(this@OneKeyBeautifyActivity).invoke() }
                }
            }.showDialog(supportFragmentManager)
        }

    }

    /**
     * Drops the shared bitmap that the "cacheBitmap" path reads, so it does not outlive this page.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.cacheBitmap = null
    }

    /**
     * Reports the cancelled run to the server: the group [groupId] with its uploaded original
     * [uploadOrigUrl] and the lens effect (white filter flag, lens code and value, white
     * background flag). A failure is only logged.
     */
    fun updateGroupTask(groupId: String, uploadOrigUrl: String, cutModel: Int, lensEname: String, lensValue: String, isCutout: Boolean) {
        // The arguments map onto the request as cutModel to isWhiteFilter, lensEname to
        // filterCode, lensValue to filterValue and isCutout to isWhiteBg.
        CoroutineScope(Dispatchers.IO).launch {
            beautifyRequestCoroutine({ error: Throwable ->
                Logger2.log(error.message, "updateGroupTask")
            }, groupId, uploadOrigUrl, cutModel, lensEname, lensValue, isCutout)
        }
    }

    /** The retry dialog's confirm: runs the beautify task again. */
    fun handleDialogClick() = beautify()

    /**
     * 显示重试对话框
     */
    fun showRetryDialog(message: String) {
        // Stops and hides all three loading animations so none keeps running behind the dialog.
        binding.ivOneKeyLoadingPickOut.clearAnimation()
        binding.ivOneKeyLoadingPickOut.visibility = View.GONE
        binding.ivOneKeyLoadingHd.clearAnimation()
        binding.ivOneKeyLoadingHd.visibility = View.GONE
        binding.ivOneKeyLoadingCompound.clearAnimation()
        binding.ivOneKeyLoadingCompound.visibility = View.GONE

        // Needs mFragmentProcess already assigned; init assigns it before any request that can
        // lead here.
        mFragmentProcess.hideLoading()

        MessageDialog.Builder().apply {
            params.message.str = message + ",是否重试"
            params.positiveText = "确定"
            params.positiveListener = DialogInterface.OnClickListener { _, _ ->
                beautify()
            }
            // Cancel closes the screen (ButtonClickListener 7).
            params.negativeListener = ButtonClickListener(7, this@OneKeyBeautifyActivity)
            params.negativeText = "取消"
        }.create().showDialog(supportFragmentManager)
    }



    override fun init() {
        val usePermissions = UsePermissions()
        // The permission set stored in App.mUsePermissions is the one the ProcessFragment cancel
        // path passes to FeatureUseManager.requestUse.
        usePermissions.addPermission(App.authCode, "1.0", "")
        App.mUsePermissions = usePermissions
        
        // Adjust ivOneKeyBack top margin below the status bar
        val params = binding.ivOneKeyBack.layoutParams as android.widget.FrameLayout.LayoutParams
        val statusBarHeight = StatusBarUtil.getStatusBarHeightFromRes(requireActivity())
        val originalMargin = ResourceUtils.getAppDimension(R.dimen.dp_10).toInt()
        // Puts the back button below the status bar; for example, a 72 px status bar plus a dp_10
        // value of 30 px gives a top margin of 102 px.
        params.topMargin = statusBarHeight + originalMargin

        binding.ivOneKeyBack.setOnClickListener {
            onBackPressed()
        }

        intent.getStringExtra("eventTarget")

        // A missing extra falls back to OutDoor, but a value that is not a FilterScene name makes
        // valueOf throw.
        mSceneType = FilterScene.valueOf(intent.getStringExtra("sceneType") ?: "OutDoor")

        // 尝试解析PhotoLensDto
        val photoLensDtoValue = intent.getStringExtra("PhotoLensDto")
        if (photoLensDtoValue != null) {
            photoLensDto = JsonUtil.fromJson(PhotoLensDto::class.java, photoLensDtoValue)
        }

        photoLensDto?.scene?.let {
            // The match ignores case, so "lightbox" selects LightBox and any other scene string
            // selects OutDoor.
            mSceneType = if (it.equals("LIGHTBOX", ignoreCase = true)){
                FilterScene.LightBox
            }else{
                FilterScene.OutDoor
            }
        }

        // 获取图片路径
        val path = BundleHolder.BundleExtras.getStringArg(this, "path")


        // With no path, the page stops here: there is no image, fragment or formula load, so
        // beautify never starts.
        if (path.isNullOrEmpty()) {
            ToastUtil.show(ResourceUtils.getAppString(R.string.text_loading_failed))
            return
        }

        // 特殊处理：如果path为"cacheBitmap"，使用缓存的bitmap
        sourceBitmap = if (path == "cacheBitmap") {
            App.cacheBitmap
        } else {
            val orientedMat = loadOrientedMat(path)

            ImageConverter.matToBitmap(orientedMat)
        }

        sourceBitmap?.let { bitmap ->
            var containerHeight = StatusBarUtil.getContentHeight(requireActivity()).toInt()
            val standardHeight = StatusBarUtil.getStatusBarHeightFromRes(requireActivity())
            containerHeight += standardHeight
            val screenWidth = StatusBarUtil.getScreenWidth(requireActivity())
            val width = screenWidth
            val height = screenWidth * 4 /3
            // For portrait photos taller than wide by more than 50 px, all four views get a 4:3
            // height from the screen width; a 1080 px screen gives 1440.
            if (bitmap.height - bitmap.width > 50) {
                binding.flOneKeyImage.layoutParams.height = height
                binding.ivOneKeyImage.layoutParams.height = height
                binding.ivOneKeyBgTransparency.layoutParams.height = height
                binding.ivOneKeyLoadingPickOut.layoutParams.height = height
            } else {
                // Otherwise the frame height is the content height plus the status bar minus
                // dp_50, but never less than the screen width.
                val imageHeight = (containerHeight - ResourceUtils.getAppDimension(R.dimen.dp_50)).toInt()
                val minHeight = imageHeight
                val targetHeight = if (minHeight < width) width else minHeight
                // The image keeps its aspect ratio; a 4000x3000 bitmap on a 1080 px screen gets
                // 1080*3000/4000 = 810.
                val height = width * bitmap.height / bitmap.width
                binding.flOneKeyImage.layoutParams.height = targetHeight
                binding.ivOneKeyImage.layoutParams.height = height
                binding.ivOneKeyBgTransparency.layoutParams.height = height
                // Since portrait photos took the first branch, this centres only photos wider than
                // tall by more than 50 px; near-square photos keep the default gravity.
                if (abs(bitmap.height - bitmap.width) > 50) {
                    val layoutParams = binding.ivOneKeyImage.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER
                    val layoutParams1 = binding.ivOneKeyBgTransparency.layoutParams as FrameLayout.LayoutParams
                    layoutParams1.gravity = Gravity.CENTER
                }

            }

        }

        binding.ivOneKeyImage.setImageBitmap(sourceBitmap)

        // 转换为Mat
        processedMat = ImageConverter.bitmapToMat(2,sourceBitmap)

        // 获取自动脚本
        val autoScript = intent.getStringExtra("autoScript")

        // Cancelling from the process fragment first goes through requestUse with
        // App.mUsePermissions, and only its callback launches the cancel job on IO.
        mFragmentProcess = ProcessFragment().apply {
            listener = object : ProcessFragment.OnCancelListener {
                override fun onCancel() {
                    val useManager = FeatureUseManager()
                    useManager.requestUse(App.mUsePermissions, this@OneKeyBeautifyActivity.supportFragmentManager) {
                        CoroutineScope(Dispatchers.IO).launch {
                            OneKeyBeautifyCancelJob(this@OneKeyBeautifyActivity)()
                        }
                    }
                }
            }
        }

        // The fragment is added before any formula or lens request, so showRetryDialog can call
        // hideLoading on it.
        fragmentSwitcher.showOrAddFragment(R.id.frameLayout, mFragmentProcess)

        // 一键美化
        val schemeJson = intent.getStringExtra("autoScript")
        val strUrl = if (!schemeJson.isNullOrEmpty()){
            schemeJson
        }else{
            ""
        }
        Logger2.log { "查找 方案数据  " }
        Logger2.log { strUrl }
        // With an auto script, the scheme is parsed from it and the lens list for the scene is
        // fetched; beautify starts only when that list arrives non-null.
        if (strUrl.isNotEmpty()) {
            scheme = JsonUtil.fromJson(BeautifyFormula::class.java, strUrl)
            // Any scene other than OutDoor is sent as "LIGHTBOX".
            val sceneString = if(mSceneType == FilterScene.OutDoor) "OUTDOOR" else "LIGHTBOX"
            // RequestParams.put 的参数顺序为 (值, 键)
            val params = RequestParams().apply {
                put("android", "osType")
                put("1", "showLut")
                put(sceneString, "scene")
            }
            params.buildSignedParams(true, "android").apply {
                ApiClient.client.findLensList(this).enqueue(object : NetCallback<ArrayList<FilterList>>(requireActivity() as AppCompatActivity) {
                    override fun onError(code: String?, message: String?, data: NetResponseBody<*>?) {
                        // A failed lens-list request opens the retry dialog, whose confirm calls
                        // beautify directly.
                        showRetryDialog("滤镜获取失败")
                    }

                    override fun onSuccess(data: ArrayList<FilterList>?) {
                        data?.let {
                            filterList = it
                            beautify()
                        }
                    }
                })
            }
        } else {
            // Without an auto script, the loading dialog stays up until loadBeautifyFormula
            // answers; a null formula is logged and shown as a toast, and beautify is not started.
            loadingDialog.show()
            loadBeautifyFormula(photoLensDto, mSceneType) { formula ->
                loadingDialog.dismiss()
                if (formula != null) {
                    scheme = formula
                    beautify()
                } else {
                    Logger2.log(RecipeNotFoundMessage(this@OneKeyBeautifyActivity))
                    ToastUtil.show("当前美化方案获取失败，请重试")
                }
            }
        }
        // Tiles the transparency drawable in both directions as the background behind the image;
        // this runs while the formula or lens request is still pending.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_bg_transparency)
        val bitmapDrawable = BitmapDrawable(bitmap).apply {
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            setDither(true)
        }
        binding.ivOneKeyBgTransparency.background = bitmapDrawable
    }



}
