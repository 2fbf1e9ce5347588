/*
 * Shows the full-size images passed in through the intent as a ViewPager2 whose pages each hold a
 * three-column grid of at most nine images, and saves the chosen one. Selection lives in the
 * isCheck flags of the shared images list, mirrored by selectedImage; the pager's grids share
 * those same objects. Saving requires storage permission, finds the checked index, builds a label
 * from the scene type and the matching preview filter, then either runs the feature-use request
 * followed by a background save, or opens a save dialog once a photo has already been saved. Back
 * press asks for confirmation, and onResume puts back the auth code captured on the first resume.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.ThemeCardAdapter
import app.permission.PermissionUtils
import ui.base.BaseViewBindingActivity
import app.beautify.BeautifyFormula
import app.clicks.ClickDispatcher
import com.easy.core.R as CoreR
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivityShowOneKeyBeautifyImageBinding
import app.credential.DialogDismissListener
import config.AppConfig
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import app.featureusage.FeatureUseManager
import scene.FilterScene
import app.imageload.ViewHelpersKt.loadBitmapSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listeners.ItemClickHandler
import app.ui.listeners.MultiActionClickListener
import model.ImageSource2
import app.beautify3.ImageHeightUpdater
import app.beautify3.LoadImageAction
import app.authority.ClickReportAgent
import app.dialog.PhotoSaveDialog
import app.screen.ResourceUtils
import media.AppState
import json.JsonUtil

class ShowOneKeyBeautifyImageActivity : BaseViewBindingActivity<ActivityShowOneKeyBeautifyImageBinding>() {
    companion object {
        const val NO_POSITION = 0
    }

    //传进来的参数,选择的图片
    var selectedImage: ImageSource2? = null

    /**
     * Replaced in init with the intent's imageUrl list; each entry becomes one ImageSource2 in
     * images.
     */
    var imageUrls = arrayListOf<String>()//大图
    /**
     * Usage record passed to requestUse on the first save; its event target is reset and may be
     * rewritten inside the save callback.
     */
    private val imsp = UsePermissions().apply { setModule("OneKeyBeautifyImage") }
    private val imageStatusTracker = FeatureUseManager()

    //数据集
    private val images = arrayListOf<ImageSource2>()
    /**
     * Stays null until init builds it, so selectPosition before init refreshes nothing.
     */
    private var pageAdapter: PageAdapter? = null

    /** Height of the tallest pager page measured so far (ImageHeightUpdater). */
    var maxPageHeight = 0
    /**
     * Parsed from the filterlist JSON extra; its previewFilters are looked up by the selected
     * image's index when building the save label.
     */
    private var filterList: BeautifyFormula? = null

    override fun onBackPressed() {
        val p = AlertParams()
        val titleSize = ResourceUtils.getAppDimension(CoreR.dimen.x36)
        p.title?.str = "确定要放弃当前精修图吗？"
        p.title?.fontSize = titleSize
        p.message.str = ""
        val messageDialog = MessageDialog<DetachableView>()
        p.positiveText = "确定"
        // Only the positive button leaves the screen; super.onBackPressed here is the activity's
        // own default back handling.
        p.positiveListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog?.dismiss()
            super.onBackPressed()
        }
        p.negativeListener = DialogDismissListener(3)
        p.negativeText = "取消"
        messageDialog.params = p
        messageDialog.showDialog(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // stageSelector reads App.authCode lazily, so its first access here at the first resume
        // fixes the value; later resumes put that value back if it changed meanwhile.
        if (App.authCode != stageSelector) {
            App.setAuthCode(stageSelector)
        }
    }

    /**
     * Turns a failed load into a 1x1 ARGB_8888 bitmap, so callers always receive a non-null
     * bitmap.
     */
    private fun handleBitmapLoad(bitmap: Bitmap?): Bitmap {
        return bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    suspend fun loadFirstBitmap(): Bitmap {
        // With nothing selected, the same 1x1 placeholder is returned without loading anything.
        val img = selectedImage ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val b = loadBitmapSync(this, img.path, null, null)
        return handleBitmapLoad(b)
    }

    private val stageSelector: String by lazy {
        App.authCode
    }

    override fun init() {
        // Cleared so the first save in this screen takes the feature-use path in saveImage rather
        // than the save dialog.
        AppConfig.photoSaved = false
        // Another part of the app setting AppState.isChecked to true closes this screen.
        AppState.isChecked.observe(this) {
            if (it == true) finish()
        }
        intent.getStringExtra("filterlist")?.apply {
            filterList = JsonUtil.fromJson(BeautifyFormula::class.java, this)
        }

        // Every scene except LightBox gets the color_f7 background; without a type extra the
        // layout's own background stays.
        intent.getSerializableExtra("type")?.apply {        //换背景
            if (this as FilterScene != FilterScene.LightBox) {
                binding.llEffectImage.setBackgroundColor(ResourceUtils.getAppColor(R.color.color_f7))
            }
        }
        // Requires the imageUrl extra; the cast to a non-null ArrayList does not accept a missing
        // list.
        imageUrls = intent.getStringArrayListExtra("imageUrl") as ArrayList<String>    //大图
        // Each path becomes an unchecked ImageSource2 whose num is its index in the list.
        imageUrls.forEachIndexed { i, ossImageUrl ->
            val image = ImageSource2()
            image.path = ossImageUrl
            image.isCheck = false
            image.num = i
            images.add(image)
        }
        // The first image starts selected, and only the last one carries total; with 5 URLs,
        // images[4].total is 5.
        if (images.size > 0) {
            images[0].isCheck = true
            selectedImage = images[0]
            images[images.size - 1].total = images.size
        }

        pageAdapter = PageAdapter(images)
        binding.rcEffectImageViewPage.adapter = pageAdapter
        // Nine or fewer images fit on one page, so the indicator is hidden; with 10 images there
        // are 2 pages and the indicator follows page changes.
        if (images.size <= 9) {
            binding.ciView.visibility = View.GONE
        } else {
            binding.ciView.visibility = View.VISIBLE
            binding.ciView.setSelectColor(ContextCompat.getColor(requireActivity(), R.color.color_0Fa4_25059C))
            binding.ciView.setDefColor(ContextCompat.getColor(requireActivity(), R.color.color_000000_ffffff))
            binding.ciView.setDefRadius(ResourceUtils.getDimension(requireActivity(), R.dimen.dp_6).toInt())
            binding.ciView.setDefPointPadding(ResourceUtils.getDimension(requireActivity(), R.dimen.dp_3).toInt())
            binding.ciView.setModel(1)
            binding.ciView.initPaint()
            binding.ciView.invalidate()
            binding.rcEffectImageViewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.ciView.setCurrentItem(position)
                }
            })
        }

        binding.tvEffectSave.setOnClickListener(MultiActionClickListener(18, this))
        binding.tvEffectManual.setOnClickListener(ClickDispatcher(20, this))
    }

    fun saveImage() {
        // The permission helper receives saveImage as a callback so saving restarts once access is
        // granted; until then this call stops here.
        if (!PermissionUtils.ensureStoragePermission(this) {
                saveImage()
            }) {
            return
        }

        // Ends with the index of the last checked image, or 0 when none is checked.
        var postion = 0
        var selecImageIndex = 0
        images.forEach {
            if (it.isCheck) {
                selecImageIndex = postion
            }
            postion++
        }

        // The label starts with 白底_ for non-LightBox scenes, 场景_ for LightBox, and stays empty
        // when there is no type extra.
        val pt = StringBuilder()
        intent.getSerializableExtra("type")?.apply {    //换背景
            if (this as FilterScene != FilterScene.LightBox) {
                pt.append("白底_")
            } else {
                pt.append("场景_")
            }
        }

        // The last image counts as the original; for other indices the scheme title and the
        // preview filter at that index are added, but only if enough filters exist. With 4 images
        // and 3 filters, index 3 gives _原图 and index 1 gives schemeTitle_ plus
        // previewFilters[1].titleName.
        if (selecImageIndex == images.size - 1) {
            pt.append("_原图")
        } else {
            filterList?.apply {
                if ((previewFilters?.size ?: 0) > selecImageIndex) {
                    pt.append("${this.schemeTitle}" + "_")
                    pt.append("${this.previewFilters!![selecImageIndex].titleName}")
                }
            }
        }
        if (!AppConfig.photoSaved) {
            UsePermissions.addPermissionDefaultRate(imsp, App.authCode)
            imsp.setEventTarget("")
            // After the request succeeds, the callback reports the save event, using the
            // eventTarget extra and the label when the code check fails, then calls checkAndSave
            // on an IO coroutine with the callback's value.
            imageStatusTracker.requestUse(imsp, supportFragmentManager, callback = {
                if (App.isAuthCodeValid("0213")) {
                    ClickReportAgent.reportEvent("image_save_${App.authCode}", ClickReportAgent.lastCode)
                } else {
                    val eventTarget: String = intent.getStringExtra("eventTarget") ?: ""
                    imsp.apply { setEventTarget("m:image_save_$eventTarget") }
                    ClickReportAgent.reportEvent("image_save_${App.authCode}", "m:image_save_$eventTarget", "$pt")
                }

                CoroutineScope(Dispatchers.IO).launch { this@ShowOneKeyBeautifyImageActivity.checkAndSave(it) }
            })
        } else {
            // Once photoSaved is set, later saves open PhotoSaveDialog instead.
            PhotoSaveDialog(true, 1, LoadImageAction(this)).show(supportFragmentManager, "PhotoSaveDialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 sends back a position; OK selects it and saves, cancel only selects it. A
        // null intent does nothing, and a missing extra means position 0.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val position = data?.getIntExtra("position", 0)
            position?.let { pa ->
                selectPosition(pa)
                saveImage()
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1) {
            val position = data?.getIntExtra("position", 0)
            position?.let { pa ->
                selectPosition(pa)
            }
        }
    }

    /**
     * Clears every flag before marking one, so exactly one image is checked; i must be a valid
     * index into images.
     */
    fun selectPosition(i: Int) {
        images.forEach {
            it.isCheck = false
        }
        images[i].isCheck = true
        // Rebinds every page so the grids show the new check state.
        pageAdapter?.notifyDataSetChanged()
        selectedImage = images[i]
    }

    /**
     * Splits the images into pages of pageSize items, each bound to its own ThemeCardAdapter grid.
     */
    inner class PageAdapter(private val items: List<ImageSource2>) :
        RecyclerView.Adapter<PageAdapter.PageViewHolder>() {
        private val spanCount = 3
        private val pageSize = 9
        private val itemTotal = items.size
        /**
         * Set in getItemCount, which runs before binding; onBindViewHolder relies on it to spot
         * the last page.
         */
        private var pageCount = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_viewpage_image, parent, false)
            return PageViewHolder(view)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            // Every page at most 9 elements
            val start = position * pageSize
            // With 20 items there are 3 pages: page 0 covers 0..8, page 1 covers 9..17 and the
            // last page 18..19. end is inclusive, hence end + 1 for subList.
            val end = if (position == pageCount - 1) itemTotal - 1 else (position + 1) * pageSize - 1
            val adapter = ThemeCardAdapter()
            // subList is a view over items, so the grid works on the same ImageSource2 objects
            // that selectPosition changes.
            val itemLists = items.subList(start, end + 1)

            adapter.setNewInstance(itemLists as MutableList<ImageSource2>)
            holder.recyclerView.adapter = adapter
            // The click handler receives only this page's slice.
            adapter.setOnItemClickListener(ItemClickHandler(kotlin.jvm.internal.Ref.ObjectRef<List<ImageSource2>>().apply { element = itemLists }, 3, this@ShowOneKeyBeautifyImageActivity))
            holder.recyclerView.layoutManager = GridLayoutManager(holder.recyclerView.context, spanCount)
            binding.ciView.visibility = View.VISIBLE
            binding.ciView.setCurrentItem(position)

            holder.recyclerView.viewTreeObserver?.addOnDrawListener(ImageHeightUpdater(this@ShowOneKeyBeautifyImageActivity, holder))
        }

        override fun getItemCount(): Int {
            // Ceiling division: 9 items give 1 page, 10 give 2, and 0 give 0. Each call also
            // passes the count to the indicator.
            pageCount = if (itemTotal % pageSize != 0) {
                itemTotal / pageSize + 1
            } else {
                itemTotal / pageSize
            }
            binding.ciView.setPageColumn(pageCount)
            return pageCount
        }

        inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The page layout must contain page_recycler_view.
             */
            val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.page_recycler_view)!!
        }
    }

}
