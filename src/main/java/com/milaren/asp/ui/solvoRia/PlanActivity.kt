package com.milaren.asp.ui.solvoRia

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.screen.ResourceUtils
import app.solvoria.ColorPickerClickListener
import app.solvoria.ModelPopupClickListener
import app.solvoria.OpenPhotoPickerAction
import app.solvoria.PlanBackClickListener
import app.agent.handlers.EventRouter
import app.core.PictureColorRepository
import app.solvoria.PlanClickListener
import app.solvoria.PlanColorListHandler
import app.solvoria.PlanClickListener2
import app.solvoria.PlanDialogClickListener
import app.solvoria.PlanRefinementCheckListener
import app.solvoria.PlanResponseCallback
import app.solvoria.PlanSceneClickListener
import app.solvoria.PlanSpanSizeLookup
import app.solvoria.PlanTextWatcher
import app.solvoria.PlanWhiteBgCheckListener
import app.solvoria.SettingToggleListener
import app.solvoria.TransparentClickListener
import app.ui.adapter.ColorSwatchAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.PlanCache
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivityPlanBinding
import com.milaren.asp.databinding.ItemPlanRefinementModelBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import logging.Logger2
import navigation.ActivityNavigator
import ui.base.BaseViewBindingActivity

/**
 * Plan screen of the AI fine-shooting chat: edits the plan AIChatActivity runs (refinement, white
 * background, scene) in [planCache]; the plan is saved when the user confirms leaving.
 */
class PlanActivity : BaseViewBindingActivity<ActivityPlanBinding>() {

    /** The three panels of the plan, in the order of the option rows. */
    enum class PanelType { REFINEMENT, WHITE_BG, SCENE }

    /** The three switchable options of the plan. */
    enum class Option { REFINEMENT, WHITE_BG, SCENE }

    /** One refinement model: [code] is stored as the plan's model code, [modelName] is shown. */
    class PlanItem(
        @JvmField val code: String?,
        @JvmField val title: String?,
        @JvmField val modelName: String?,
        @JvmField val desc: String?,
        @JvmField val descJson: String?,
        @JvmField val template: String?
    )

    /** Rows of plan items; a click hands the item to [onItemClick]. */
    open class PlanAdapter : RecyclerView.Adapter<PlanAdapter.Holder>() {
        class Holder(val binding: ItemPlanRefinementModelBinding) : RecyclerView.ViewHolder(binding.root)

        @JvmField var items: List<PlanItem> = emptyList()
        @JvmField var selectedCode: String? = null
        @JvmField var onItemClick: ((PlanItem) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemPlanRefinementModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.tvModelName.text = item.modelName
            holder.binding.tvModelDesc.text = item.desc
            holder.binding.ivSelect.visibility = if (item.code == selectedCode) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener(app.ui.events2.BranchClickListener(this, 2, item))
        }
    }

    /** The refinement model list of the model popup; choosing a model runs [onItemSelected]. */
    class ModelAdapter : PlanAdapter() {
        @JvmField var onItemSelected: ((PlanItem) -> Unit)? = null

        override fun onBindViewHolder(holder: Holder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = items[position]
            holder.itemView.setOnClickListener {
                selectedCode = item.code
                notifyDataSetChanged()
                onItemSelected?.invoke(item)
            }
        }
    }

    /** Subject tabs of the scene panel; tab 1 is the custom (own picture) entry. */
    class TabAdapter : BaseQuickAdapter<Subjects, BaseViewHolder>(R.layout.item_plan_tab) {
        @JvmField var selectedPos = -1

        override fun convert(holder: BaseViewHolder, item: Subjects) {
            val position = holder.layoutPosition
            holder.setText(R.id.am, item.name)
            holder.setTextColor(
                R.id.am,
                ResourceUtils.getAppColor(if (position == selectedPos) R.color.app_text_primary else R.color.app_text_secondary)
            )
            holder.setGone(R.id.aoj, position >= itemCount - 1)
            holder.setGone(R.id.ak1, position != 1)
        }
    }

    /** Scene templates of the selected subject tab; the star adds or removes a favourite (EventRouter 3). */
    class ItemAdapter : BaseQuickAdapter<SubjectsItem, BaseViewHolder>(R.layout.item_scene) {
        @JvmField var selectedPos = -1

        override fun convert(holder: BaseViewHolder, item: SubjectsItem) {
            ImageLoader.loadImage(item.coverUrl, holder.getView(R.id.iv_scene_img))
            holder.setText(R.id.tv_scene_name, item.name)
            holder.setGone(R.id.iv_check, selectedPos != holder.layoutPosition)
            holder.setImageResource(
                R.id.iv_collect,
                if (item.isFavorite == 1) R.drawable.widget_favorite else R.drawable.widget_unfavorite
            )
        }
    }

    /** The plan being edited. */
    @JvmField var planCache: PlanCache = app.authority.PlanCache.cachedPlan

    /** The default plan the reset button restores. */
    @JvmField val originalPlan: PlanCache = PlanCache()

    @JvmField val subjects = ArrayList<Subjects>()
    @JvmField var selectedTabIndex = 0
    @JvmField val tabAdapter = TabAdapter()
    @JvmField val itemAdapter = ItemAdapter()
    @JvmField val colorAdapter = ColorSwatchAdapter()

    /** Refinement models offered by the model popup. */
    @JvmField val models = ArrayList<PlanItem>()

    private var imagePath: String? = null

    override fun init() {
        logStep("init")
        binding.cbRefinement.isChecked = planCache.isRefinementChecked
        binding.cbWhiteBg.isChecked = planCache.isWhiteBgChecked
        binding.cbScene.isChecked = planCache.isSceneChecked
        binding.cbRefinement.setOnCheckedChangeListener(PlanRefinementCheckListener(this))
        binding.cbWhiteBg.setOnCheckedChangeListener(PlanWhiteBgCheckListener(this))
        binding.cbScene.setOnCheckedChangeListener(SettingToggleListener(this, 0))
        binding.layoutRefinementContent.setOnClickListener(PlanClickListener2(this, 0))
        binding.layoutWhiteBgContent.setOnClickListener(PlanDialogClickListener(this, 0))
        binding.layoutSceneContent.setOnClickListener(PlanSceneClickListener(this, 0))
        binding.llPlanTips.setOnClickListener(PlanClickListener2(this, 2))
        binding.tvPlanPanelTitle.setOnClickListener(PlanDialogClickListener(this, 2))

        // Refinement panel: model popup, clarity popup, strength tabs, tip.
        val refinement = binding.inPanelRefinement
        refinement.llModel.setOnClickListener(ModelPopupClickListener(this, 0))
        refinement.llClarity.setOnClickListener(PlanClickListener2(this, 1))
        refinement.ivTip.setOnClickListener(PlanDialogClickListener(this, 1))
        refinement.viewLow.setOnClickListener(PlanClickListener(this, 1))
        refinement.viewMiddle.setOnClickListener(PlanBackClickListener(this, 1))
        refinement.viewHigh.setOnClickListener(ModelPopupClickListener(this, 1))
        refinement.sbStrength.max = 2
        refinement.sbStrength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) selectTab(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // White background panel: colours, custom colour picker, transparency.
        val whiteBg = binding.inPanelWhiteBg
        whiteBg.rcList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        whiteBg.rcList.adapter = colorAdapter
        // A tapped colour becomes the plan's background colour (ItemClickHandler 2).
        colorAdapter.setOnItemClickListener(app.ui.listeners.ItemClickHandler(colorAdapter, 2, this))
        PictureColorRepository.findBasicConfigList({ logStep("color_list_failed") }) { PlanColorListHandler(this).invoke(ArrayList(it)) }
        whiteBg.flSelectColor.setOnClickListener(ColorPickerClickListener(this, 0))
        whiteBg.llColor.setOnClickListener(ColorPickerClickListener(this, 1))
        whiteBg.flTransparency.setOnClickListener(TransparentClickListener(this, 0))
        whiteBg.flColorList.setOnClickListener(TransparentClickListener(this, 1))

        // Scene panel: subject tabs, templates, own picture and prompt.
        val scene = binding.inPanelScene
        scene.rcTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        scene.rcTab.adapter = tabAdapter
        val grid = GridLayoutManager(this, 4)
        grid.spanSizeLookup = PlanSpanSizeLookup(this)
        scene.rcList.layoutManager = grid
        scene.rcList.adapter = itemAdapter
        itemAdapter.addChildClickViewIds(R.id.iv_collect)
        itemAdapter.setOnItemChildClickListener(EventRouter(3, this))
        itemAdapter.setOnItemClickListener(app.solvoria.ItemClickHandler(itemAdapter, 0, this))
        tabAdapter.setOnItemClickListener(app.credential.ItemClickListener(this, 1, tabAdapter))
        scene.llUpdate.setOnClickListener(app.dialog.ActionClickListener(this, 4, OpenPhotoPickerAction(this)))
        scene.tvDelete.setOnClickListener(PlanSceneClickListener(this, 1))
        scene.edtRefPrompt.setText(planCache.sceneCustomPromptText)
        scene.edtRefPrompt.addTextChangedListener(PlanTextWatcher(this))
        setImagePath(planCache.sceneCustomImagePath)

        switchPanel(PanelType.entries.firstOrNull { it.name == planCache.currentPanel } ?: PanelType.REFINEMENT)
        selectTab((planCache.refinementLevel - 1).coerceIn(0, 2))
        refreshOptions()
        refreshPlanView()

        getLoadingDialog().show()
        ApiClient.client.fetchBasicResource(
            RequestParams().apply { put("fusion_bg_v2", "code") }.buildSignedParams()
        ).enqueue(PlanResponseCallback(this))
    }

    fun getActivityContext(): Context = this

    /** Back asks before leaving: confirming saves the plan for the chat (onExitConfirmed). */
    override fun onBackPressed() {
        val params = AlertParams()
        params.message.str = "是否保存当前方案并退出"
        params.negativeListener = app.solvoria.PlanDismissClickListener()
        params.positiveListener = app.permission.ButtonClickListener(3, this)
        MessageDialog<DetachableView>().apply {
            this.params = params
            showDialog(supportFragmentManager)
        }
    }

    /** Size of the source image, as recorded in the plan when the image was picked. */
    val imageWidth: Int get() = planCache.originalImageWidth
    val imageHeight: Int get() = planCache.originalImageHeight

    fun computeTargetSize(width: Int, height: Int, quality: app.blur.AdjustFragment.Quality): Pair<Int, Int> =
        quality.fit(width, height).let { Pair(it.first.toInt(), it.second.toInt()) }

    /** Logs one step of the screen with the current plan. */
    fun logStep(step: String) {
        Logger2.logLazy(TAG) { "$step plan=$planCache" }
    }

    /** Custom mode shows the own-picture/prompt block instead of the template grid. */
    fun setCustomMode(custom: Boolean) {
        binding.inPanelScene.llCustom.visibility = if (custom) View.VISIBLE else View.GONE
        binding.inPanelScene.rcList.visibility = if (custom) View.GONE else View.VISIBLE
    }

    /** Shows [type]'s panel and remembers it as the plan's current panel. */
    fun switchPanel(type: PanelType) {
        planCache = PlanCache.copy(
            planCache, type.name, false, false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0,
            null, null, null, null, false, false, null, null, null, null, null, null, 0x3FFFFFFE
        )
        binding.inPanelRefinement.root.visibility = if (type == PanelType.REFINEMENT) View.VISIBLE else View.GONE
        binding.inPanelWhiteBg.root.visibility = if (type == PanelType.WHITE_BG) View.VISIBLE else View.GONE
        binding.inPanelScene.root.visibility = if (type == PanelType.SCENE) View.VISIBLE else View.GONE
        binding.layoutRefinement.isSelected = type == PanelType.REFINEMENT
        binding.layoutWhiteBg.isSelected = type == PanelType.WHITE_BG
        binding.layoutScene.isSelected = type == PanelType.SCENE
        binding.tvPlanPanelTitle.text = when (type) {
            PanelType.REFINEMENT -> binding.tvPlanOutputRefinement.text
            PanelType.WHITE_BG -> binding.tvPlanOutputWhiteBg.text
            PanelType.SCENE -> binding.tvPlanOutputScene.text
        }
        refreshPanel()
    }

    /** Selects refinement strength [level] (0 low, 1 middle, 2 high); the plan stores it 1-based. */
    fun selectTab(level: Int) {
        planCache = PlanCache.copy(
            planCache, null, false, false, false, level + 1, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0,
            null, null, null, null, false, false, null, null, null, null, null, null, 0x3FFFFFEF
        )
        val refinement = binding.inPanelRefinement
        refinement.sbStrength.progress = level
        refinement.viewLow.isSelected = level == 0
        refinement.viewMiddle.isSelected = level == 1
        refinement.viewHigh.isSelected = level == 2
        refreshPlanView()
    }

    /** A checkbox changed: the option's panel is shown when it was switched on. */
    fun onOptionChanged(option: Option) {
        val checked = when (option) {
            Option.REFINEMENT -> planCache.isRefinementChecked
            Option.WHITE_BG -> planCache.isWhiteBgChecked
            Option.SCENE -> planCache.isSceneChecked
        }
        logStep("option_changed:$option=$checked")
        if (checked) switchPanel(PanelType.valueOf(option.name))
        refreshPlanView()
    }

    fun onPlanChanged() {
        refreshPlanView()
    }

    /** Dims the option rows that are switched off. */
    fun refreshOptions() {
        binding.layoutRefinementContent.alpha = if (planCache.isRefinementChecked) 1f else 0.5f
        binding.layoutWhiteBgContent.alpha = if (planCache.isWhiteBgChecked) 1f else 0.5f
        binding.layoutSceneContent.alpha = if (planCache.isSceneChecked) 1f else 0.5f
    }

    /** Writes the plan summary (what each option will output) into the option rows. */
    fun refreshPlanView() {
        val plan = planCache
        binding.tvPlanOutputRefinement.text = if (plan.isRefinementChecked) {
            listOfNotNull(plan.refinementModelName, formatClarity(plan.refinementClarityType, plan.refinementWidth, plan.refinementHeight))
                .joinToString(" ")
        } else ""
        binding.tvPlanOutputWhiteBg.text = if (!plan.isWhiteBgChecked) "" else when {
            plan.isWhiteBgUsingTransparent -> "透明"
            plan.isWhiteBgUsingCustomColor -> plan.whiteBgCustomColorValue ?: ""
            else -> plan.whiteBgPresetColorName ?: ""
        }
        binding.tvPlanOutputScene.text = if (!plan.isSceneChecked) "" else if (plan.sceneMode == "custom") {
            plan.sceneCustomPromptText
        } else plan.sceneSelectedName ?: ""
        refreshPreview()
    }

    /** Shows the chosen background colour on the custom colour swatch. */
    fun refreshPreview() {
        val plan = planCache
        val value = if (plan.isWhiteBgUsingCustomColor) plan.whiteBgCustomColorValue else plan.whiteBgPresetColorValue
        val color = runCatching { Color.parseColor(value) }.getOrNull()
        if (color != null && !plan.isWhiteBgUsingTransparent) {
            binding.inPanelWhiteBg.ivSelectColor.setBackgroundColor(color)
        }
    }

    /** Re-reads the visible panel's widgets from the plan. */
    fun refreshPanel() {
        val plan = planCache
        binding.inPanelRefinement.tvModelName.text = plan.refinementModelName
        binding.inPanelRefinement.tvClarity.text =
            formatClarity(plan.refinementClarityType, plan.refinementWidth, plan.refinementHeight)
        setCustomMode(plan.sceneMode == "custom")
        setImagePath(plan.sceneCustomImagePath)
        refreshColorSelection()
    }

    /** Marks transparency or the custom colour as the selected white-background choice. */
    fun refreshColorSelection() {
        val whiteBg = binding.inPanelWhiteBg
        val transparent = planCache.isWhiteBgUsingTransparent
        whiteBg.ivTransparencyCheck.visibility = if (transparent) View.VISIBLE else View.GONE
        whiteBg.viewTransparencySelected.visibility = if (transparent) View.VISIBLE else View.GONE
        whiteBg.ivSelectColor.isSelected = planCache.isWhiteBgUsingCustomColor
        if (transparent || planCache.isWhiteBgUsingCustomColor) colorAdapter.setSelectedKey("")
    }

    /** Shows the picked own scene picture, or the upload hint when [path] is null. */
    fun setImagePath(path: String?) {
        imagePath = path
        val scene = binding.inPanelScene
        val hasImage = !path.isNullOrBlank()
        if (hasImage) {
            ImageLoader.loadImage(path, scene.ivPic)
        } else {
            scene.ivPic.setImageDrawable(null)
        }
        scene.tvDelete.visibility = if (hasImage) View.VISIBLE else View.GONE
        scene.ivTip.visibility = if (hasImage) View.GONE else View.VISIBLE
        scene.tvTip.visibility = if (hasImage) View.GONE else View.VISIBLE
        scene.tvTipMore.visibility = if (hasImage) View.GONE else View.VISIBLE
    }

    /** Caps a popup list at the height of dimension [dimenRes]. */
    fun setRecyclerHeight(dimenRes: Int, recyclerView: RecyclerView) {
        val params = recyclerView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.height = ResourceUtils.getAppDimension(dimenRes).toInt()
        recyclerView.layoutParams = params
    }

    /** Shows [window] below [anchor]. */
    fun showPopup(anchor: View, window: PopupWindow) {
        window.showAsDropDown(anchor)
    }

    /** Clarity label: level 1..4 is 普通/中级/高清/原图, followed by the output size. */
    fun formatClarity(level: Int, width: Int, height: Int): String {
        val name = when (level) {
            1 -> "普通"
            2 -> "中级"
            3 -> "高清"
            4 -> "原图"
            else -> return ""
        }
        return if (width > 0 && height > 0) "$name ${width}x$height" else name
    }

    companion object {
        @JvmField
        val TAG: String = "PlanActivity"

        /** Selects subject tab [index] and lists its templates; the plan's template keeps its place. */
        @JvmStatic
        fun selectTemplate(activity: PlanActivity, index: Int) {
            val subject = activity.subjects.getOrNull(index) ?: return
            activity.selectedTabIndex = index
            activity.tabAdapter.selectedPos = index
            activity.itemAdapter.setList(subject.items)
            activity.itemAdapter.selectedPos = subject.items.indexOfFirst { it.id == activity.planCache.sceneSelectedCode }
            activity.itemAdapter.notifyDataSetChanged()
            activity.binding.inPanelScene.rcList.scrollToPosition(maxOf(activity.itemAdapter.selectedPos, 0))
        }

        /** Shows or hides the plan panel area. */
        @JvmStatic
        fun setPanelVisible(activity: PlanActivity, visible: Boolean) {
            activity.binding.flPlanContent.visibility = if (visible) View.VISIBLE else View.GONE
            activity.binding.llPlanTips.visibility = if (visible) View.GONE else View.VISIBLE
        }

        /** Expands or collapses the colour list of the white-background panel. */
        @JvmStatic
        fun setPanelExpanded(activity: PlanActivity, expanded: Boolean) {
            activity.binding.inPanelWhiteBg.flColorList.visibility = if (expanded) View.VISIBLE else View.GONE
        }

        /** The user confirmed leaving: the plan is saved and handed back to the chat. */
        @JvmStatic
        fun onExitConfirmed(activity: PlanActivity, dialog: DialogInterface?) {
            dialog?.dismiss()
            app.authority.PlanCache.savePlan(activity.planCache)
            ActivityNavigator.setResult(activity, activity.intent?.extras)
            activity.finish()
        }
    }
}
