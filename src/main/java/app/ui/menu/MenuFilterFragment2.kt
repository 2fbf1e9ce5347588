/*
 * Shows filter categories for two scenes (LightBox and OutDoor) and applies the chosen filter to a
 * source bitmap. The top tab layout picks one half of a scene's cached tab pair. applyTabList
 * turns that half into category tabs, and picking a category lists its filters. A filter reaches
 * applyFilter either directly or through loadFilterAndSelect when its LUT image still has to be
 * downloaded. applyFilter renders through PhotoFilterProcessor and reports back through
 * onFilterApplied, and the intensity bar re-renders the same processor. sceneType, selectedTab,
 * selectedFilter, tabGroups and the two cached pairs are shared by all these paths.
 */
package app.ui.menu

import app.ui.adapter.FilterListAdapter
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import app.ui.effect.VipFragment
import com.google.android.material.tabs.TabLayout
import gpufilter.LutFilter
import gpufilter.MixFilter
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.databinding.FragmentMenuFilter2Binding
import com.milaren.asp.response.FilterList
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.view.SeekBarFilterView
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.solvoria.ItemClickHandler
import logging.Logger2
import android.util.Log
import scene.FilterScene
import app.beautify2.PhotoFilterProcessor
import app.authority.SceneLoader
import app.authority.FindAuthorityRepository.configLoaded
import app.screen.ToastUtil
import app.screen.ResourceUtils

class MenuFilterFragment2() : VipFragment<FragmentMenuFilter2Binding>() {
    var sourceBitmap: Bitmap? = null
    var onReady: (() -> Unit)? = null  // View 就绪后回调
    override fun applyTheme() {
        themeConfig.themeRes = R.style.Theme_GlassGlide
    }

    val filterProcessor = PhotoFilterProcessor()

    /**
     * Receives a bitmap, the filter and a value. The value is -1 when the filter is cleared,
     * lensValue × 100 when there is no source bitmap, and the seek bar intensity when the bar
     * moves.
     */
    var onFilterApplied: (Bitmap?, PhotoLensDto?, Float) -> Unit = { _, _, _ -> }
    var onSceneChanged: ((FilterScene) -> Unit)? = null

    /**
     * Clicking a row applies the filter at that position and dismisses the loading dialog.
     */
    val adapter =
            FilterListAdapter().apply {
                setOnItemClickListener { _, _, position ->
                        (getItem(position) as PhotoLensDto).let {
                            selectedFilter = it
                            applyFilter(it)
                            loadingDialog?.dismiss()
                        }
                }
            }
    /**
     * Looked up by filter id to fill materialCode just before a filter is applied; an id with no
     * entry gives an empty string.
     */
    val filterValues = HashMap<String, String>()
    /**
     * Category groups behind binding.tabLayout; each group's index equals its tab position, since
     * applyTabList builds one tab per group.
     */
    var tabGroups = ArrayList<FilterList>()
    var sceneType: FilterScene = FilterScene.OutDoor
    /**
     * Null until a SceneLoader load for that scene succeeds. Once set, the load methods reuse it
     * and do not call SceneLoader again, so refresh only fetches scenes that never loaded.
     */
    var lightBoxTabs: Pair<ArrayList<FilterList>, ArrayList<FilterList>>? = null
    var outDoorTabs: Pair<ArrayList<FilterList>, ArrayList<FilterList>>? = null
    /**
     * Index of the top tab; used as a fallback whenever the top tab layout reports no selection
     * (-1).
     */
    var selectedTab = DEFAULT_INDEX
    var selectedFilter: PhotoLensDto? = null
    // 强度条显示状态：false 时点通用/珠宝 tab 不会自动显示
    var intensityVisible = true
    @JvmField var showTabs = true
    @JvmField var onItemSelected: ((PhotoLensDto?) -> Unit)? = null
    @JvmField var onDismissed: (() -> Unit)? = null

    constructor(
            bitmap: Bitmap?,
            sceneTypes: FilterScene,
            onFilterApplied: (Bitmap?, PhotoLensDto?, Float) -> Unit
    ) : this() {
        this.sourceBitmap = bitmap
        this.sceneType = sceneTypes
        this.onFilterApplied = onFilterApplied
    }

    /**
     * Clearing (null) hides the intensity bar and reports the source bitmap unchanged with -1. Any
     * other filter releases the processor before setting up the bar and rendering.
     */
    fun applyFilter(filter: PhotoLensDto?) {
        selectedFilter = filter
        onItemSelected?.invoke(filter)
        val bitmap = sourceBitmap
        val onFilterApplied = onFilterApplied
        if (filter == null) {
            binding.sbfvFilterIntensity.visibility = View.GONE
            onFilterApplied(bitmap, null, -1f)
            return
        }
        filterProcessor.release()
        // Only lens types "0" and "2" use the intensity bar. It is refreshed for them even when
        // hidden, so it is ready if shown later.
        when (filter.lensType) {
            "0", "2" -> {
                if (intensityVisible) {
                    binding.sbfvFilterIntensity.visibility = View.VISIBLE
                }
                binding.sbfvFilterIntensity.updateFilter(filter)
            }
            else -> {
                binding.sbfvFilterIntensity.visibility = View.GONE
            }
        }
        // When the fragment has no context, nothing is rendered and onFilterApplied is not called
        // for a non-null filter.
        context?.let {
            filterProcessor.release()
            if (bitmap == null) {
                // Without a source bitmap the filter's own value is reported instead of a render;
                // for example, a lensValue of 0.8 is reported as 80.
                onFilterApplied(bitmap, filter, filter.lensValue.toFloat() * 100)
                return@let
            }
            filterProcessor.applyFilter(bitmap, filter, FilterResultCallback(filter, this))
        }
    }

    /**
     * The selection is stored even when the fragment is not attached or no groups are loaded, so a
     * later selectTabForFilter can still find it. Otherwise the first group whose list holds the
     * id wins: its category tab is selected, the list is replaced, and the filter is loaded.
     */
    fun selectFilter(filter: PhotoLensDto?) {
        selectedFilter = filter
        if (filter == null) return
        if (!isAdded || tabGroups.isEmpty()) return

        for ((tabIndex, group) in tabGroups.withIndex()) {
            val filterIndex = group.photoLensDtos.indexOfFirst { it.id == filter.id }
            if (filterIndex >= 0) {
                val filterKey = filter.id ?: ""
                val tabView = binding.tabLayout.getTabAt(tabIndex)
                tabView?.select()
                adapter.apply {
                    this.filterKey = filterKey
                    setNewInstance(group.photoLensDtos.toMutableList())
                    if (data.size == 0) setEmptyView(R.layout.layout_menu_filter_fragment2_1c0)
                }
                // filterIndex is the filter's position in the list, so loadFilterAndSelect
                // refreshes that row.
                loadFilterAndSelect(group.photoLensDtos[filterIndex], filterIndex)
                return
            }
        }
    }

    // 切换分类 tab：刷新列表并选中 filterId 对应的滤镜
    fun onTabSelected(position: Int, filterId: String?) {
        val filters = tabGroups.getOrNull(position)?.photoLensDtos?.toMutableList() ?: ArrayList()
        adapter.setNewInstance(filters)
        if (adapter.data.size == 0) adapter.setEmptyView(R.layout.layout_menu_filter_fragment2_1c0)
        if (filters.isNotEmpty()) {
            val index =
                    if (filterId != null) {
                        // An id that is not in this category falls back to index 0.
                        indexOfFilter(filterId, filters)
                    } else {
                        if (selectedFilter != null) {
                            adapter.filterKey = ""
                            adapter.notifyDataSetChanged()
                            return
                        }
                        indexOfFilter(null, filters)
                    }
            val filter = filters[index]
            // A LUT filter whose image is not cached yet is downloaded first. loadFilterAndSelect
            // applies it once the image arrives.
            if (filter.lensType == "2" && !filter.isLutImgInCache) {
                loadFilterAndSelect(filter, index)
            } else {
                adapter.filterKey = filter.id
                filter.materialCode = filterValues[filter.id] ?: ""
                applyFilter(filter)
                adapter.notifyDataSetChanged()
            }
            binding.rcList.scrollToPosition(index)
            return
        }
        // An empty category clears the highlight and clears the filter only when nothing is
        // selected.
        adapter.filterKey = ""
        if (selectedFilter == null) {
            applyFilter(null)
        }
        adapter.notifyDataSetChanged()
    }

    override fun init() {
        super.init()
        binding.rcList.adapter = adapter
        val tbLayout = binding.includeLayout.tbLayout
        tbLayout.apply {
            tabMode = TabLayout.MODE_FIXED
            tabGravity = TabLayout.GRAVITY_CENTER
            val lp =
                    FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            ResourceUtils.getAppDimension(R.dimen.dp_40).toInt()
                    )
            layoutParams = lp
            lp.setMargins(
                    ResourceUtils.getAppDimension(R.dimen.dp_10).toInt(),
                    0,
                    ResourceUtils.getAppDimension(R.dimen.dp_10).toInt(),
                    0
            )
            requestLayout()

        }
        binding.includeLayout.tbLayout.addTab(
            binding.includeLayout.tbLayout.newTab().apply {
                // The label order flips with configLoaded. selectTabList and selectTabForFilter
                // use the same flip, so the jewelry label always maps to the pair's first half.
                text = if (configLoaded) "珠宝滤镜" else "通用滤镜"
            }
        )
        binding.includeLayout.tbLayout.addTab(
            binding.includeLayout.tbLayout.newTab().apply {
                text = if (configLoaded) "通用滤镜" else "珠宝滤镜"
            }
        )

        // After layout, the width is reset to MATCH_PARENT (-1).
        tbLayout.post {
            tbLayout.layoutParams.also { params ->
                params.width = -1
                tbLayout.layoutParams = params
            }
        }
        binding.includeLayout.tbLayout.visibility = if (showTabs) View.VISIBLE else View.GONE
        // This runs before the listener below is added, so restoring the tab does not trigger a
        // list load.
        binding.includeLayout.tbLayout.getTabAt(selectedTab)?.select()
        updateSceneButtons()

        binding.includeLayout.tbLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val position = tab?.position ?: 0
                        selectedTab = position
                        // Nothing happens until the pair for the current scene is cached; the load
                        // methods fill the list when it arrives.
                        val tabs =
                                if (sceneType == FilterScene.LightBox) lightBoxTabs ?: return
                                else outDoorTabs ?: return
                        applyTabList(selectTabList(tabs, position))
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
        )
        binding.tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            val position = it.position
                            // The selected filter's id is kept only if the newly chosen category
                            // contains it; otherwise onTabSelected gets null.
                            val preferredFilterId = selectedFilter?.id?.takeIf {
                                tabGroups[position].photoLensDtos.any { f -> f.id == it }
                            }
                            this@MenuFilterFragment2.onTabSelected(position, preferredFilterId)
                        }
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
        )
        // The scene buttons switch sceneType first, so load callbacks for the other scene then
        // ignore their results.
        binding.tvPatTypeBox.setOnClickListener {
            sceneType = FilterScene.LightBox
            updateSceneButtons()
            onSceneChanged?.invoke(FilterScene.LightBox)
            loadLightBoxFilters(false)
        }
        binding.tvPatTypeScene.setOnClickListener {
            sceneType = FilterScene.OutDoor
            updateSceneButtons()
            onSceneChanged?.invoke(FilterScene.OutDoor)
            loadOutDoorFilters(false)
        }
        binding.sbfvFilterIntensity.setSeekBarFilterViewListener(
                object : SeekBarFilterView.FilterViewListener {
                    // Sharpen maps (i − 25) / 25, so 0 → −1, 25 → 0 and 50 → 1. Brightness maps (i
                    // − 50) / 125, so 0 → −0.4 and 100 → 0.4. A LUT filter takes i / 100. When the
                    // processor holds no filter, the source bitmap is reported unchanged.
                    override fun onIntensityChanged(filter: PhotoLensDto?, intensity: Int) {
                        if (filter != null && filterProcessor.filter != null) {
                            if (filter.lensType == "0") {
                                if (filter.lensId == "Sharpen") {
                                    (filterProcessor.filter as MixFilter).sharpness =
                                            (intensity - 25f) / 25.0f
                                } else if (filter.lensId == "Brightness") {
                                    (filterProcessor.filter as MixFilter).brightness =
                                            (intensity - 50f) / 125.0f
                                }
                            } else if (filter.lensType == "2") {
                                (filterProcessor.filter as LutFilter).intensity =
                                        intensity.toFloat() / 100
                            }
                            // The processor's filter has just been adjusted in place, so the
                            // bitmap is read again from its renderer and reported with the raw
                            // intensity.
                            CoroutineScope(Dispatchers.Main).launch {
                                val bmp: Bitmap? = filterProcessor.renderer!!.getBitmap()
                                onFilterApplied(bmp, filter, intensity.toFloat())
                            }
                            return
                        }
                        onFilterApplied(sourceBitmap, filter, intensity.toFloat())
                    }
                }
        )
        // Both scenes start loading. Only the load matching the current sceneType touches the UI,
        // because every callback checks the scene first.
        loadingDialog?.show()
        loadLightBoxFilters(false)
        loadOutDoorFilters(true)

        // Refresh calls the same loaders, which reuse any pair already cached.
        binding.tvRefresh.setOnClickListener {
            loadLightBoxFilters(false)
            loadOutDoorFilters(true)
        }

        binding.ivMenu.setOnClickListener {
            FilterDialogOpener(this).invoke()
        }
        // Called last so the callback sees the adapter, tabs and listeners already set up.
        onReady?.invoke()
    }

    /**
     * Only the button for switching to the other scene is visible: in LightBox only the OutDoor
     * button shows, and the reverse in OutDoor.
     */
    fun updateSceneButtons() {
        if (sceneType == FilterScene.LightBox) {
            binding.tvPatTypeBox.visibility = View.GONE
            binding.tvPatTypeScene.visibility = View.VISIBLE
            binding.tvPatTypeScene.setBackgroundResource(R.drawable.btn_primary)
            binding.tvPatTypeScene.alpha = 1f
        } else {
            binding.tvPatTypeBox.visibility = View.VISIBLE
            binding.tvPatTypeScene.visibility = View.GONE
            binding.tvPatTypeBox.setBackgroundResource(R.drawable.btn_primary)
            binding.tvPatTypeBox.alpha = 1f
        }
    }

    /**
     * The row is marked as loading and highlighted while the LUT image downloads. On success the
     * filter is marked cached, so onTabSelected applies it directly next time.
     */
    fun loadFilterAndSelect(filter: PhotoLensDto, tabIndex: Int) {
        val targetKey = filter.id
        adapter.filterKey = targetKey
        filter.isCheck = false
        filter.isLoading = true
        adapter.notifyItemChanged(tabIndex)
        ImageLoader.loadBitmap(
                context,
                filter.lutImg,
                -1,
                -1,
                object : ImageLoader.LoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        filter.isCheck = true
                        filter.isLoading = false
                        filter.isLutImgInCache = true
                        adapter.filterKey = filter.id
                        filter.materialCode = filterValues[filter.id]?.toString() ?: ""
                        applyFilter(filter)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onLoadFailed() {
                        filter.isLoading = false
                        // Clears the highlight only if it still points at this filter; the user
                        // may have picked another one during the download.
                        if (adapter.filterKey == filter.id) {
                            adapter.filterKey = ""
                            adapter.notifyDataSetChanged()
                        }
                        ToastUtil.show(ResourceUtils.getAppString(R.string.load_image_failed))
                    }
                }
        )
    }

    /**
     * The menu button shows only when an access token is present. tabGroups is replaced before the
     * tabs are rebuilt. Adding the first tab to an empty TabLayout selects it, which runs
     * onTabSelected for position 0 and fills the list.
     */
    fun applyTabList(response: ArrayList<FilterList>) {
        val accessToken = App.accessToken
        binding.ivMenu.visibility = if (accessToken.isNullOrEmpty()) View.GONE else View.VISIBLE
        lifecycleScope.launch {
            tabGroups = response
            binding.tabLayout.visibility = View.VISIBLE
            binding.tabLayout.removeAllTabs()
            for (i in response.indices) {
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().apply { text = response[i].categoryName }
                )
            }
        }
    }

    // 珠宝滤镜 tab 对应 first，通用滤镜 tab 对应 second
    fun selectTabList(
            tabs: Pair<ArrayList<FilterList>, ArrayList<FilterList>>,
            position: Int
    ): ArrayList<FilterList> =
            if (if (configLoaded) position == 0 else position == 1) tabs.first else tabs.second

    // 切到当前选中滤镜所在的顶部 tab；已切换时返回 true
    fun selectTabForFilter(tabs: Pair<ArrayList<FilterList>, ArrayList<FilterList>>): Boolean {
        // Finds which half holds the selected filter and maps it to the top tab index with the
        // same flip as selectTabList. It returns false when there is no selection, the filter is
        // not found, or that tab is already current; the caller then fills the list itself.
        val filterId = selectedFilter?.id
        val tabIndex =
                when {
                    filterId == null -> null
                    tabs.first.any { group -> group.photoLensDtos.any { it.id == filterId } } ->
                            if (configLoaded) 0 else 1
                    tabs.second.any { group -> group.photoLensDtos.any { it.id == filterId } } ->
                            if (!configLoaded) 0 else 1
                    else -> null
                }
        if (tabIndex != null) {
            if (selectedTab == tabIndex &&
                            binding.includeLayout.tbLayout.selectedTabPosition == tabIndex
            ) {
                return false
            }
            selectedTab = tabIndex
            // Selecting the tab fires the top listener, which fills the list from the cached pair.
            // For that reason onSuccess caches the pair before calling this method.
            binding.includeLayout.tbLayout.getTabAt(tabIndex)?.select()
            return true
        }
        return false
    }

    /**
     * A cached pair is reused without a network call, but only while LightBox is the current
     * scene.
     */
    fun loadLightBoxFilters(isUseCache: Boolean) {
        lightBoxTabs?.let {
            if (sceneType != FilterScene.LightBox) return
            loadingDialog?.dismiss()
            binding.llContent.visibility = View.VISIBLE
            binding.llError.visibility = View.GONE
            updateSceneButtons()
            if (selectTabForFilter(it)) return
            // selectedTabPosition is -1 when no top tab is selected, so selectedTab is used
            // instead.
            val position = binding.includeLayout.tbLayout.selectedTabPosition.takeIf { p -> p >= 0 }
                ?: selectedTab
            applyTabList(selectTabList(it, position))
            return
        }
        val tokenAvailable = App.accessToken
        val isLogin = !tokenAvailable.isNullOrEmpty()
        Logger2.log("SceneTypes.LightBox, this, ${isLogin}, $isUseCache")
        SceneLoader.loadScene(
            FilterScene.LightBox, this, isLogin,
            object : SceneLoader.SceneListener {
                override fun onSuccess(tabs: Pair<ArrayList<FilterList>, ArrayList<FilterList>>) {
                    // A result arriving after the user switched scenes is dropped without being
                    // cached, so the next visit to this scene calls SceneLoader again.
                    if (sceneType != FilterScene.LightBox) return
                    loadingDialog?.dismiss()
                    binding.llContent.visibility = View.VISIBLE
                    binding.llError.visibility = View.GONE
                    updateSceneButtons()
                    lightBoxTabs = tabs
                    if (selectTabForFilter(tabs)) return
                    val restoreTabIndex = binding.includeLayout.tbLayout.selectedTabPosition.takeIf { p -> p >= 0 }
                        ?: selectedTab
                    applyTabList(selectTabList(tabs, restoreTabIndex))
                }
                override fun onFailure(error: String?, errorKey: String?) {
                    if (sceneType != FilterScene.LightBox) return
                    loadingDialog?.dismiss()
                    Logger2.log(Log.ERROR, "SceneTypes.LightBox load failed")
                    // The error view replaces the content; tvRefresh retries both scenes.
                    binding.llContent.visibility = View.GONE
                    binding.llError.visibility = View.VISIBLE
                    if (loadingDialog?.isShowing == true) {
                        ToastUtil.show("请检查网络或重试")
                    }
                    loadingDialog?.dismiss()
                }
            }
        )
    }

    fun loadOutDoorFilters(isUseCache: Boolean) {
        // Like the LightBox path, cached OutDoor data is applied only while OutDoor is the current
        // scene.
        outDoorTabs?.let {
            if (sceneType != FilterScene.OutDoor) return
            loadingDialog?.dismiss()
            binding.llContent.visibility = View.VISIBLE
            binding.llError.visibility = View.GONE
            updateSceneButtons()
            if (selectTabForFilter(it)) return
            val position = binding.includeLayout.tbLayout.selectedTabPosition.takeIf { p -> p >= 0 }
                ?: selectedTab
            applyTabList(selectTabList(it, position))
            return
        }
        val tokenAvailable = App.accessToken
        val isLogin = !tokenAvailable.isNullOrEmpty()
        Logger2.log("SceneTypes.OutDoor, this, ${isLogin}, $isUseCache")
        SceneLoader.loadScene(
            FilterScene.OutDoor, this, isLogin,
            object : SceneLoader.SceneListener {
                override fun onSuccess(tabs: Pair<ArrayList<FilterList>, ArrayList<FilterList>>) {
                    // Like LightBox, the result is dropped without caching if OutDoor is no longer
                    // current.
                    if (sceneType != FilterScene.OutDoor) return
                    loadingDialog?.dismiss()
                    binding.llContent.visibility = View.VISIBLE
                    binding.llError.visibility = View.GONE
                    updateSceneButtons()
                    outDoorTabs = tabs
                    if (selectTabForFilter(tabs)) return
                    val restoreTabIndex = binding.includeLayout.tbLayout.selectedTabPosition.takeIf { p -> p >= 0 }
                        ?: selectedTab
                    applyTabList(selectTabList(tabs, restoreTabIndex))
                }
                override fun onFailure(error: String?, errorKey: String?) {
                    // The error is logged before the scene check, so it is recorded even when the
                    // UI ignores it.
                    Logger2.log(Log.ERROR, "SceneTypes.OutDoor load failed")
                    if (sceneType != FilterScene.OutDoor) return
                    loadingDialog?.dismiss()
                    binding.llContent.visibility = View.GONE
                    binding.llError.visibility = View.VISIBLE
                    if (loadingDialog?.isShowing == true) {
                        ToastUtil.show("请检查网络或重试")
                    }
                    loadingDialog?.dismiss()
                }
            }
        )
    }

    /**
     * onDismissed runs every time the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDismissed?.invoke()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // 找不到对应 id 时返回 0
        fun indexOfFilter(filterId: String?, filters: List<PhotoLensDto>): Int {
            // For example, a null id, or an id not in the list, gives 0.
            if (filterId == null) return 0
            return filters.indexOfFirst { it.id == filterId }.takeIf { it >= 0 } ?: 0
        }
    }

}
