/*
 * Hosts the photo-collage screen, where the picked photo paths from the "list" extra are shown in
 * a grid-layout, poster or free-form template. Start-up picks a template from the "item" extra or
 * the stored one. When its cell count does not match the photo count, it fetches templates of that
 * type and shows the first that fits. Tab pagers let the user switch templates and change borders
 * and background. Choices go into the live editor fragment, and the visible fragment decides how
 * the collage is turned into a bitmap and saved to the gallery.
 */
package com.milaren.asp.ui.puzzle

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import app.adapter.TabFragmentAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ui.base.BaseViewBindingActivity
import check.StringChecker
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzleLayoutConfig
import com.milaren.asp.bean.PuzzlePosterConfig
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.bean.PuzzleType
import com.milaren.asp.databinding.ActivityPuzzleMainBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.view.MUITextView
import app.dialog.SavePhotoDialog
import app.editor.ImageEditFragment
import app.puzzle.FreePuzzleSaver
import app.puzzle2.ManagerFragment
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdjustParams
import app.permission.PermissionUtils
import app.poster2.PosterEditFragment
import app.poster2.PuzzleLayoutFragment
import puzzle2.CornerPanel
import puzzle2.PuzzleFragment
import puzzle2.PuzzleLayoutBgFragment
import puzzle2.PuzzleLayoutEditFragment
import prefs.PreferenceStore
import app.toolbar.DefaultToolbar
import app.featureusage.FeatureUseManager
import app.featureusage.SaveGalleryUtil
import app.featureusage.getPuzzleTemplateItem
import app.screen.FragmentStackManager
import app.screen.ToastUtil

/**
 * Editor fragments, pager adapters and currentItem are plain mutable properties shared by the
 * show* methods, the pager listeners and the save action. Each show* call replaces the matching
 * fragment reference, so later border, color or save actions work on the last template shown.
 */
class PuzzleMainActivity : BaseViewBindingActivity<ActivityPuzzleMainBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Switches fragments inside the content containers; its currentFragment is what the save
     * action and showOnlineOperation test to choose the editor they act on.
     */
    val fragmentAdapter = FragmentStackManager(supportFragmentManager)
    /**
     * Filled by updateTabs with the template and editor that were visible when a tab row opened,
     * so the tab row's cancel and confirm handlers have them to work with.
     */
    val fragmentHolder = FragmentHolder()
    val saveHelper = FeatureUseManager()
    /**
     * Not read before the first onResume, so it holds the App.authCode in effect at that first
     * resume.
     */
    private val authCodeLazy = lazy { App.authCode }
    /**
     * Paths of the picked photos; their count is matched against each template's fillCellOptions,
     * so it must be set before any template is shown.
     */
    lateinit var filePath: ArrayList<String>
    /**
     * Its fields are exposed as plain fields through JvmField; each stays null until updateTabs
     * stores a template of that kind.
     */
    inner class FragmentHolder {
        @JvmField var layoutEdit: PuzzleLayoutEditFragment? = null
        @JvmField var posterFrag: PosterEditFragment? = null
        @JvmField var freeFrag: ImageEditFragment? = null
        @JvmField var currentItem: PuzzleTemplateItem? = null
    }

    /**
     * Puts App.authCode back to the value seen at the first resume. The edit action in the save
     * dialog sets it to "0405" before opening PhotoAdjustActivity, and the next resume here undoes
     * that change.
     */
    override fun onResume() {
        super.onResume()
        val currentAuth = App.authCode
        if (currentAuth != authCodeLazy.value) {
            App.authCode = authCodeLazy.value
        }
    }

    override fun init() {
        // The caller must pass a "list" string-list extra; without it the cast throws.
        filePath = intent.getStringArrayListExtra("list") as ArrayList<String>

        // The pager adapter is built the first time its tab opens and is then reused, so the tab
        // fragments and their border and background choices survive later openings.
        binding.llPuzzleLayout.setOnClickListener {
            if (layoutAdapter == null) {
                layoutAdapter = LayoutPagerAdapter(supportFragmentManager)
                binding.vpPuzzleLayoutViewPager.adapter = layoutAdapter
            }
            updateTabs(PuzzleType.layout)
        }
        binding.llPuzzlePoster.setOnClickListener {
            if (posterAdapter == null) {
                posterAdapter = PosterPagerAdapter(supportFragmentManager)
                binding.vpPuzzlePosterViewPager.adapter = posterAdapter
            }
            updateTabs(PuzzleType.poster)
        }
        binding.llPuzzleFree.setOnClickListener {
            if (freeAdapter == null) {
                freeAdapter = FreePagerAdapter()
                binding.vpPuzzleFreeViewPager.adapter = freeAdapter
            }
            updateTabs(PuzzleType.free)
        }
        binding.llPuzzleFree.setOnClickListener(app.ui.listeners.ClickDispatcher3(22, this))
        binding.llPuzzlePoster.setOnClickListener(app.photo.adjust.ClickHandler(18, this))
        binding.flPuzzleCancel.setOnClickListener {
            binding.llPuzzleItem.visibility = View.GONE
            binding.llPuzzleFunction.visibility = View.VISIBLE
            mTvReset.visibility = View.GONE
            mViewSave.visibility = View.VISIBLE
        }
        binding.flPuzzleSave.setOnClickListener {
            binding.llPuzzleItem.visibility = View.GONE
            binding.llPuzzleFunction.visibility = View.VISIBLE
            mTvReset.visibility = View.GONE
            mViewSave.visibility = View.VISIBLE
        }
        // The given handlers: cancel puts back the editor kept for the template, confirm keeps the
        // tab's changes (photos, border, background) for the other editors.
        binding.flPuzzleCancel.setOnClickListener(app.ui.listeners.ClickDispatcher(23, this))
        binding.flPuzzleSave.setOnClickListener(app.ui.listeners.MultiActionClickListener(22, this))

        // The save and reset buttons live in a custom view added to the right end of the toolbar;
        // only one of them is visible at a time.
        val customView = layoutInflater.inflate(
            R.layout.view_default_toolbar_end_view, (overlay as DefaultToolbar).getRightContainer(), false
        )
        this.mViewSave = customView.findViewById(R.id.ll_save)!!
        mViewSave.setOnClickListener { TemplateSaveAction().invoke(0) }
        // The given handler: the save goes through the feature's use check first.
        mViewSave.setOnClickListener(app.clicks.ClickDispatcher(26, this))
        mTvReset = customView.findViewById(R.id.tvReset)!!
        mTvReset.visibility = View.GONE
        // Reset ends the tab-row editing state by locking the free editor and bringing the save
        // button back.
        mTvReset.setOnClickListener { showOnlineOperation() }
        (overlay as DefaultToolbar).addRightView(customView)

        // The failure panel starts hidden and is shown only by loadTemplates when nothing fits or
        // the request fails.
        binding.includeFail.llLoadFail.visibility = View.GONE
        // Retry fetches the type of the current template, or grid layouts when there is none.
        binding.includeFail.tvRefresh.setOnClickListener {
            loadTemplates(currentItem?.puzzleType ?: PuzzleType.layout)
        }

        // The template comes from the "item" extra when it holds JSON; otherwise the one saved
        // last (getPuzzleTemplateItem) is used.
        val itemJson = intent.getStringExtra("item")
        val currentItem: PuzzleTemplateItem? = if (itemJson != null && StringChecker.isJson(itemJson)) {
            JsonUtil.fromJson(PuzzleTemplateItem::class.java, itemJson)
        } else {
            getPuzzleTemplateItem()
        }
        // Assigns the activity property; the local val of the same name shadows it for the rest of
        // init.
        this.currentItem = currentItem

        // With no extra and nothing stored, grid-layout templates are fetched and the first that
        // fits the photos is shown.
        if (currentItem == null) {
            loadTemplates(PuzzleType.layout)
            return
        }

        val puzzleType = currentItem.puzzleType
        if (puzzleType != null) {
            // Templates whose cell count differs from the picked photos are fetched again
            var needReload = false
            // Free templates are shown at once whatever the photo count, because only layout and
            // poster templates have a fixed number of cells.
            when (puzzleType) {
                PuzzleType.free -> {
                    showFree(currentItem)
                    return
                }

                PuzzleType.poster -> {
                    // Example: with 3 photos and a stored poster of 4 cells, the sizes differ, so
                    // poster templates are fetched and the first with exactly 3 cells is shown.
                    if (currentItem.fillCellOptions.size == filePath.size) {
                        showPoster(currentItem)
                        return
                    } else {
                        needReload = true
                    }
                }

                PuzzleType.layout -> {
                    if (currentItem.fillCellOptions.size == filePath.size) {
                        showLayoutEdit(currentItem)
                        return
                    } else {
                        needReload = true
                    }
                }
            }
            if (needReload) {
                loadTemplates(puzzleType)
            }
        }
    }

    /**
     * Locks the sticker view of the free editor and swaps the reset button back to save. The
     * sticker view is only locked when the visible fragment is the free editor.
     */
    fun showOnlineOperation() {
        val frag = fragmentAdapter.currentFragment as? ImageEditFragment
        val view = frag?.beautifyView?.stickerView
        view?.setLocked(true)
        mTvReset.visibility = View.GONE
        mViewSave.visibility = View.VISIBLE
    }

    /**
     * Fetches templates of one type and shows the first that fits. Showing a template hides the
     * failure panel; with none that fits, or on error, it is shown so the user can retry.
     */
    fun loadTemplates(type: PuzzleType) {
        loadingDialog?.show()
        // The screen's three types map to the template names the server request uses.
        val name = when (type) {
            PuzzleType.layout -> "grid"
            PuzzleType.poster -> "poster"
            PuzzleType.free -> "free"
        }

        val callback = object : NetCallback<PuzzleTemplate>(this@PuzzleMainActivity) {
            override fun onSuccess(response: PuzzleTemplate?) {
                binding.includeFail.llLoadFail.visibility = View.VISIBLE
                when (type) {
                    PuzzleType.layout -> {
                        // Example: with 2 photos and templates of 2, 3 and 2 cells, the first
                        // 2-cell template is shown. If none has 2 cells, nothing is shown and the
                        // failure panel set above stays visible.
                        val filtered = response?.list?.filter {
                            it.fillCellOptions.size == filePath.size
                        }
                        if (filtered != null) {
                            filtered.firstOrNull()?.let { showLayoutEdit(it) }
                        }
                    }
                    PuzzleType.poster -> {
                        val filtered = response?.list?.filter {
                            it.fillCellOptions.size == filePath.size
                        }
                        if (filtered != null) {
                            filtered.firstOrNull()?.let { showPoster(it) }
                        }
                    }
                    // Free templates are not filtered by cell count; the first one in the response
                    // is used.
                    PuzzleType.free -> {
                        if (response != null) {
                            response.list.firstOrNull()?.let { showFree(it) }
                        }
                    }
                }
                loadingDialog?.dismiss()
            }

            // A failed request shows the server message and the retry panel, and always closes the
            // loading dialog.
            override fun onError(
                responseString: String?,
                errorMsg: String?,
                exception: NetResponseBody<*>?
            ) {
                showMessage(errorMsg)
                binding.includeFail.llLoadFail.visibility = View.VISIBLE
                loadingDialog?.dismiss()
            }
        }

        val apiClient = ApiClient.client
        // The request carries the type name and is signed through buildSignedParams before it is
        // queued on ApiClient's client.
        val params = RequestParams().apply {
            put(name, "type")
        }
        val signedParams = params.buildSignedParams()
        apiClient.fetchJigsawTemplates(signedParams).enqueue(callback)
    }

    private fun showPoster(item: PuzzleTemplateItem) {
        // The poster config starts from the template and photo paths with fixed default settings.
        val config = PuzzlePosterConfig(item, filePath, 0, 0, 0, "", 0f, true)
        // While the function bar is visible (no tab row open), the poster is shown with editing
        // turned off; editing is only allowed from an open tab row.
        if (binding.llPuzzleFunction.visibility != View.GONE) {
            config.disableEditing()
        }
        val bundle = Bundle()
        val frag = PosterEditFragment()
        bundle.putParcelable("currentValue", config)
        frag.arguments = bundle
        posterFragment = frag
        // Replaces the content container with the new poster editor and keeps a reference in
        // posterFragment for saving and for updateTabs.
        fragmentAdapter.showOrAddFragment(R.id.fl_puzzle_content, frag)
        binding.includeFail.llLoadFail.visibility = View.GONE
    }

    /**
     * Opens the tab row for one template type: the function bar and save button are hidden, reset
     * is shown, and only that type's title strip and pager are visible.
     */
    fun updateTabs(type: PuzzleType) {
        binding.llPuzzleItem.visibility = View.VISIBLE
        binding.llPuzzleFunction.visibility = View.GONE
        mTvReset.visibility = View.VISIBLE
        mViewSave.visibility = View.GONE
        when (type) {
            PuzzleType.layout -> {
                binding.tbPuzzleLayoutTitle.visibility = View.VISIBLE
                binding.vpPuzzleLayoutViewPager.visibility = View.VISIBLE
                binding.tbPuzzlePosterTitle.visibility = View.GONE
                binding.vpPuzzlePosterViewPager.visibility = View.GONE
                binding.tbPuzzleFreeTitle.visibility = View.GONE
                binding.vpPuzzleFreeViewPager.visibility = View.GONE
            }

            PuzzleType.poster -> {
                binding.tbPuzzlePosterTitle.visibility = View.VISIBLE
                binding.vpPuzzlePosterViewPager.visibility = View.VISIBLE
                binding.tbPuzzleLayoutTitle.visibility = View.GONE
                binding.vpPuzzleLayoutViewPager.visibility = View.GONE
                binding.tbPuzzleFreeTitle.visibility = View.GONE
                binding.vpPuzzleFreeViewPager.visibility = View.GONE
            }

            PuzzleType.free -> {
                binding.tbPuzzleFreeTitle.visibility = View.VISIBLE
                binding.vpPuzzleFreeViewPager.visibility = View.VISIBLE
                binding.tbPuzzleLayoutTitle.visibility = View.GONE
                binding.vpPuzzleLayoutViewPager.visibility = View.GONE
                binding.tbPuzzlePosterTitle.visibility = View.GONE
                binding.vpPuzzlePosterViewPager.visibility = View.GONE
            }
        }

        // Keep the current template and the fragment that shows it
        val item = currentItem
        // The template is recorded even when null; the editor is stored in the holder slot that
        // matches its type.
        fragmentHolder.currentItem = item
        if (item != null) {
            when (item.puzzleType) {
                PuzzleType.layout -> {
                    fragmentHolder.layoutEdit = layoutEditFragment
                }

                PuzzleType.poster -> {
                    fragmentHolder.posterFrag = posterFragment
                }

                else -> {
                    // Templates of free type, and those with a null type, fall here, so freeFrag
                    // keeps the current free editor.
                    fragmentHolder.freeFrag = freeFragment
                }
            }
        }
    }

    private fun showLayoutEdit(item: PuzzleTemplateItem) {
        val config = PuzzleLayoutConfig(item, filePath)
        // Positions 1 and 2 are the border and background pages of LayoutPagerAdapter. When those
        // pages exist, a newly picked layout inherits the user's margin, corner radius, outer
        // padding and background color instead of resetting them.
        val borderFragment = layoutAdapter?.findFragment(1) as? CornerPanel
        if (borderFragment != null) {
            config.pieceMargin = borderFragment.binding.sbvPuzzleBorderInside.currentValue
            config.pieceRadian = borderFragment.binding.sbvPuzzleBorderCorner.currentValue
            config.viewPadding = borderFragment.binding.sbvPuzzleBorderOutside.currentValue
        }
        val bgFragment = layoutAdapter?.findFragment(2) as? PuzzleLayoutBgFragment
        if (bgFragment != null) {
            config.bgColor = bgFragment.selectedColor
        }
        // Same rule as for posters: with no tab row open, the layout editor starts with editing
        // disabled.
        if (binding.llPuzzleFunction.visibility != View.GONE) {
            config.disableEdit()
        }
        val bundle = Bundle()
        val frag = PuzzleLayoutEditFragment()
        bundle.putParcelable("currentValue", config)
        frag.arguments = bundle
        // Stored before the switch so the border and background listeners act on this newly shown
        // editor.
        layoutEditFragment = frag
        fragmentAdapter.showOrAddFragment(R.id.fl_puzzle_content, frag)
        binding.includeFail.llLoadFail.visibility = View.GONE
    }

    /** Leaves free-mode editing: the free editor is locked, as when it opens from the function bar. */
    fun saveImageEditState() {
        // Does nothing when no free editor has been shown; the flag and the sticker view are both
        // locked so neither allows changes.
        freeFragment?.let {
            it.isLocked = true
            it.beautifyView?.stickerView?.setLocked(true)
        }
    }

    /**
     * Builds the free editor from the template and photo paths, shows it in its own container and
     * makes the item the current template, tagged as free.
     */
    fun showFree(item: PuzzleTemplateItem) {
        val config = PuzzleLayoutConfig(item, filePath)
        // Inside a tab row the reset button replaces save. With the function bar visible the
        // buttons swap back and the editor is locked through disableEdit.
        mTvReset.visibility = View.VISIBLE
        mViewSave.visibility = View.GONE
        if (binding.llPuzzleFunction.visibility != View.GONE) {
            mTvReset.visibility = View.GONE
            mViewSave.visibility = View.VISIBLE
            config.disableEdit()
        }
        val frag = ImageEditFragment()
        frag.imageConfig = config.templateItem
        frag.stickerPaths = config.filePathList
        // The editor is locked exactly when the config says editing is not enabled, so it follows
        // the disableEdit call above.
        frag.isLocked = !config.isEditEnabled
        freeFragment = frag
        fragmentAdapter.showOrAddFragment(R.id.fl_puzzle_free_content, frag)
        // The type is set on the item itself, so JSON saved later records free mode and init
        // returns to it.
        currentItem = item
        item.puzzleType = PuzzleType.free
        binding.includeFail.llLoadFail.visibility = View.GONE
    }

    lateinit var mTvReset: MUITextView
    lateinit var mViewSave: LinearLayout
    var layoutAdapter: LayoutPagerAdapter? = null
    var posterAdapter: PosterPagerAdapter? = null
    var freeAdapter: FreePagerAdapter? = null
    var layoutEditFragment: PuzzleLayoutEditFragment? = null
    var posterFragment: PosterEditFragment? = null
    var freeFragment: ImageEditFragment? = null
    var currentItem: PuzzleTemplateItem? = null

    /**
     * Three pages for grid layouts: template choice, border panel and background panel.
     * showLayoutEdit depends on this order when it looks up pages 1 and 2.
     */
    inner class LayoutPagerAdapter(fm: FragmentManager) : TabFragmentAdapter(fm, lifecycle) {

        init {
            titles.append(0, "布局")
            titles.append(1, "边框")
            titles.append(2, "背景")
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // The template grid gets the photo count. Picking a template shows it, makes it
                // current and marks it as a layout so later saving and cancelling treat it as one.
                0 -> {
                    val count = filePath.size
                    val listener = object : PuzzleFragment.OnTemplateSelectListener {
                        override fun onSelected(item: PuzzleTemplateItem) {
                            showLayoutEdit(item)
                            currentItem = item
                            item.puzzleType = PuzzleType.layout
                        }
                    }
                    PuzzleFragment().apply {
                        spanCount = count
                        this.listener = listener
                        arguments = Bundle()
                    }
                }

                1 -> {
                    // Each border slider updates both the live puzzle view and the editor's
                    // layoutConfig, so the look on screen and the saved settings stay equal. With
                    // no layout editor shown, the changes are dropped.
                    val fragment = CornerPanel().apply {
                        borderListener = object : CornerPanel.BorderListener {
                            override fun onRadianChanged(radian: Int) {
                                layoutEditFragment?.let {
                                    it.binding.puzzleView.setPieceRadian(radian)
                                    it.layoutConfig.pieceRadian = radian
                                }
                            }

                            override fun onMarginChanged(margin: Int) {
                                layoutEditFragment?.let {
                                    it.binding.puzzleView.setPieceMargin(margin)
                                    it.layoutConfig.pieceMargin = margin
                                }
                            }

                            override fun onPaddingChanged(padding: Int) {
                                layoutEditFragment?.let {
                                    it.binding.puzzleView.setViewPadding(padding.toFloat())
                                    it.layoutConfig.viewPadding = padding
                                }
                            }

                        }
                    }
                    fragment
                }

                else -> {
                    // A chosen background color goes straight to the current layout editor, if
                    // there is one.
                    val fragment = PuzzleLayoutBgFragment().apply {
                        colorChangeListener = object : PuzzleLayoutBgFragment.ColorChangeListener {
                            override fun onColorChanged(color: String) {
                                layoutEditFragment?.applyBackgroundColor(color)
                            }
                        }
                    }
                    fragment
                }
            }
        }

        /**
         * Positions 0 to 2 get ids 3105 to 3107, distinct from the ids returned by the poster and
         * free adapters.
         */
        override fun getItemId(position: Int) = 3105L + position
    }

    inner class PosterPagerAdapter(fm: FragmentManager) :
        TabFragmentAdapter(fm, lifecycle) {

        init {
            titles.append(0, "海报")
        }

        /**
         * Every position creates the same poster-template list, which gets the photo count.
         * Choosing a template shows it, makes it current and marks it as a poster.
         */
        override fun createFragment(position: Int): Fragment {
            val count = filePath.size
            val listener = object : PuzzleLayoutFragment.OnTemplateSelectedListener {
                override fun onTemplateSelected(template: PuzzleTemplateItem) {
                    showPoster(template)
                    currentItem = template
                    template.puzzleType = PuzzleType.poster
                }
            }
            return PuzzleLayoutFragment().apply {
                photoCount = count
                this.listener = listener
                arguments = Bundle()
            }
        }

        override fun getItemId(position: Int) = 1202L + position
    }

    /**
     * Built from the activity rather than a fragment manager, with one page holding a
     * ManagerFragment.
     */
    inner class FreePagerAdapter : TabFragmentAdapter(this@PuzzleMainActivity) {

        init {
            titles.append(0, "自由")
        }

        override fun createFragment(position: Int): Fragment {
            return ManagerFragment().apply {
                arguments = Bundle()
            }
        }

        override fun getItemId(position: Int) = 2301L + position
    }

    /**
     * Save action for the toolbar button. It stores the current template, then builds the bitmap
     * from whichever editor is visible.
     */
    inner class TemplateSaveAction : Function1<Int, Unit> {

        override fun invoke(callback: Int) {
            // Stores the template as JSON under "PuzzleTemplateItem", the stored template the init
            // fallback reads on the next launch.
            currentItem?.let {
                PreferenceStore.put(
                    AppConfig.instance.application.applicationContext,
                    "PuzzleTemplateItem",
                    JsonUtil.toJson(it)
                )
            }

            // Only the three editor types lead to a save; any other visible fragment saves
            // nothing, though the template has already been stored.
            when (fragmentAdapter.currentFragment) {
                is PuzzleLayoutEditFragment -> {
                    savePuzzleToAlbum { layoutEditFragment!!.createBitmap() }
                }

                is PosterEditFragment -> {
                    savePuzzleToAlbum { posterFragment!!.createBitmap() }
                }

                is ImageEditFragment -> {
                    // The free layout is drawn by FreePuzzleSaver instead of an editor's
                    // createBitmap.
                    savePuzzleToAlbum { FreePuzzleSaver(this@PuzzleMainActivity).invokeSuspend() }
                }
            }
        }
    }

    /**
     * Takes a suspend block that draws the collage, so building the bitmap and writing it both run
     * off the main thread.
     */
    private fun savePuzzleToAlbum(block: suspend () -> Bitmap) {
        // Without storage permission it stops here. The lambda passed in lets the permission
        // helper run the same save again with the same block.
        if (!PermissionUtils.ensureStoragePermission(this) { savePuzzleToAlbum(block) }) {
            return
        }
        loadingDialog.show()
        // The bitmap is drawn and written to the gallery on the IO dispatcher; the dialog and
        // toast are handled back on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = block()
            val savedUri = SaveGalleryUtil.saveImageToGallery(this@PuzzleMainActivity, bitmap, false, true, false)
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                // A null result from saveImageToGallery means the write failed; a failure toast is
                // shown instead of the dialog.
                if (savedUri == null) {
                    ToastUtil.show("图片保存失败")
                } else {
                    val dialog = SavePhotoDialog()
                    dialog.adjustParams = AdjustParams()
                    dialog.bitmap = bitmap
                    dialog.showEdit = true
                    // Edit hands the saved bitmap to PhotoAdjustActivity through App.cacheBitmap,
                    // with the path "cacheBitmap" and auth code "0405". onResume later restores
                    // the earlier auth code.
                    dialog.onEditClick = {
                        val saveFlag = AdjustParams()
                        saveFlag.categoryCode = "0405"
                        App.authCode = "0405"
                        saveFlag.path = "cacheBitmap"

                        App.cacheBitmap = bitmap

                        PhotoAdjustActivity.start(this@PuzzleMainActivity, saveFlag, -1)
                        dialog.dismiss()
                    }
                    dialog.showDialog(supportFragmentManager)
                }
            }
        }
    }

}
