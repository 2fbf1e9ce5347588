/*
 * Builds a design home screen of seven horizontal image lists, giving each an adapter, an error
 * layout and a tap handler, and then loads their content. init places the title under the status
 * bar and hooks pull-to-refresh to getNetResource. It installs the adapters before its own
 * getNetResource call, so a failure handler finds each RecyclerView's adapter in place.
 * getResource, getJigsaw and getXrjPoster each read uri, query and title from a JSON jump string,
 * turn the query into RequestParams and pass them to launchRequest with a section-specific failure
 * handler. openMoreActivity maps a section key to the screen listing more of it, and
 * selectDesignItem opens the puzzle editor for a chosen template.
 */
package com.milaren.asp.ui.index.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResult

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.BannerAdapter
import adapters.BitmapImageAdapter
import adapters.CoverImageAdapter
import adapters.FixedSizeImageAdapter
import adapters.PosterImageAdapter
import album.ClickHandler
import ui.base.BaseActivity
import ui.base.BaseViewBindingFragment
import app.clicks.GetJigsawCoroutine
import app.clicks.PosterLoadCoroutine
import app.clicks.RequestEndMessage
import app.clicks.StartRequestLogger
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.image.ImageLoader
import json.JsonUtil
import logging.Logger2
import app.imageload.ViewHelpersKt
import navigation.ActivityNavigator
import com.chad.library.adapter4.BaseQuickAdapter
import com.easy.core.widget.ptr.PtrDefaultHandler
import com.easy.core.widget.ptr.PtrFrameLayout
import com.easy.core.widget.ptr.PtrHandler
import app.screen.StatusBarUtil
import util.ClickUtil

import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.bean.PosterItem
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.bean.PuzzleType
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.FragmentDesignStudioBinding
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.index.MoreModifySizeActivity
import com.milaren.asp.ui.index.PhotoAdjustResultHandler
import com.milaren.asp.ui.index.MorePhotoRetouchingActivity
import com.milaren.asp.ui.index.MoreScenarioActivity
import com.milaren.asp.ui.index.ContestNavigator
import com.milaren.asp.ui.poster.MoreXrjPosterActivity
import com.milaren.asp.ui.puzzle.MoreJigsawActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.WebActivity
import com.umeng.analytics.MobclickAgent

/**
 * Every list adapter gets the view_empty_error state layout when created, and a failed network
 * load swaps it for the server-error layout through setupEmptyView.
 */
class DesignStudioFragment : BaseViewBindingFragment<FragmentDesignStudioBinding>() {

    /**
     * 更多
     */
    internal fun openMoreActivity(key: String, data: String) {
        // Stays empty for a key that no branch matches; then no screen opens, but the analytics
        // event below is still sent with an empty label.
        var curName = ""
        when (key) {
            "design01" -> {//修改尺寸
                ActivityNavigator.startActivity(
                    this,
                    MoreModifySizeActivity::class.java,
                    Bundle().apply {
                        putString("data", data)
                    }
                )
                curName = "修改尺寸"
            }

            "design02","design02v2" -> {//换背景
                ActivityNavigator.startActivity(
                    this,
                    MoreChangeBackgroundActivity::class.java,
                    Bundle().apply {
                        putString("data", data)
                    }
                )
                curName = "换背景"

            }

            "design03","design06" -> {//海报
                // Only this branch also puts key into the bundle, so the screen can see which of
                // its two keys opened it.
                ActivityNavigator.startActivity(
                    this,
                    MoreXrjPosterActivity::class.java,
                    Bundle().apply {
                        putString("data", data)
                        putString("key", key)
                    }
                )
                curName = "海报"
            }

            "design04" -> {//场景图
                ActivityNavigator.startActivity(
                    this,
                    MoreScenarioActivity::class.java,
                    Bundle().apply {
                        putString("data", data)
                    }
                )
                curName = "场景图"
            }

            "design05","xiutongkuan_v2" -> {//AI修图
                // Unlike the other branches, this bundle is left empty, so data is not forwarded
                // to the retouching screen.
                ActivityNavigator.startActivity(
                    this,
                    MorePhotoRetouchingActivity::class.java,
                    Bundle().apply {

                    }
                )
                curName = "AI 修图"
            }

            "design07" -> {//拼图
                ActivityNavigator.startActivity(
                    this,
                    MoreJigsawActivity::class.java,
                    Bundle().apply {
                        putString("data", data)
                    }
                )
                curName = "一键拼图"
            }
        }

        // Sent on every call, whether or not a screen opened, and activity is passed as is,
        // without a null check.
        MobclickAgent.onEvent(activity, "design_bar_more", curName)
    }

    /**
     * Walks data.list for the template whose id equals item.id and opens the editor for the first
     * match; when none matches, nothing happens, not even the analytics event.
     */
    fun selectDesignItem(item: JigsawItem, data: PuzzleTemplate) {
        val variable = item
        for (model in data.list) {
            if (model.id != variable.id) {
                continue
            }

            // cell is the count handed to openEditor: fixed at 9 for free, otherwise the size of
            // the model's fillCellOptions, so a poster template with 4 options gives 4.
            var cell = 9

            var puzzleType = PuzzleType.free
            if (variable.type == "free") {
                puzzleType = PuzzleType.free
                cell = 9
            } else if (variable.type == "poster") {
                puzzleType = PuzzleType.poster
                cell = model.fillCellOptions.size
            } else {
                // Any type other than free or poster, null included, falls to the layout case.
                puzzleType = PuzzleType.layout
                cell = model.fillCellOptions.size
            }

            // Writes the type onto the template model inside data.list itself rather than onto a
            // copy, so every holder of that list sees it.
            model.puzzleType = puzzleType

            // The editor opens only while the fragment has an activity, but the event and the
            // break below run either way.
            activity?.let { ContestNavigator.openEditor(it, "0302", cell, model) }
            MobclickAgent.onEvent(activity, "design_cell_puzzle")
            // Stops at the first matching id, so duplicate ids in data.list never open a second
            // editor.
            break
        }
    }

    /**
     * Loads the section described by jump; resMap is passed on both as curName and to the failure
     * handler.
     */
    fun getResource(jump: String, resMap: String) {
        val jumpModel = JsonUtil.getValue(jump, "uri")
        val uri = jumpModel?.asString

        val query = JsonUtil.getValue(jump, "query")?.asString

        val title = JsonUtil.getValue(jump, "title")?.asString

        //key-value不做url编码
        val paramMap = RequestParams()
        if (query != null) {
            // Each &-separated piece is split on =: a piece without = is skipped and parts after a
            // second = are dropped, so page=1&size&a=b=c contributes page=1 and a=b only.
            query.split("&").forEach {
                val param = it.split("=")
                if (param.size > 1) {
                    paramMap.put(param[1], param[0])
                }
            }
        }

        // One Ref carries the title to both log entries, so the start and end records share the
        // same title, which is null when jump has none.
        val titleRef = Ref.ObjectRef<String>().apply { element = title }
        Logger2.log(StartRequestLogger(titleRef))
        // A failed load shows the section's error view, whose tap loads it again.
        @Suppress("UNCHECKED_CAST")
        launchRequest(
            ResourceRefreshCoroutine(this, resMap, jump, null) as suspend (Throwable) -> Unit,
            url = uri,
            params = paramMap,
            curName = resMap,
            title = title,
            keyUrl = jump
        )

        // Logged once launchRequest returns.
        Logger2.log(RequestEndMessage(titleRef))
    }

    /**
     * Same jump parsing as getResource but without its logging, and failures go to
     * GetJigsawCoroutine.
     */
    fun getJigsaw(jump: String, curName: String) {
        val jumpModel = JsonUtil.getValue(jump, "uri")
        val uri = jumpModel?.asString

        // A raw substring test on the JSON text: when the word query appears nowhere, the lookup
        // is skipped and query becomes an empty string, which the blank check below ignores.
        val query = if (jump.contains("query")) {
            JsonUtil.getValue(jump, "query")?.asString
        } else {
            String()
        }

        val title = JsonUtil.getValue(jump, "title")?.asString

        val paramMap = RequestParams()

        // A null or blank query adds nothing, leaving launchRequest an empty RequestParams.
        if (query != null && query.isNotBlank()) {
            query.split("&").forEach {
                val param = it.split("=")
                if (param.size > 1) {
                    paramMap.put(param[1], param[0])
                }
            }
        }

        // GetJigsawCoroutine takes jump before curName, while ResourceRefreshCoroutine and
        // PosterLoadCoroutine take the name first.
        @Suppress("UNCHECKED_CAST")
        launchRequest(
            GetJigsawCoroutine(this, jump, curName, null) as suspend (Throwable) -> Unit,
            url = uri,
            params = paramMap,
            curName = curName,
            title = title,
            keyUrl = jump
        )
    }

    /**
     * 海报
     */
    fun getXrjPoster(jump: String, curName: String) {
        val jumpModel = JsonUtil.getValue(jump, "uri")
        val uri = jumpModel?.asString

        val query = JsonUtil.getValue(jump, "query")?.asString

        val title = JsonUtil.getValue(jump, "title")?.asString

        //key-value不做url编码
        val paramMap = RequestParams()
        if (query != null) {
            query.split("&").forEach {
                val param = it.split("=")
                if (param.size > 1) {
                    paramMap.put(param[1], param[0])
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        launchRequest(
            PosterLoadCoroutine(this, curName, jump, null) as suspend (Throwable) -> Unit,
            url = uri,
            params = paramMap,
            curName = curName,
            title = title,
            keyUrl = jump
        )
    }

    /**
     * 设置请求失败时的空布局，点击空布局时执行 [action]
     */
    private fun setupEmptyView(adapter: BaseQuickAdapter<*, *>?, action: () -> Unit) {
        // A list with no adapter, or one that is not a BaseQuickAdapter, gets no error layout.
        if (adapter != null) {

            // Swaps the view_empty_error state layout set in init for the server-error layout.
            adapter.setStateViewLayout(requireContext(), R.layout.view_empty_server_error_2)

            // The listener is attached to the state view the adapter exposes now; if stateView is
            // null, no tap handler is set and action cannot run.
            adapter.stateView?.setOnClickListener(ClickHandler(1, adapter, this, action))
        }
    }

    override fun initViews() {
        getViewState().layoutMode = 2
    }

    /**
     * Called at the end of init and on each pull-to-refresh; the lambda is what runs when the load
     * fails.
     */
    fun getNetResource() {
        launchRequest({

            NetErrorLogger.log(it)
            // Ends the pull-to-refresh header so it does not stay open after a failed load.
            binding.ptrPullDown.refreshComplete()
            //网络加载失败后的页面: a tap on it loads the page again
            val error = { ViewHelpersKt.launchInLifecycleScope(this, DesignStudioRefreshCoroutine(this, null)) }
            // All seven lists share one retry action, so a tap on any error view reloads the whole
            // page rather than that section alone; a list whose adapter is missing or of another
            // type is skipped by the as? cast.
            setupEmptyView(binding.rcPoster.adapter as? BaseQuickAdapter<*, *>, error)
            setupEmptyView(binding.rcRepair.adapter as? BaseQuickAdapter<*, *>, error)
            setupEmptyView(binding.rcMainImage.adapter as? BaseQuickAdapter<*, *>, error)
            setupEmptyView(binding.rcCropping.adapter as? BaseQuickAdapter<*, *>, error)
            setupEmptyView(binding.rcScenario.adapter as? BaseQuickAdapter<*, *>, error)
            setupEmptyView(binding.rcChangeBackground.adapter as? BaseQuickAdapter<*, *>, error)
            setupEmptyView(binding.rcPuzzle.adapter as? BaseQuickAdapter<*, *>, error)

        })
    }

    override fun init() {
        StatusBarUtil.getStatusBarHeight(requireContext())
        val params = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // Takes the status bar height from resources and falls back to measuring it when that
        // gives zero or less; the result becomes the title's top margin, pushing the title below
        // the status bar.
        var height = StatusBarUtil.getStatusBarHeightFromRes(AppConfig.Instance.getInstance().application.applicationContext)
        if (height <= 0) {
            height = StatusBarUtil.getStatusBarHeight(AppConfig.Instance.getInstance().application.applicationContext)
        }

        params.setMargins(0, height, 0, 0)

        //设置下拉刷新
        binding.ptrPullDown.setPullToRefresh(false)
        binding.ptrPullDown.setKeepHeaderWhenRefresh(true)
        binding.ptrPullDown.setLastUpdateTimeRelateObject(this)
        // A pull runs getNetResource, the same load that init starts at its end.
        binding.ptrPullDown.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                getNetResource()
            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                // Tests binding.nsvView instead of the content view the frame passes in, so
                // whether a pull may start depends on that scroll view's position.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.nsvView, header)
            }

        })

        // Every list below follows one pattern: a horizontal LinearLayoutManager, an adapter with
        // its state view enabled and the generic error layout, and a click listener.
        binding.rcCropping.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val croppingAdapter = FixedSizeImageAdapter(false).apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.view_empty_error)
            // ClickUtil.isFastClick drops rapid repeat taps before anything opens.
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<Any> { adapter, view, currentPosition ->
                    if (ClickUtil.isFastClick()) {
                        return@OnItemClickListener
                    }
                    // Opens the photo picker with its camera option and sends the result, with the
                    // tapped position, to PhotoAdjustResultHandler; the host activity must be a
                    // BaseActivity, or the cast throws.
                    SelectPhotoNewActivity.launchWithCamera(activity as BaseActivity, true, PhotoAdjustResultHandler(this, currentPosition, requireActivity()) as (Any?) -> Unit)

                })
        }
        binding.rcCropping.adapter = croppingAdapter


        binding.rcChangeBackground.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val backgroundAdapter = BitmapImageAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.view_empty_error)
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<Any> { adapter, view, currentPosition ->
                if (ClickUtil.isFastClick()) {
                    return@OnItemClickListener
                }

                // The tap goes through requireLogin, which is the only route by which
                // ItemTapAction receives the adapter and position.
                ViewHelpersKt.requireLogin(this@DesignStudioFragment, ItemTapAction(this, currentPosition, this@DesignStudioFragment))
            })
        }
        binding.rcChangeBackground.adapter = backgroundAdapter

        binding.rcScenario.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val scenarioAdapter = BitmapImageAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.view_empty_error)
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<Any> { adapter, view, currentPosition ->
                val item = getItem(currentPosition)
                ViewHelpersKt.requireLoginForResult(activity as BaseActivity) {
                    // After login the photo picker opens; its result goes to the AI-scene screen.
                    val sceneRef = Ref.ObjectRef<SubjectsItem>().apply { element = item as SubjectsItem? }
                    // The picker's result is cast to ActivityResult and handed, together with the
                    // captured scene, to AiSceneResultHandler.
                    SelectPhotoNewActivity.launchWithCamera(activity as BaseActivity, true) {
                        AiSceneResultHandler(this@DesignStudioFragment, sceneRef).invoke(it as ActivityResult)
                    }
                }
            })
        }
        binding.rcScenario.adapter = scenarioAdapter

        binding.rcRepair.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val repairAdapter = RepairAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.view_empty_error)
            // RepairAdapter is typed to SubjectsItem, so this listener is declared with that type
            // rather than Any.
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<SubjectsItem> { adapter, view, currentPosition ->
                if (ClickUtil.isFastClick()) {
                    return@OnItemClickListener
                }
                // As with the background list, the detail load in LoadDetailAction runs only
                // through requireLogin.
                ViewHelpersKt.requireLogin(this@DesignStudioFragment, LoadDetailAction(this, currentPosition, this@DesignStudioFragment))
            })
        }
        binding.rcRepair.adapter = repairAdapter


        binding.rcMainImage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val mainImageAdapter = CoverImageAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.view_empty_error)
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<Any> { adapter, view, currentPosition ->
                if (ClickUtil.isFastClick()) {
                    return@OnItemClickListener
                }
                // Login is checked directly against App.accessToken: a null or empty token opens
                // LoginActivity, and the tapped item is not kept for after login.
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(this@DesignStudioFragment, LoginActivity::class.java)
                } else {
                    MobclickAgent.onEvent(activity, "design_cell_goods")
                    // The web screen receives a preview URL built from the item's id, a title and
                    // a false load type under keys read from string resources, plus a fixed uapp
                    // tag.
                    val bundle = Bundle().apply {
                        putString(
                            getString(R.string.common_load_url),
                            (getItem(currentPosition) as PosterItem?)?.id.let {
                                "https://poster.designstudio.example/index.html#/pages/diy/diy?id=$it&img="
                            }
                        )
                        putString(getString(R.string.common_load_title), "模板预览")
                        putString("uapp", "PV_Detail_Poster")
                        putBoolean(getString(R.string.common_load_type), false)
                    }
                    ActivityNavigator.startActivity(this@DesignStudioFragment, WebActivity::class.java, bundle)
                }
            })
        }
        binding.rcMainImage.adapter = mainImageAdapter

        binding.rcPoster.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val posterAdapter = PosterImageAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.view_empty_error)
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<Any> { adapter, view, currentPosition ->
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(this@DesignStudioFragment, LoginActivity::class.java)
                } else {
                    MobclickAgent.onEvent(activity, "design_cell_poster")
                    val bundle = Bundle().apply {
                        putString(
                            getString(R.string.common_load_url),
                            (getItem(currentPosition) as PosterItem?)?.id.let {
                                "https://poster.designstudio.example/index.html#/pages/diy/diy?id=$it&img="
                            }
                        )
                        putString(getString(R.string.common_load_title), "模板预览")
                        putString("uapp", "PV_Detail_Poster")
                        putBoolean(getString(R.string.common_load_type), false)
                    }
                    ActivityNavigator.startActivity(this@DesignStudioFragment, WebActivity::class.java, bundle)

                }

            })
        }
        binding.rcPoster.adapter = posterAdapter


        binding.rcPuzzle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val puzzleAdapter = BannerAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.view_empty_error)
            // Tap handling for the puzzle list is in ItemClickListener, which receives both the
            // adapter and the fragment.
            setOnItemClickListener(ItemClickListener(this, this@DesignStudioFragment))
        }
        binding.rcPuzzle.adapter = puzzleAdapter

        // Called last so that a failure handler finds all seven adapters installed.
        getNetResource()
    }

    /**
     * Shows each SubjectsItem's coverUrl in the iv_item view of item_image_layout.
     */
    class RepairAdapter : BaseQuickAdapter<SubjectsItem, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return QuickViewHolder(R.layout.item_image_layout, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SubjectsItem?) {
            val viewHolder = holder as QuickViewHolder
            // A null item binds nothing and leaves the holder's view as it is.
            if (item != null) {
                ImageLoader.loadImage(item.coverUrl, viewHolder.getView<ImageView>(R.id.iv_item))
            }
        }
    }

    companion object {
        const val startPage = 1

        /** The sections' "more" listeners (app.clicks) open a section's list through these. */
        @JvmStatic
        fun openMoreActivity(fragment: DesignStudioFragment, key: String, data: String) = fragment.openMoreActivity(key, data)

        /**
         * Has the same target as openMoreActivity above, so both names open the "more" screen for
         * a key.
         */
        @JvmStatic
        fun handleItemClick(fragment: DesignStudioFragment, key: String, data: String) = fragment.openMoreActivity(key, data)

        /** The request-failure handlers set a section's error view through this. */
        @JvmStatic
        fun setupEmptyView(fragment: DesignStudioFragment, adapter: BaseQuickAdapter<*, *>?, action: () -> Unit) =
            fragment.setupEmptyView(adapter, action)
    }
}
