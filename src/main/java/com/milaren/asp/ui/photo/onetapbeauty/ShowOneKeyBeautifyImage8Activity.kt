/*
 * Shows the one-key beautify results held by App.oneKeyBeautifyFilterManage2 in two horizontal
 * lists: a paged big-image list and a thumbnail strip whose selectedPosition marks the current
 * item. Swipes update the selection through SnapScrollListener, and thumbnail taps move the pager
 * through ThumbnailClickListener. Tapping a big image opens the preview, whose save result returns
 * through HandleSaveResultFunction. Saving checks storage permission and feature use, reports a
 * click event, then runs SaveImageCheckJob on an IO coroutine. init needs the manager already
 * filled, and onDestroy releases it unless the page is being recreated.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import app.statusbar.StatusBarHelper
import com.chad.library.adapter4.BaseQuickAdapter
import android.view.ViewGroup
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ResponseUtils
import ui.base.BaseViewBindingActivity
import app.beautify2.OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult
import app.toolbar.DefaultToolbar
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityShowOneKeyBeautifyImage8Binding
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import config.AppConfig
import app.permission.PermissionUtils
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import app.featureusage.FeatureUseManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.imageload.ViewHelpersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.AppState
import model.ImageSource2
import app.authority.ClickReportAgent
import app.clicks.ClickDispatcher
import app.ui.listeners.MultiActionClickListener
import scene.FilterScene
import app.screen.ResourceUtils
import app.screen.StatusBarUtil

class ShowOneKeyBeautifyImage8Activity :
    BaseViewBindingActivity<ActivityShowOneKeyBeautifyImage8Binding>() {
    companion object {
        /**
         * Fallback index that HandleSaveResultFunction uses when the preview returns no position.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Empty until init, which sets it to the manager's results and hands it to both adapters.
     */
    var filterItems: ArrayList<OneKeyBeautifyFilterResult> = arrayListOf()
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.backgroundRes = R.color.num_color_view_bg
        StatusBarHelper.setLightStatusBar(window, true)
    }


    /**
     * Back never leaves at once. It shows a confirm dialog, and only the positive button closes
     * the page through dismissDialogAndBack; the negative button just dismisses the dialog.
     */
    override fun onBackPressed() {
        val alertParams = AlertParams()
        val titleSize = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36).toFloat()
        alertParams.title?.str = "确定要放弃当前精修图吗？"
        alertParams.title?.fontSize = titleSize
        alertParams.message!!.str = ""
        alertParams.positiveText = "确定"
        alertParams.positiveListener = DialogInterface.OnClickListener { d, _ -> dismissDialogAndBack(d) }
        alertParams.negativeText = "取消"
        alertParams.negativeListener = DialogInterface.OnClickListener { d, _ -> d?.dismiss() }
        val messageDialog = MessageDialog<DetachableView>()
        messageDialog.params = alertParams
        messageDialog.showDialog(supportFragmentManager)
    }

    /**
     * Calls super.onBackPressed to skip this class's override; calling onBackPressed here would
     * show the confirm dialog again.
     */
    fun dismissDialogAndBack(dialogInterface: DialogInterface?) {
        dialogInterface?.dismiss()
        super.onBackPressed()
    }


    /**
     * curCheckIndex is passed to SaveImageCheckJob2 as is. When this is triggered from the toolbar
     * save button, it is the selected thumbnail position.
     */
    fun saveImage(curCheckIndex: Int) {
        // Retries the save once the check passes
        if (!PermissionUtils.ensureStoragePermission(this) { saveImage(curCheckIndex) }) {
            return
        }
        pendingTasks.forEach {

        }
        val eventsParam = StringBuilder()
        // When present, the "type" extra must be a FilterScene or the cast throws. LightBox
        // appends 场景_ and any other scene appends 白底_; with no extra, eventsParam stays empty.
        val type = intent.getSerializableExtra("type")
        type?.let {
            if ((it as FilterScene) != FilterScene.LightBox) {
                eventsParam.append("白底_")
            } else {
                eventsParam.append("场景_")
            }
        }

        val useFeatureManager = FeatureUseManager()
        useFeatureManager.requestUse(App.mUsePermissions, supportFragmentManager) {
            val permissionStatus = it
            // The callback's argument is the status later given to SaveImageCheckJob. With auth
            // code "0213" valid, the event reuses ClickReportAgent.lastCode. Otherwise it sets the
            // event target from the eventTarget extra (empty if missing) and also reports
            // eventsParam.
            if (ResponseUtils.isAuthCodeValid(App, "0213")) {
                ClickReportAgent.reportEvent("image_save_" + App.authCode + "", ClickReportAgent.lastCode)
            } else {
                val eventTarget = intent.getStringExtra("eventTarget") ?: ""
                App.mUsePermissions.setEventTarget("m:image_save_$eventTarget")
                ClickReportAgent.reportEvent("image_save_" + App.authCode + "", "m:image_save_$eventTarget", eventsParam.toString())
            }
            // The job runs in a new IO scope that is not tied to this activity's lifecycle, so
            // closing the page does not cancel it.
            CoroutineScope(Dispatchers.IO).launch {
                val saveJob = SaveImageCheckJob(this@ShowOneKeyBeautifyImage8Activity, permissionStatus, curCheckIndex)
                saveJob.invoke()
            }
        }

    }

    /**
     * Reports that the beautify results are left for the crop screen, under the page's eventTarget
     * extra like the save report.
     */
    fun actionAfterFilter() {
        val eventTarget = intent.getStringExtra("eventTarget") ?: ""
        ClickReportAgent.reportEvent("image_crop_" + App.authCode, "m:image_crop_$eventTarget")
    }

    /**
     * Clears the shared manager after super.onDestroy, unless the page is being recreated for a
     * configuration change. This releases the result bitmaps that this page read from it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChangingConfigurations) return
        App.oneKeyBeautifyFilterManage2?.release()
        App.oneKeyBeautifyFilterManage2 = null
    }


    override fun init() {
        // The toolbar layout is inflated against the right container only for its layout params
        // and is not attached; addRightView receives it afterwards.
        val inflater = LayoutInflater.from(this@ShowOneKeyBeautifyImage8Activity)
        (overlay as DefaultToolbar).addRightView(inflater.inflate(R.layout.layout_show_one_key_beautify_image8_24d, (overlay as DefaultToolbar).getRightContainer(), false).apply {
            this.findViewById<TextView>(R.id.tv_free)?.visibility = View.GONE
            this.findViewById<View>(R.id.tv_save)?.setOnClickListener {
                // Saves the result under the thumbnail highlight, which the snap and thumbnail
                // listeners keep in step with the pager.
                this@ShowOneKeyBeautifyImage8Activity.saveImage(thumbnailAdapter.selectedPosition)
            }
        })
        (overlay as DefaultToolbar).applyDefaultTheme()
        binding.viewBar.let {
            val lp = binding.viewBar.layoutParams
            // The bar's height is the status bar height plus x88; for example, a 72 px status bar
            // and x88 of 132 px give 204 px.
            lp.height = StatusBarUtil.getStatusBarHeight(requireActivity()) + ResourceUtils.getAppDimension(R.dimen.x88).toInt()
            it.layoutParams = lp
        }

        AppConfig.isReceivedPermanentCard = false
        // Finishes this page whenever AppState.isChecked reports true.
        AppState.isChecked.observe(this, ObserverWrapper(FinishOnTrueFunction(this)))
        // Press-and-hold comparison: the original image shows while a finger is down and hides on
        // release or cancel. Returning true consumes ACTION_DOWN, which is what lets the later UP
        // or CANCEL arrive here.
        binding.ivResultSwitch.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.ivOriginal.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        binding.ivOriginal.visibility = View.GONE
                    }
                }
                return true
            }

        })
        binding.tvMorePic.setOnClickListener {
            // The 0 is ignored by OpenCutoutFunction, which calls requireLoginForResult again, so
            // this tap passes through it twice.
            ViewHelpersKt.requireLoginForResult(this@ShowOneKeyBeautifyImage8Activity) { OpenCutoutFunction(this@ShowOneKeyBeautifyImage8Activity).invoke(0) }
        }

        binding.tvMore.setOnClickListener {
            // While "0205" is valid, the tap only shows a one-button info dialog and returns.
            if (ResponseUtils.isAuthCodeValid(App, "0205")) {
                val alertParams = AlertParams()
                alertParams.title?.str = "已经是最高级别了"
                alertParams.positiveText = "确定"
                alertParams.positiveListener = DialogInterface.OnClickListener { d, _ -> d?.dismiss() }
                val messageDialog = MessageDialog<DetachableView>()
                messageDialog.params = alertParams
                messageDialog.showDialog(supportFragmentManager)
                return@setOnClickListener
            }
            // The 8K tier ("0205") goes through the feature-use check, then StartBeautifyJobFor0205
            // (ClickDispatcher 19).
            ClickDispatcher(19, this@ShowOneKeyBeautifyImage8Activity).onClick(it)
        }
        binding.tvCrop.setOnClickListener {
        }
        // The hot badge opens more beautify on the selected result (MultiActionClickListener 17).
        binding.ivHot.setOnClickListener(MultiActionClickListener(17, this))
        binding.tvCutout.setOnClickListener {
            // The crop route receives the static sourceBitmap as "path". OpenPreviewClickListener
            // sets that field to the last tapped result, so before any tap here it holds whatever
            // was set earlier. actionAfterFilter is passed as the interceptor callback, and finish
            // runs right after navigation is requested.
            RouterUtils.Crop(pair = arrayOf("type" to "one_key_beau", "path" to PreviewOneKeyBeautifyImageV2Activity.sourceBitmap)).navigation(targetInterceptorProcessor = {
                actionAfterFilter()
            })
            finish()
        }


        // Throws if the manager or its results are null, so the manager must be filled before this
        // page starts.
        filterItems = App.oneKeyBeautifyFilterManage2?.results!!
        thumbnailAdapter.submitList(filterItems)
        binding.rcList.layoutManager = LinearLayoutManager(this@ShowOneKeyBeautifyImage8Activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcList.adapter = thumbnailAdapter
        binding.rcBigImg.layoutManager = LinearLayoutManager(this@ShowOneKeyBeautifyImage8Activity, LinearLayoutManager.HORIZONTAL, false)
        // Both adapters get the same list, so a position names the same result in both.
        bigImageAdapter.submitList(filterItems)
        binding.rcBigImg.adapter = bigImageAdapter

        // The snap helper makes the big list move one page at a time, and SnapScrollListener reads
        // the page it settles on.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rcBigImg)
        binding.rcBigImg.addOnScrollListener(SnapScrollListener(snapHelper, this))
    }


    val pendingTasks = arrayListOf<ImageSource2>()
    val thumbnailAdapter: ThumbnailAdapter = ThumbnailAdapter().apply {
        setOnItemClickListener(ThumbnailClickListener(this, this@ShowOneKeyBeautifyImage8Activity))
    }

    /**
     * The click listener receives this adapter itself, so previews read the big list's own items.
     */
    val bigImageAdapter: BigImageAdapter2 = BigImageAdapter2().apply {
        setOnItemClickListener(OpenPreviewClickListener(this, this@ShowOneKeyBeautifyImage8Activity))
    }

    /**
     * The toolbar save once its use is granted: reports the save like saveImage does and saves the
     * first result (index 0) with the granted status.
     */
    class SaveCallback(private val activity: ShowOneKeyBeautifyImage8Activity) : (Int) -> Unit {
        /**
         * Repeats saveImage's scene mapping and event reporting, so a change to either must be
         * made in both.
         */
        override fun invoke(permissionStatus: Int) {
            val eventsParam = StringBuilder()
            activity.intent.getSerializableExtra("type")?.let {
                eventsParam.append(if ((it as FilterScene) != FilterScene.LightBox) "白底_" else "场景_")
            }
            if (ResponseUtils.isAuthCodeValid(App, "0213")) {
                ClickReportAgent.reportEvent("image_save_" + App.authCode + "", ClickReportAgent.lastCode)
            } else {
                val eventTarget = activity.intent.getStringExtra("eventTarget") ?: ""
                App.mUsePermissions.setEventTarget("m:image_save_$eventTarget")
                ClickReportAgent.reportEvent("image_save_" + App.authCode + "", "m:image_save_$eventTarget", eventsParam.toString())
            }
            CoroutineScope(Dispatchers.IO).launch {
                SaveImageCheckJob(activity, permissionStatus, 0).invoke()
            }
        }
    }

    class BigImageAdapter2 :
        BaseQuickAdapter<OneKeyBeautifyFilterResult, QuickViewHolder>() {
        /**
         * When true, binding shows the result bitmap instead of destBitmap. Either way a copy is shown,
         * using the config and mutability of destBitmap.
         */
        var mutableCopy: Boolean = false
        /**
         * Every bind shows a fresh copy rather than the stored bitmaps, so scrolling back
         * allocates again. A null destBitmap config falls back to ARGB_8888.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, i: Int, item: OneKeyBeautifyFilterResult?) {
            val imageView = holder.getView<ImageView>(R.id.iv_pic)
            item?.let {
                // mutableCopy is read only at bind time, so changing it takes effect after a
                // rebind.
                imageView.setImageBitmap(if (mutableCopy) {
                    it.bitmap.copy(it.destBitmap.config ?: Bitmap.Config.ARGB_8888, it.destBitmap.isMutable)
                } else {
                    it.destBitmap.copy(it.destBitmap.config ?: Bitmap.Config.ARGB_8888, it.destBitmap.isMutable)
                })
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, type: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_show_one_key_beautify_image8_big, parent)
        }

    }


    /**
     * 切换图片
     */
    class ThumbnailAdapter :
        BaseQuickAdapter<OneKeyBeautifyFilterResult, QuickViewHolder>() {
        /**
         * Index drawn with the border, starting at 0. SnapScrollListener and
         * ThumbnailClickListener set it and then rebind the whole strip.
         */
        var selectedPosition: Int = 0
        override fun onBindViewHolder(holder: QuickViewHolder, i: Int, item: OneKeyBeautifyFilterResult?) {
            val imageView = holder.getView<ImageView>(R.id.iv_pic)

            item?.let {
                imageView.setImageBitmap(it.destBitmap.copy(it.destBitmap.config ?: Bitmap.Config.ARGB_8888, it.destBitmap.isMutable))
            }
            // The selected item gets a transparent fill with an x2 stroke and x10 corners. Other
            // items get null so that a recycled holder drops an old border.
            imageView.foreground = if (selectedPosition == i) {
                GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setStroke(
                        ResourceUtils.getAppDimension(R.dimen.x2).toInt(), ResourceUtils.getAppColor(
                            R.color.num_color_selected_text2
                        )
                    )
                    cornerRadius = ResourceUtils.getAppDimension(R.dimen.x10)
                }
            } else {
                null
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, type: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_show_one_key_beautify_image8, parent)
        }

    }

}
