/*
 * Runs a screen for editing a beautify formula: a list of preview-filter layers, a background
 * setting, exposure, an authority, and extra filters. On start it restores a formula saved under
 * "Program", loads the full lens list into filterList, and wires every button to listener classes
 * that call back into this activity. pasteFormula reads a formula from the clipboard and remaps
 * its filter ids. It needs lens lists fetched in this order: loadIosSceneList, then
 * loadOutDoorList, then loadLightBoxList. A picked image goes through processImage, which runs
 * background removal and beautify in parallel into originalMat and beautifiedMat. applyFormula
 * composes a preview only when both are set. The loading dialog is shown before the work and
 * dismissed from whichever callback ends it.
 */
package com.milaren.asp.filtertools

import app.filter.ui.FilterModeListener
import app.filter.ui.FilterSaveClickListener
import app.filter.ui.FilterToolsClickListener
import app.filter.ui.FilterToolsClickListener2
import album3.ImageItem
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewBindingActivity
import app.beautify.BeautifyFormula
import app.beautify.BgConfig
import app.beautify.Filter
import app.beautify.PreviewFilters
import app.ui.click.ClickDispatcher2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.MaterialAuthority
import com.milaren.asp.bean.MaterialBean
import com.milaren.asp.databinding.ActivityFilterIndexBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.FilterList
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.utils.qiniu.PhotoBeautyTask
import com.milaren.asp.utils.qiniu.RemoveBgManagerV2
import app.featureusage.getOnekeyPatConfig
import app.featureusage.ColorUtil
import app.featureusage.MaterialProvider
import app.beautify2.BeautifyHelper
import imageconvert.ImageConverter
import app.dialog.OnClickDispatcher
import app.click.ClickDispatcher
import app.click.DispatchingListener
import dialog.ClickHandler
import app.image.ImageLoader
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.photo.adjust.JewelryFilterType
import media.BitmapLoader
import navigation.ActivityNavigator
import org.opencv.core.Mat
import album2.AlbumFoldersCallback
import prefs.PreferenceStore
import app.geo.Enums
import scene.FilterScene
import app.ai.task.ClearStateAction
import app.ai.task.TokenValidator
import app.ai.task.UploadCompressedImageAction
import app.screen.ResourceUtils
import app.screen.ToastUtil

/**
 * 滤镜配置工具主界面
 * 负责配方加载、滤镜编辑、图片抠图+美颜计算并调用BeautifyHelper合成最终预览图。
 */
class FilterToolsIndexActivity : BaseViewBindingActivity<ActivityFilterIndexBinding>() {
    /**
     * Mask produced by background removal in processImage. A clone of it is passed to
     * BeautifyHelper as the mask. ImagePickCallback resets it to null, so the next image is cut
     * out again.
     */
    var originalMat: Mat? = null // 抠图结果
    /**
     * Mat converted from the beautify result bitmap. While it is null, processImage requests
     * beautify again; once set, processImage reuses it.
     */
    var beautifiedMat: Mat? = null // 美颜后的图片
    @JvmField
    var beautifyConfig: MaterialBean? = null
    /**
     * Replaced by the unfiltered findLensList response in init and handed to BeautifyHelper when
     * composing.
     */
    var filterList = ArrayList<FilterList>() // 滤镜列表
    /**
     * These lens lists stay null until their load callbacks run. The load chain checks for null to
     * decide which list to fetch next.
     */
    var outDoorList: ArrayList<FilterList>? = null // 室外
    var lightBoxList: ArrayList<FilterList>? = null // 灯箱
    var sceneList: ArrayList<FilterList>? = null // 场景
    var iosSceneList: ArrayList<FilterList>? = null // ios场景
    /**
     * Empty means no image has been picked. ImagePickCallback sets it to the first picked image's
     * path.
     */
    var imagePath = "" // 图片
    var scene = FilterScene.OutDoor

    // 当前编辑的配方
    @JvmField
    var formula = BeautifyFormula("", "", null, null, 0, 0, 0, null, null, null, "", "", "", 0)
    /**
     * Replaced only when a shown formula carries a non-null bgConfig. applyFormula copies it into
     * the formula it builds.
     */
    var backgroundConfig = BgConfig(0, 0, ColorUtil.formatHexColor(R.color.white), true, false)

    /**
     * Holds the formula's preview-filter rows. showFormula replaces the whole list, and the pick
     * callbacks replace or append single rows. Child-view clicks go to a DispatchingListener built
     * with the adapter, the int 4 and this activity.
     */
    val filterAdapter: FilterItemAdapter =
        FilterItemAdapter().also { it.setOnItemChildClickListener(
            DispatchingListener(
            it,
            4,
            this,
            ))
        }
    /**
     * Holds extra Filter rows. AdvanceFormulaCallback appends to it and ConfigItemPickCallback
     * replaces rows.
     */
    val advanceAdapter: AddFilterConfigurationActivity.FilterAdapter =
        AddFilterConfigurationActivity.FilterAdapter().also { it.setOnItemChildClickListener(
            ClickDispatcher(
            it,
            2,
            this,
            ))
        }
    /**
     * One task instance is reused for every beautify run. processImage resets its state fields
     * before each run.
     */
    val beautifier: PhotoBeautyTask = PhotoBeautyTask()
    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * 根据镜头编码查找滤镜id
         */
        @JvmStatic
        fun findFilterName(code: String, list: ArrayList<FilterList>?): String {
            list?.forEach { filterList ->
                filterList.children.forEach { child ->
                    child.photoLensDtos.forEach {
                        if (it.lensCode == code) {
                            // forEach is inline, so this return leaves findFilterName at once
                            // rather than just the lambda.
                            return it.id
                        }
                    }
                }
            }
            // Callers write this "" straight into filterId when nothing matched.
            return ""
        }

        /**
         * 根据滤镜id查找镜头编码
         */
        @JvmStatic
        fun findFilterKey(
            filter: Filter,
            list: ArrayList<FilterList>?,
        ): String {
            list?.forEach { filterList ->
                filterList.children.forEach { child ->
                    child.photoLensDtos.forEach {
                        if (it.id == filter.filterId) {
                            return it.lensCode
                        }
                    }
                }
            }
            return ""
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume. With an empty token the login screen opens on top of
        // this one each time the activity comes back.
        if (App.accessToken.isEmpty()) {
            ActivityNavigator.startActivity(this@FilterToolsIndexActivity, LoginActivity::class.java, null)
        }
    }


    /**
     * 合成预览图片
     */
    fun applyFormula(finalBitmap: Bitmap, previewFilters: ArrayList<PreviewFilters>) {
        // Local formula that shadows the field. It carries only previewFilters and the current
        // backgroundConfig; every other field is empty, zero or null.
        val formula = BeautifyFormula("", "", previewFilters, null, 0, 0, 0, null, backgroundConfig, null, "", "", "", 0)
        // Both mats are required. If either is still null, nothing is composed and this method
        // does not dismiss the loading dialog.
        if (beautifiedMat != null && originalMat != null) {
            lifecycleScope
                .launch(Dispatchers.IO) {

                    BeautifyHelper().apply {
                        this.sourceBitmap = finalBitmap
                        // Clones give the background job its own Mats. The fields can then be
                        // reset to null by a new image pick while the job runs.
                        this.mat = beautifiedMat!!.clone()
                        this.mask = this@FilterToolsIndexActivity.originalMat!!.clone()
                        this.formula = formula
                        this.filterList = this@FilterToolsIndexActivity.filterList
                        // Both outcomes end by dismissing the dialog. The composed images passed
                        // to onSuccess are not kept.
                        this.callback = object : BeautifyHelper.FilterImageCallback {
                            override fun onSuccess(imageList: ArrayList<Bitmap>) {
                                ToastUtil.show("compoundBeautify")
                                loadingDialog.dismiss()
                            }

                            override fun onFailure(message: String?) {
                                ToastUtil.show("合成失败")
                                loadingDialog.dismiss()
                            }
                        }
                    }.start()
                }
        }
    }


    /**
     * Replaces the current formula with one parsed from the clipboard. It keeps the authority
     * already chosen on screen and remaps lightbox and scene filter ids through lensCode. The
     * dialog is dismissed on every path, including an empty clipboard or JSON that does not parse.
     */
    fun pasteFormula() {
        val code = this.formula.authorityCode
        val name = this.formula.authorityName

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val clip = clipboard.primaryClip
            // Only the first clip item is read.
            val item = if (clip != null) clip.getItemAt(0) else null
            if (item != null) {
                // The safe cast yields null when the coerced text is not a plain String.
                val text = item.coerceToText(requireActivity()) as? String
                val formula =
                    JsonUtil.fromJson(
                        BeautifyFormula::class.java,
                        text,
                    ) as BeautifyFormula?
                if (formula != null) {
                    // The pasted JSON's authority is overwritten with the one captured from the
                    // current formula before the swap.
                    formula.authorityCode = code
                    formula.authorityName = name

                    formula.previewFilters?.forEach {
                        it.fgFilters?.let { fgFilters ->
                            fgFilters.forEach {
                                // Only items with filterType 0 are remapped; others keep their
                                // ids. For a filterScene 0 item with id "A": findFilterKey looks
                                // up "A" in iosSceneList to get a lensCode "L", then
                                // findFilterName returns the lightBoxList id whose lens has code
                                // "L". A miss at either step leaves filterId as "".
                                if (it.filterType == 0) {//滤镜
                                    if (it.filterScene == 0) {//灯箱
                                        val filterKey = findFilterKey(it, this.iosSceneList)
                                        // This shadowing code holds the id before remapping and is
                                        // used only in the log line.
                                        val code = it.filterId
                                        it.filterId = findFilterName(filterKey, this.lightBoxList)
                                        Logger2.debug { "灯箱 ---     $filterKey      $code           ${it.filterId} " }
                                    } else {//场景
                                        // Any filterScene other than 0 takes this branch: it looks
                                        // up the key in sceneList and the new id in outDoorList.
                                        val filterKey = findFilterKey(it, this.sceneList)
                                        val code = it.filterId
                                        it.filterId = findFilterName(filterKey, this.outDoorList)
                                        Logger2.debug { "场景 ---     $filterKey      $code           ${it.filterId} " }
                                    }
                                }
                            }
                        }
                    }
                    // Shown once, after every item has been remapped.
                    showFormula(formula)
                }
            }
        }
        // Also ends the loading dialog shown by loadLightBoxList, since this method runs from the
        // load chain.
        loadingDialog.dismiss()
    }


    /**
     * Makes formula the current one and fills the name, version, mode radio buttons and layer list
     * from it.
     */
    fun showFormula(formula: BeautifyFormula) {
        this.formula = formula
        binding.edtName.setText(this.formula.schemeTitle)
        // A formula without bgConfig keeps the previous backgroundConfig.
        formula.bgConfig?.let {
            this.backgroundConfig = it
        }
        // A missing bgConfig counts as false, so rbBackground is checked. Only useOrigImage ==
        // true checks rbScenes.
        val useOrigImage = formula.bgConfig?.useOrigImage == true
        (if (useOrigImage) binding.rbScenes else binding.rbBackground).isChecked = true
        binding.edtVersion.setText(formula.versionCode)
        filterAdapter.setList(formula.previewFilters)
    }

    /**
     * 获取灯箱滤镜
     */
    fun loadLightBoxList() {
        // Shown here and dismissed either by pasteFormula after a successful load or by onError.
        loadingDialog.show()
        val sceneType = FilterScene.LightBox
        val callback =
            object : NetCallback<ArrayList<FilterList>>(this@FilterToolsIndexActivity) {
                override fun onSuccess(response: ArrayList<FilterList>?) {
                    val filterLists =
                        (response) as ArrayList<FilterList>
                    this@FilterToolsIndexActivity.lightBoxList = filterLists
                    // The fetched list is also stored as JSON under "lightBoxList".
                    PreferenceStore.put(
                        this@FilterToolsIndexActivity.requireActivity(),
                        "lightBoxList",
                        JsonUtil.toJson(filterLists),
                    )
                    // The lightbox list is the last step of the load chain, so the clipboard is
                    // pasted once it is available.
                    pasteFormula()
                }

                override fun onError(
                    code: String?,
                    message: String?,
                    response: NetResponseBody<*>?,
                ) {
                    ToastUtil.show("加载滤镜失败 , 请检查网络")
                    loadingDialog.dismiss()
                }
            }
        // Requests the android lens list for the LIGHTBOX scene. The params are signed before the
        // call is enqueued.
        val params = Enums.buildParams("android", "osType", "1", "showLut")
        params.put("LIGHTBOX", "scene")
        val signedParams = RequestParams.buildSignedParams(params, false, "android", 1)
        ApiClient.client.findLensList(signedParams).enqueue(callback)
    }

    /**
     * 获取iOS灯箱滤镜
     */
    fun loadIosSceneList() {
        val sceneType = FilterScene.LightBox
        val callback =
            object : NetCallback<ArrayList<FilterList>>(this@FilterToolsIndexActivity) {
                // Stores the iOS list, then fetches the outdoor list if it is missing, otherwise
                // the lightbox list if that is missing. When both are already loaded, nothing
                // further runs, so pasteFormula is not reached from here.
                override fun onSuccess(response: ArrayList<FilterList>?) {
                    val filterLists =
                        (response) as ArrayList<FilterList>
                    this@FilterToolsIndexActivity.iosSceneList = filterLists
                    // 加载滤镜列表
                    if (outDoorList == null) {
                        loadOutDoorList()
                    } else if (lightBoxList == null) {
                        loadLightBoxList()
                    }
                }

                override fun onError(
                    code: String?,
                    message: String?,
                    response: NetResponseBody<*>?,
                ) {
                    ToastUtil.show("加载滤镜失败 , 请检查网络")
                    loadingDialog.dismiss()
                }
            }

        // Same request as the lightbox load, but built and signed with "IOS" instead of "android".
        val params = Enums.buildParams("IOS", "osType", "1", "showLut")
        params.put("LIGHTBOX", "scene")
        val signedParams = RequestParams.buildSignedParams(params, false, "IOS", 1)
        ApiClient.client.findLensList(signedParams).enqueue(callback)
    }

    /**
     * 获取室外滤镜
     */
    fun loadOutDoorList() {
        val scene = FilterScene.LightBox
        val callback =
            object : NetCallback<ArrayList<FilterList>>(this@FilterToolsIndexActivity) {
                // Stores the outdoor list, then continues with the lightbox load, or pastes
                // directly when the lightbox list is already present.
                override fun onSuccess(response: ArrayList<FilterList>?) {
                    val filterLists =
                        (response) as ArrayList<FilterList>
                    this@FilterToolsIndexActivity.outDoorList = filterLists
                    // The field has just been assigned, so this stores the same list that came
                    // back.
                    PreferenceStore.put(
                        this@FilterToolsIndexActivity.requireActivity(),
                        "outDoorList",
                        JsonUtil.toJson(outDoorList),
                    )
                    // 加载滤镜列表
                    if (lightBoxList == null) {
                        loadLightBoxList()
                    } else {
                        pasteFormula()
                    }
                }

                override fun onError(
                    code: String?,
                    message: String?,
                    response: NetResponseBody<*>?,
                ) {
                    ToastUtil.show("加载滤镜失败 , 请检查网络")
                    loadingDialog.dismiss()
                }
            }
        val params = Enums.buildParams("android", "osType", "1", "showLut")
        // Requests the android lens list for the OUTDOOR scene.
        params.put("OUTDOOR", "scene")
        val signedParams = RequestParams.buildSignedParams(params, false, "android", 1)
        ApiClient.client.findLensList(signedParams).enqueue(callback)
    }

    override fun init() {
        // 读取本地数据
        val formulaStr = PreferenceStore.get(this, "Program", "")?.toString()
        // A blank or missing saved value leaves the placeholder formula in place. JSON that does
        // not parse also shows nothing.
        if (!formulaStr.isNullOrEmpty()) {
            val formula =
                JsonUtil.fromJson(BeautifyFormula::class.java, formulaStr) as BeautifyFormula?
            formula?.let {
                showFormula(formula)
            }
        }
        // Dismissed by either callback of the lens request below.
        loadingDialog.show()
        ApiClient.client.findLensList(
            RequestParams.buildSignedParams(RequestParams(), false, null, 3),
        ).enqueue(object : NetCallback<ArrayList<FilterList>>(this@FilterToolsIndexActivity) {
            override fun onError(
                code: String?,
                message: String?,
                response: NetResponseBody<*>?,
            ) {
                this@FilterToolsIndexActivity.loadingDialog.dismiss()
            }

            override fun onSuccess(response: ArrayList<FilterList>?) {
                // A null response matches no branch, so the dialog stays open and filterList keeps
                // its old value.
                when (response) {
                    is List<*> -> {
                        this@FilterToolsIndexActivity.loadingDialog.dismiss()
                        this@FilterToolsIndexActivity.filterList = response as ArrayList<FilterList>
                    }
                }
            }
        })
        // The authority spinner's choices: the authorities of every material.
        ApiClient.client.fetchBasicMaterials(RequestParams.buildSignedParams(RequestParams(), false, null, 3)).enqueue(FilterIndexCallback(this))
        // 标记已选品牌
        var materials = MaterialProvider.getVisibleMaterials()
        // Brand code taken from the config map entry for key "0306". When that entry is absent, no
        // material is marked.
        val code = getOnekeyPatConfig().materialCodeMap["0306"] // 获取品牌
        code?.let {
            // Marks at most one item across the whole list. Each material's own code is checked
            // before its children, and the first hit stops the loop.
            for (material in materials) {
                if (material.code == code) {
                    material.isChecked = true
                    break
                }
                val first = material.children?.firstOrNull { child -> child.code == code }
                if (first != null) {
                    first.isChecked = true
                    break
                }
            }
        }
        // Buttons share a few listener classes, each given this activity and an int. The same
        // class with a different int is attached to a different view.
        binding.tvAdd.setOnClickListener(FilterToolsClickListener(this, 0))
        binding.tvSave.setOnClickListener(FilterSaveClickListener(this, 0))
        binding.tvSave2.setOnClickListener(OnClickDispatcher(9, this))
        // 切换模式
        binding.rgType.setOnCheckedChangeListener(FilterModeListener(this))
        // 下拉的选项
        binding.spinner2.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Assumes the spinner's adapter is a StopArrayAdapter. The chosen authority is
                    // copied into the current formula, and pasteFormula later preserves it.
                    val adapter = binding.spinner2.adapter as StopArrayAdapter
                    val item = adapter.getItem(position)
                    formula.authorityName = item.authorityName
                    formula.authorityCode = item.authorityCode
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // 列表适配器
        binding.rcList.layoutManager = LinearLayoutManager(this)
        binding.rcList.adapter = filterAdapter

        binding.ivAePlus.setOnClickListener(ClickHandler(14, this))

        binding.ivAeMinus.setOnClickListener(app.ui.click.ClickDispatcher(10, this))

        // fromUser is ignored, so programmatic progress changes also write exposure into the
        // formula and update the label.
        binding.seekBarAe.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // 曝光值
                formula.setExposure(progress)
                binding.tvAeValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.tvRunAll.setOnClickListener(ClickDispatcher2(13, this))

        binding.tvPhotograph.setOnClickListener(FilterToolsClickListener(this, 1))
        binding.ivImg.setOnClickListener(FilterToolsClickListener2(this, 1))
        binding.tvPaste.setOnClickListener(FilterSaveClickListener(this, 1))

        // On a fresh start imagePath is still "", so nothing is loaded unless the path was set
        // before init ran.
        if (imagePath.isNotEmpty()) {
            ImageLoader.loadImage(imagePath, binding.ivImg)
        }

        binding.tvAddPhotograph.setOnClickListener(FilterToolsClickListener2(this, 0))

        binding.rcAdvanceList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rcAdvanceList.adapter = advanceAdapter
    }


    /**
     * Shows authorityName for each MaterialAuthority, in black. Dropdown rows are a new TextView
     * with 8dp padding on each call, while the closed view inflates item_text and reuses
     * convertView.
     */
    class StopArrayAdapter(
        val activity: Activity,
        @JvmField val items: ArrayList<MaterialAuthority>,
    ) : ArrayAdapter<MaterialAuthority>(
        activity,
        R.layout.item_text,
        items,
    ) {
        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            val view = TextView(activity)
            view.setPadding(
                ResourceUtils.getAppDimension(R.dimen.padding_8_dp).toInt(),
                ResourceUtils
                    .getAppDimension(R.dimen.padding_8_dp)
                    .toInt(),
                ResourceUtils
                    .getAppDimension(R.dimen.padding_8_dp)
                    .toInt(),
                ResourceUtils
                    .getAppDimension(R.dimen.padding_8_dp)
                    .toInt(),
            )
            view.setTextColor(Color.BLACK)
            view.text = getItem(position).authorityName
            return view
        }


        /**
         * Reads the backing list directly, so the non-null MaterialAuthority return type holds for
         * any valid position.
         */
        override fun getItem(position: Int): MaterialAuthority {
            return items[position]
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            var view = convertView
            // A recycled view is reused as is; only a first-time row is inflated, with no parent.
            if (convertView == null) {
                view = activity.layoutInflater.inflate(R.layout.item_text, null)
            }
            val textView = view!!.findViewById<View>(R.id.name) as TextView
            textView.setTextColor(Color.BLACK)
            textView.text = getItem(position).authorityName
            return view
        }
    }


    /**
     * Each row shows its position with titleName, plus beautifyDegree and a label for
     * layerMergeType. For example, position 2, title "A", degree 1 and type 1 show "2,A" and "高清:
     * 1, 不抠图". Any type other than 0 to 2 shows "其他".
     */
    class FilterItemAdapter :
        com.chad.library.adapter.base.BaseQuickAdapter<PreviewFilters, BaseViewHolder>(
            R.layout.item_beautify_formula_primary,
            null,
        ) {
        init {
            // Only these view ids forward clicks to the child-click listener set in filterAdapter.
            addChildClickViewIds(
                R.id.layeredView,
                R.id.tv_rome,
                R.id.tv_run,
            )
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PreviewFilters,
        ) {
            val filter = item
            helper.setText(R.id.tv_title, "" + helper.adapterPosition + "," + filter.titleName)
            helper.setText(
                R.id.tv_sub_title,
                "高清: " +
                        filter.beautifyDegree + ", " +
                        when (filter.layerMergeType) {
                            0 -> "抠图分层"
                            1 -> "不抠图"
                            2 -> "原图"
                            else -> "其他"
                        },
            )
        }
    }


    /**
     * 替换列表中指定位置的配方项
     */
    class PreviewFilterPickCallback(
        val mAdapter: FilterItemAdapter,
        val mPosition: Int,
    ) : (ActivityResult) -> Unit {
        /**
         * A missing or empty "data" extra, or JSON that does not parse, leaves the list unchanged.
         * Removing then adding at mPosition keeps the row in the same place.
         */
        override operator fun invoke(result: ActivityResult) {
            if (result.data != null && result.data!!.extras != null) {
                val filterStr = result.data!!.extras!!.getString("data")
                if (filterStr != null && filterStr.isNotEmpty()) {
                    val previewFilters =
                        JsonUtil.fromJson(PreviewFilters::class.java, filterStr) as PreviewFilters?
                    previewFilters?.let {
                        mAdapter.removeAt(mPosition)
                        mAdapter.addData(mPosition, it)
                    }
                }
            }
        }
    }


    class ConfigItemPickCallback(
        val mAdapter: AddFilterConfigurationActivity.FilterAdapter,
        val mPosition: Int,
    ) : (ActivityResult) -> Unit {
        /**
         * Same replace-in-place rule as PreviewFilterPickCallback, but for Filter rows in the
         * extra-filter adapter.
         */
        override operator fun invoke(result: ActivityResult) {
            if (result.data != null && result.data!!.extras != null) {
                val filterStr = result.data!!.extras!!.getString("data")
                if (filterStr != null && filterStr.isNotEmpty()) {
                    val filter =
                        JsonUtil.fromJson(Filter::class.java, filterStr) as Filter?
                    filter?.let {
                        mAdapter.removeAt(mPosition)
                        mAdapter.addData(mPosition, it)
                    }
                }
            }
        }
    }


    class AdvanceFormulaCallback(val activity: FilterToolsIndexActivity) : (ActivityResult) -> Unit {
        /**
         * Appends a parsed Filter to advanceAdapter. Only a null "data" extra is rejected before
         * parsing.
         */
        override operator fun invoke(result: ActivityResult) {
            if (result.data != null && result.data!!.extras != null) {
                val json = result.data!!.extras!!.getString("data")
                if (json != null) {
                    val filter = JsonUtil.fromJson(Filter::class.java, json) as Filter?
                    filter?.let {
                        activity.advanceAdapter.addData(it)
                    }
                }
            }
        }
    }


    /**
     * 向配方列表追加一项
     */
    class PreviewFilterAddCallback(val activity: FilterToolsIndexActivity) : (ActivityResult) -> Unit {
        /**
         * Appends a parsed layer to the end of filterAdapter. Blank or unparseable data adds
         * nothing.
         */
        override operator fun invoke(result: ActivityResult) {
            if (result.data != null && result.data!!.extras != null) {
                val json = result.data!!.extras!!.getString("data")
                if (json != null && json.isNotEmpty()) {
                    val previewFilters =
                        JsonUtil.fromJson(PreviewFilters::class.java, json) as PreviewFilters?
                    previewFilters?.let {
                        activity.filterAdapter.addData(it)
                    }
                }
            }
        }
    }


    class ImagePickCallback(val activity: FilterToolsIndexActivity) :
        AlbumFoldersCallback {
        /**
         * Only the first selected image is used; an empty selection changes nothing. Both mats are
         * cleared so processImage recomputes them. No preview filters are passed, so no
         * composition follows.
         */
        override fun onResult(imageItems: ArrayList<ImageItem>) {
            if (imageItems.size > 0) {
                val url = imageItems[0].path.toString()
                activity.imagePath = url
                ImageLoader.loadImage(url, activity.binding.ivImg)
                activity.beautifiedMat = null
                activity.originalMat = null
                val bitmap = BitmapLoader.loadBitmapUpright(activity.imagePath)
                // Converted with the same bitmapToMat mode as the beautify result in processImage.
                val mat = ImageConverter.bitmapToMat(2, bitmap)
                activity.processImage(mat, bitmap, null)
            }
        }
    }

    /**
     * 进行抠图和美颜计算
     */
    fun processImage(
        mat: Mat,
        bitmap: Bitmap,
        previewFilters: ArrayList<PreviewFilters>?,
    ) {
        // 进行抠图
        if (originalMat == null) {
            // Background removal starts only while originalMat is null. Its result arrives
            // asynchronously and may land before or after beautify finishes. Both callbacks
            // dismiss the dialog.
            RemoveBgManagerV2().apply {
                // The manager's own tip and loading UI are turned off; this activity's callbacks
                // handle the dialog instead.
                showTip = false
                showLoading = false

                resultCallback = { resultMat ->
                    originalMat = resultMat
                    loadingDialog.dismiss()
                }

                errorCallback = { message ->
                    ToastUtil.show("抠图失败")
                    loadingDialog.dismiss()
                }
            }.removeBackground(mat, JewelryFilterType.jewelry)
        }

        // When beautifiedMat already exists, the input bitmap is composed right away if
        // previewFilters are given, otherwise the dialog is just closed.
        if (beautifiedMat == null) {
            // 高清美化
            val callback =
                object : PhotoBeautyTask.PhotoBeautyCallback {
                    override fun onSuccess(resultBitmap: Bitmap) {
                        val resultMat = ImageConverter.bitmapToMat(2, resultBitmap)
                        this@FilterToolsIndexActivity.beautifiedMat = resultMat


                        // Composes from the beautified bitmap, and only when the caller supplied
                        // preview filters. ImagePickCallback passes none.
                        if (previewFilters != null) {
                            applyFormula(resultBitmap, previewFilters)
                        } else {
                            loadingDialog.dismiss()
                        }

                    }

                    override fun onFailure(error: String?) {
                        ToastUtil.show("高清美化失败")
                        loadingDialog.dismiss()
                    }

                    // Errors and failures share one path, so both show the same toast and close
                    // the dialog.
                    override fun onError(error: String?) {
                        onFailure(error)
                    }
                }


            // statusCancelled and retryCount are reset because the same task object serves every
            // run.
            beautifier.apply {
                this.mat = mat
                this.callback = callback
                this.lifecycleOwner = this@FilterToolsIndexActivity
                this.statusCancelled = false
                this.retryCount = 0
            }
            // The beautify is launched through TokenValidator.check, given an upload action and a
            // ClearStateAction that both wrap beautifier. The outcome reaches the callback set
            // above.
            TokenValidator.check(
                UploadCompressedImageAction(beautifier, 0),
                ClearStateAction(beautifier),
            )
        } else if (previewFilters != null) {
            // Here the unbeautified input bitmap is passed as the composition source, together
            // with the stored beautifiedMat.
            applyFormula(bitmap, previewFilters)
        } else {
            loadingDialog.dismiss()
        }

    }
}
