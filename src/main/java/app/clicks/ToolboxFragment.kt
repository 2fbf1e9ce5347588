/*
 * Builds a toolbox screen: a three-tab pager of list fragments under an app bar header that holds
 * a horizontal menu strip and a paged icon grid. init sets up the status bar spacer, the pager,
 * pull-to-refresh and the app bar listener, then calls loadToolkitData. loadToolkitData takes a
 * HomeV8 either from cachedHomeV8 or from getToolkitV8 and rebuilds the header from its divs. A
 * pull reloads the current tab from page 1 and then the header data. The indicators and listeners
 * that receive this fragment share currentMenuPage, menuPageCount and scrollState through it.
 */
package app.clicks

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TabFragmentAdapter
import app.article.ArticleListFragment
import app.screen.StatusBarUtil
import app.screen.ResourceUtils
import app.ui.events2.ActionClickListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.image.ImageLoader
import com.easy.core.widget.ptr.PtrFrameLayout
import com.easy.core.widget.ptr.PtrHandler
import com.milaren.asp.repository.cachedHomeV8
import com.milaren.asp.repository.getToolkitV8
import app.task.TaskRunnable
import com.bumptech.glide.Priority
import ui.base.BaseFragment
import ui.base.BaseViewBindingFragment
import com.milaren.asp.R
import com.milaren.asp.bean.ChildItem
import com.milaren.asp.bean.HomeV8
import com.milaren.asp.databinding.FragmentToolboxBinding
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.ui.index.ContestNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * 工具箱Fragment
 */
class ToolboxFragment : BaseViewBindingFragment<FragmentToolboxBinding>(){
    /**
     * Exposed as a plain field so Java callers can read it without a getter.
     */
    @JvmField
    val navigator = ContestNavigator()
    private val defaultPage = 0
    /**
     * The menu strip resets this page index to 0 when it is rebuilt, and the grid scroll listener
     * in setupGridIndicator overwrites it.
     */
    var currentMenuPage = 0
    var menuPageCount = 0
    /**
     * RefreshHandler allows a pull only while this is 0.
     */
    var scrollState = 0

    override fun init() {
        val statusHeight = StatusBarUtil.getStatusBarHeightFromRes(requireContext())
        // The spacer view takes the status bar height so content starts below it; reassigning
        // layoutParams makes the view lay itself out again.
        binding.viewBar.layoutParams = binding.viewBar.layoutParams.apply {
            height = statusHeight
        }
        binding.ivMore.setOnClickListener(ClickDispatcher(3, this))
        // 初始化TabLayout
        val adapter = ToolboxPagerAdapter(this)
        binding.flLayout.adapter = adapter
        binding.flLayout.isUserInputEnabled = false// 禁止左右滑动
        adapter.attachTabMediator(binding.layoutTab, binding.flLayout)
        // 设置下拉刷新
        binding.ptrPullDown.setPullToRefresh(false)
        binding.ptrPullDown.setKeepHeaderWhenRefresh(true) //刷新时保持头部
        binding.ptrPullDown.setLastUpdateTimeRelateObject(this)
        binding.ptrPullDown.setPtrHandler(RefreshHandler(adapter, this))
        binding.layoutAppBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // The header data loads here first, and again on each pull through RefreshHandler.
        loadToolkitData()
    }
    /**
     * Decides when a pull-to-refresh may start and what it reloads.
     */
    class RefreshHandler(
        private val adapter: ToolboxPagerAdapter,
        private val fragment: ToolboxFragment
    ) : PtrHandler {
        override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
            // A pull starts only when scrollState is 0 and the content is already at its top;
            // canScrollVertically(-1) is true while it can still scroll up.
            return if (fragment.scrollState == 0) {
                !content.canScrollVertically(-1)
            } else false
        }

        override fun onRefreshBegin(frame: PtrFrameLayout) {
            // 刷新当前页数据，从第一页重新加载
            val current = adapter.findFragment(fragment.binding.flLayout.currentItem)
            // The three list types keep their page counters under different names, so each is
            // matched by type; any other fragment gets no list reload.
            if (current is TutorialHotListFragment) {
                current.page = 1
                current.loadHotTutorials()
            } else if (current is ArticleListFragment) {
                current.page = 1
                current.loadArticles()
            } else if (current is TemplateListFragment) {
                current.pageIndex = 1
                current.loadTemplates()
            }
            // The toolkit header data reloads on every refresh whichever tab is current. When
            // cachedHomeV8 is set, this replays the cached value instead of making a
            // request.
            fragment.loadToolkitData()
        }

    }

    /**
     * Titles are stored by position and must line up with the positions 0 to 2 that createFragment
     * handles.
     */
    class ToolboxPagerAdapter(fragment: BaseFragment) : TabFragmentAdapter(fragment) {

        init {
            titles.put(0, "推荐海报")
            titles.put(1, "玩转爱饰拍")
            titles.put(2, "教程拍")
        }

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0, 1 or 2 falls back to a TemplateListFragment.
            return when (position) {
                0 -> TemplateListFragment()
                1 -> ArticleListFragment()
                2 -> TutorialHotListFragment()
                else -> TemplateListFragment()
            }
        }
    }

    /**
     * Binds each ChildItem to a title and an icon in item_toolkit_grid.
     */
    class ToolkitGridAdapter : BaseQuickAdapter<ChildItem, QuickViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_toolkit_grid, parent, false)
            return QuickViewHolder(view)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, data: ChildItem?) {
            val vh = holder
            val item = data

            // A null item sets a null title and skips the image load.
            vh.setText(R.id.tv_name, item?.title)
            item?.img?.let { imgUrl ->
                ImageLoader.loadWithPriority(imgUrl, vh.getView<ImageView>(R.id.iv_icon), Priority.NORMAL, -1, -1)
            }
        }
    }

    fun loadToolkitData() {
        // Both callbacks call refreshComplete first, so the pull header is released whether the
        // load fails or succeeds.
        val handler: ((Throwable) -> Unit) =
            {// 异常处理
                binding.ptrPullDown.refreshComplete()
                NetErrorLogger.log(it)
            }
        // 处理成功的回调
        val onNext = { it: HomeV8 ->
            binding.ptrPullDown.refreshComplete()
            for (div in it.divs) {
                // Divs of any other type are ignored, and each known type rebuilds its section
                // from scratch.
                when (div.type) {
                    "apppage_toolkit_mains" -> {

                        // Clearing first keeps repeated loads from adding a second copy of the
                        // menu.
                        binding.llMenu.removeAllViews()
                        val menuChildItems = div.children
                        for (menuItem in menuChildItems) {
                            // Null children are skipped rather than passed to addView.
                            if (menuItem == null) continue
                            binding.llMenu.addView(menuItem?.let { item ->
                                val context = requireContext()
                                // Each entry is a vertical, centred LinearLayout whose fixed size
                                // and left margin come from dimension resources.
                                val layoutMenu = LinearLayout(context).apply {
                                    val layoutParams = LinearLayout.LayoutParams(
                                        ResourceUtils.getAppDimension(R.dimen.x220).toInt(),
                                        ResourceUtils.getAppDimension(R.dimen.x155).toInt()
                                    )
                                    layoutParams.leftMargin = ResourceUtils.getAppDimension(R.dimen.x20).toInt()
                                    setLayoutParams(layoutParams)
                                    orientation = LinearLayout.VERTICAL
                                    gravity = Gravity.CENTER
                                    // An item whose code equals "0215" and whose bg is blank gets
                                    // a local drawable. Every other item, including another item
                                    // with a blank bg, has its bg loaded by MenuItemCoroutine on
                                    // the IO dispatcher.
                                    if ("0215" == item.code && item.bg.isNullOrBlank()) {
                                        setBackgroundResource(R.drawable.shape_toolkit_btn)
                                    } else {
                                        // The coroutine belongs to the fragment's lifecycleScope,
                                        // so it is cancelled if the fragment is destroyed before
                                        // the bitmap is applied.
                                        this@ToolboxFragment.lifecycleScope.launch(Dispatchers.IO) {
                                            MenuItemCoroutine(this@ToolboxFragment, item, this@apply).invoke()
                                        }
                                    }
                                }
                                // The themed context applies the ShadowTitle style to the title
                                // TextView.
                                val titleContext =
                                    ContextThemeWrapper(this@ToolboxFragment.context, R.style.ShadowTitle)
                                val tvTitle = TextView(titleContext).apply {
                                    text = item.title
                                    gravity = Gravity.CENTER
                                    setPadding(
                                        ResourceUtils.getAppDimension(R.dimen.x20).toInt(),
                                        ResourceUtils.getAppDimension(R.dimen.dp_10).toInt(),
                                        ResourceUtils.getAppDimension(R.dimen.x20).toInt(),
                                        0
                                    )
                                    setTextColor(ResourceUtils.getAppColor(R.color.white))
                                }
                                val ivIcon = ImageView(requireContext()).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        ResourceUtils.getAppDimension(R.dimen.x70).toInt(),
                                        ResourceUtils.getAppDimension(R.dimen.x70).toInt()
                                    )
                                    // A placeholder icon is set first and stays until the branch
                                    // below replaces it.
                                    setImageResource(R.mipmap.img_toolkit_banner_icon)
                                    if ("0215" == item.code && item.img.isNullOrBlank()) {
                                        setImageResource(R.mipmap.img_opus_hait)
                                    } else {
                                        ImageLoader.loadImage(item.img, this)
                                    }
                                }
                                // The icon is added before the title, so it sits above it in the
                                // vertical layout.
                                layoutMenu.addView(ivIcon)
                                layoutMenu.addView(tvTitle)
                                layoutMenu.setOnClickListener(ActionClickListener(item, 7, this@ToolboxFragment))
                                layoutMenu
                            })
                        }

                        // 计算总页数（确保至少1页）
                        menuPageCount =
                            maxOf(ceil(menuChildItems.size / 3.0).toInt(), 1)
                        // The page count is three entries per page, rounded up, with a floor of 1:
                        // 7 entries give ceil(2.33) = 3 pages, and 0 entries give 1.
                        binding.viewMenuHci.apply {
                            // With one page, the scroll listener is replaced by a no-op, which
                            // also drops any listener an earlier load attached.
                            if (menuPageCount <= 1) {
                                visibility = View.GONE
                                // A single page has no indicator to move, so scrolling is not tracked.
                                binding.hsvMenu.setOnScrollChangeListener { _, _, _, _, _ -> }
                            } else {
                                visibility = View.VISIBLE
                                setSelectColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
                                setDefColor(ContextCompat.getColor(requireContext(), R.color.color_CCCCCC))
                                setDefRadius(ResourceUtils.getDimension(requireContext(), R.dimen.dp_4).toInt())
                                setDefPointPadding(
                                    ResourceUtils.getDimension(requireContext(), R.dimen.dp_10).toInt()
                                )
                                setModel(1)
                                initPaint()
                                invalidate()
                                setPageColumn(menuPageCount)
                                currentMenuPage = 0 // 当前页置为0
                                setCurrentItem(currentMenuPage)
                                // 绑定水平滚动事件
                                binding.hsvMenu.post(
                                    TaskRunnable(
                                        8,
                                        this@ToolboxFragment
                                    )
                                )
                                binding.hsvMenu.setOnScrollChangeListener(
                                    MenuScrollIndicatorListener(this@ToolboxFragment, this)
                                )
                            }

                        }

                    }

                    "apppage_toolkit_grid" -> {

                        binding.rcGrid.setOnTouchListener(DisallowInterceptTouchListener())

                        val rcGrid = binding.rcGrid
                        // Three rows are laid out horizontally, so items fill each column from top
                        // to bottom and the grid scrolls sideways.
                        val layoutManager = GridLayoutManager(requireContext(), 3,GridLayoutManager.HORIZONTAL,false)
                        rcGrid.layoutManager = layoutManager
                        // A new adapter is created on every load and replaces the previous one on
                        // rcGrid.
                        var gridAdapter = ToolkitGridAdapter()
                        gridAdapter.setOnItemClickListener(MenuItemClickListener(gridAdapter, this@ToolboxFragment))
                        binding.rcGrid.adapter = gridAdapter
                        // Only the first child's children are shown at first. Tab changes are
                        // handled by MenuTabSelectedListener.
                        div.children.getOrNull(0)?.let { gridAdapter.items = it.children }

                        // Selecting tab 0 matches the children shown above. The tab listener is
                        // added after this select, so it is not called for the initial tab.
                        val initTab = binding.tbGrid.getTabAt(0)
                        initTab?.select()
                        binding.tbGrid.addOnTabSelectedListener(
                            MenuTabSelectedListener(
                                div,
                                gridAdapter,
                                this@ToolboxFragment
                            )
                        )

                        setupGridIndicator(gridAdapter)
                    }

                    else -> {}
                }

            }
        }

        // A cached HomeV8 is applied at once on the calling thread. Otherwise getToolkitV8 runs in
        // lifecycleScope on the IO dispatcher and receives both callbacks.
        val cached = cachedHomeV8
        if (cached != null) {
            onNext(cached)
        } else {
            //执行请求并绑定生命周期
            lifecycleScope.launch(Dispatchers.IO) {
                getToolkitV8({ handler(it) }, onNext)
            }
        }
    }

    /**
     * 设置网格指示器
     */
    fun setupGridIndicator(adapter: ToolkitGridAdapter) {
        // The grid indicator gets the same colours, radius and padding as the menu indicator, but
        // its page count comes from the adapter.
        binding.viewHci.apply {
            setSelectColor(ResourceUtils.getColor(requireContext(), R.color.color_primary))
            setDefColor(ResourceUtils.getColor(requireContext(), R.color.color_CCCCCC))
            setDefRadius(ResourceUtils.getDimension(requireContext(), R.dimen.dp_4).toInt())
            setDefPointPadding(ResourceUtils.getDimension(requireContext(), R.dimen.dp_10).toInt())
            setModel(1)
            initPaint()
            invalidate()
            // The page count divides by 12 items per page and rounds to the nearest whole number:
            // 30 items give 2.5 + 0.5 = 3, and 17 items give 1.42 + 0.5 = 1.92, truncated to 1.
            setPageColumn( (adapter.itemCount / 12.0f + 0.5).toInt())
        }

        // 监听滚动实现页码同步
        binding.rcGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The page is recomputed only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val position = layoutManager.findFirstVisibleItemPosition()
                    // The first visible position is rounded the same way: position 6 gives 0.5 +
                    // 0.5 = 1.0, so page 1, while position 5 gives 0.92, so page 0.
                    val page = (position / 12.0f + 0.5).toInt()

                    // currentMenuPage is the same field the menu strip resets, and setCurrentItem
                    // runs only when the computed page differs from it.
                    if (currentMenuPage != page) {
                        currentMenuPage = page
                        binding.viewHci.setCurrentItem(currentMenuPage)
                    }
                }
            }
        })
    }

}
