package com.milaren.asp.ui.index

import dialog.ClickHandler
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.R
import com.milaren.asp.bean.ApiTaskListItem
import com.milaren.asp.bean.TaskPage
import com.milaren.asp.databinding.ActivityBackgroundTasksBinding
import com.milaren.asp.databinding.DialogBackgroundTasksSortBinding
import com.milaren.asp.databinding.ItemBackgroundTasksBinding
import com.milaren.asp.databinding.ItemBackgroundTasksSortBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity
import androidx.lifecycle.Observer
import app.screen.BundleHolder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dialog.BaseDialogFragment
import storage.BitmapFileWriter
import ui.base.BaseViewBindingActivity
import json.JsonUtil
import com.google.gson.JsonElement
import navigation.ActivityNavigator
import media.AppState
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.permission.PermissionUtils
import app.ui.listeners.BackgroundRestartLambda
import app.ui.listeners.BackgroundTasksCheckListener
import app.ui.listeners.SaveRefinementPreviewJob
import app.ui.listeners.SslFailureReporter
import kotlinx.coroutines.Dispatchers
import logging.Logger2

class BackgroundTasksActivity : BaseViewBindingActivity<ActivityBackgroundTasksBinding>() {

    /** List mode: NORMAL browses; DELETE and DOWNLOAD are the edit modes (multi-select, then delete or download). */
    enum class BackgroundTaskStatus { NORMAL, DELETE, DOWNLOAD }

    var backgroundTaskStatus = BackgroundTaskStatus.NORMAL
        private set

    /** The click dispatchers read the mode under these names too. */
    val status get() = backgroundTaskStatus
    val editMode get() = backgroundTaskStatus

    /** Task type (feature group) of the listed tasks; "" lists every type. */
    var featureGroup: String = ""

    /** The type a finished task's tap opens it by: the launch's type, else its group results (featGroup). */
    val type get() = featureGroup.ifEmpty { "featGroup" }
    private var skipNextLoading = false
    private var pendingReload = false

    private val lifecycleObserver = Observer<Boolean?> { loading ->
        if (skipNextLoading) {
            skipNextLoading = false
        } else if (loading == true) {
            // While in cleanup mode (currentStatus "100") or when the task status is not NORMAL, a
            // loading signal is only recorded in pendingReload instead of showing the refresh
            // spinner.
            if (currentStatus == "100" || backgroundTaskStatus != BackgroundTaskStatus.NORMAL) {
                pendingReload = true
            } else {
                setRefreshing(true)
            }
            // Resets the shared running flag after handling, so the same true value is not acted
            // on again by this observer.
            AppState.isRunning.value = false
        }
    }


    private fun setTaskStatus(status: BackgroundTaskStatus) {
        backgroundTaskStatus = status
        taskAdapter.mode = status
        // A tap opens a task in NORMAL mode and toggles its selection in the edit modes.
        taskAdapter.setOnItemClickListener(
            if (status == BackgroundTaskStatus.NORMAL) BackgroundTaskClickListener(taskAdapter, this)
            else BackgroundTaskItemClickListener(taskAdapter, this)
        )
    }

    /** Enters the edit mode of [status] (DELETE or DOWNLOAD) or, with NORMAL, leaves edit mode. */
    fun switchStatus(status: BackgroundTaskStatus) {
        setTaskStatus(status)
        if (status == BackgroundTaskStatus.NORMAL) {
            isMode100 = false
            taskAdapter.data.forEach { it.isSelected = false }
            binding.checkAll.isChecked = false
            binding.clEdit.isVisible = false
            toggleCleanupSelection()
        } else {
            binding.tvDelete.text = if (status == BackgroundTaskStatus.DELETE) "删除" else "下载"
            enterCleanupMode()
        }
    }

    fun updateStatus(status: BackgroundTaskStatus) = switchStatus(status)

    /** The selected tasks. */
    fun selectedTasks(): ArrayList<ApiTaskListItem> =
        taskAdapter.data.filterTo(ArrayList()) { it.isSelected }

    /** Whether [item] may be selected: a task still in the making can't be downloaded. */
    fun isSelectable(item: ApiTaskListItem): Boolean =
        backgroundTaskStatus != BackgroundTaskStatus.DOWNLOAD || item.status == 100

    /** Shows how many tasks are selected. */
    fun refreshSelection() {
        binding.tvDeleteNum.text = selectedTasks().size.toString()
    }

    /** Saves [bitmap] to the album, as PNG when [png] (cut-out results keep their transparency), else JPEG. */
    fun saveBitmap(bitmap: Bitmap, png: Boolean) =
        BitmapFileWriter.saveToAlbum(bitmap, if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG)

    /** The result image of [task] ("" when it has none). */
    fun getImageUrl(task: ApiTaskListItem): String = task.respObject?.resultUrl.orEmpty()

    // The layout has no pull-to-refresh view: the loading dialog stands for the refresh spinner.
    private fun setRefreshing(value: Boolean) {
        if (value) loadingDialog.show() else loadingDialog.dismiss()
    }

    private fun finishLoading() {
        loadingDialog.dismiss()
    }

    /** Empty-state view of the list (the adapter shows it while the list is empty); a click reloads. */
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.layout_empty_retry, binding.rcList, false)
    }

    private var currentStatus: String = ""

    private var pageIndex = INITIAL_PAGE

    /** Sort and filter of the list request (set by the sort / filter dialogs' callbacks). */
    @JvmField var sortType = ""
    @JvmField var sortValue = ""
    @JvmField var filterType = ""
    @JvmField var filterValue = ""

    /** Reloads the first page with the current filter and sort; [keepScroll] restores the scroll position afterwards. */
    fun reload(keepScroll: Boolean) {
        loadingDialog.show()
        refreshDispatch()
        savedLayoutState = if (keepScroll) binding.rcList.layoutManager?.onSaveInstanceState() else null
        restoreScroll = keepScroll
        getApiTaskList(currentStatus)
    }
    val pageSize = 20


    private var restoreScroll = false

    /** 保存上次布局状态，用于下次加载时恢复滚动位置 */
    private var savedLayoutState: Parcelable? = null

    override fun init() {
        initView()
        initData()
    }

    private fun initView() {
        binding.rcList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        // Paging is suppressed while a saved scroll position is pending, so appending a page
        // cannot disturb the restore.
        taskAdapter.loadMoreModule.setOnLoadMoreListener { if (!restoreScroll) getNextPage() }
        taskAdapter.setEmptyView(emptyView)
        binding.checkAll.setOnCheckedChangeListener(BackgroundTasksCheckListener(this))
        // The more menu (filter / sort / clean-up popup) and the edit bar's delete-or-download button.
        binding.ivMore.setOnClickListener(app.click2.ClickDispatcher(28, this))
        binding.tvDelete.setOnClickListener(app.click2.DispatchClickListener(23, this))
        // The title bar's download and delete buttons switch the edit mode in and out.
        (overlay as app.toolbar.DefaultToolbar).addRightText("下载", R.color.color_333, app.dialog.ClickDispatcher(21, this))
        (overlay as app.toolbar.DefaultToolbar).addRightText("删除", R.color.color_333, app.ui.click.ClickDispatcher2(27, this))
        binding.rcList.addItemDecoration(
            EqualSpacingDecoration(
                dp(5),
                dp(10)
            )
        )
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    override fun onResume() {
        super.onResume()
        // Observing only between onResume and onPause keeps loading signals from reaching this
        // screen while it is not in the foreground.
        AppState.isRunning.observe(this, lifecycleObserver)
    }

    override fun onPause() {
        super.onPause()
        AppState.isRunning.removeObserver(lifecycleObserver)
    }

    private fun initData() {
        pageIndex = 1
        emptyView.isVisible = false
        binding.rcList.setTag(R.id.id_item_holder, "")

        // The rows already held (none on a fresh start) and the status filter of the launch extras.
        val initialList = ArrayList(taskAdapter.data)

        if (binding.rcList.adapter == null) {
            binding.rcList.adapter = taskAdapter
        }

        taskAdapter.setList(initialList)

        if (taskAdapter.data.isEmpty()) {
            showEmptyState()
        }

        currentStatus = BundleHolder.BundleExtras.getStringArg(this, "status") ?: ""
        // The task type of the launch extras; a task's tap opens it by this type.
        featureGroup = BundleHolder.BundleExtras.getStringArg(this, "type") ?: ""

        when (currentStatus) {
            "-1" -> {
                emptyView.isVisible = false
                emptyView.setOnClickListener { refreshList("-1") }
                refreshList("-1")
            }

            "-1" -> {
                emptyView.isVisible = false
                emptyView.setOnClickListener { refreshList("-1") }
            }

            "100" -> {
                emptyView.isVisible = false
                refreshList("100")
            }

            "100" -> {
                emptyView.isVisible = false
                refreshList("100")
            }

            else -> {
                emptyView.isVisible = false
                refreshList("")
            }
        }
    }

    private fun refreshList(
        status: String? = null
    ) {
        loadingDialog.show()
        refreshRestoreState()
        refreshDispatch()
        run {
            getApiTaskList(status)
        }
    }

    private fun refreshDispatch() {
        // Any refresh restarts paging from page 1 and cancels scroll restoration.
        pageIndex = 1
        restoreScroll = false
    }

    private fun refreshRestoreState() {
        savedLayoutState = null
        restoreScroll = false
    }

    private fun showEmptyState() {
        emptyView.isVisible = true
        emptyView.setOnClickListener { refreshList(currentStatus) }
    }

    private fun getNextPage() {
        pageIndex++
        getApiTaskList(currentStatus)
    }

    private fun getApiTaskList(status: String? = null) {
        emptyView.isVisible = false
        binding.rcList.setTag(R.id.id_item_holder, "")
        val listParams = RequestParams().apply {
            // A null status keeps the current filter, so getNextPage requests the next page of the
            // same list.
            currentStatus = status ?: currentStatus
            put(currentStatus, "status")
            put(featureGroup.ifEmpty { null }, "taskType")
            put(pageSize, "pageSize")
            put(pageIndex, "pageCount")
            put(filterType.ifEmpty { null }, "filterType")
            put(filterValue.ifEmpty { null }, "filterValue")
            put(sortType.ifEmpty { null }, "orderByType")
            put(sortValue.ifEmpty { null }, "orderByValue")
        }.buildSignedParams()
        launchRequest<TaskPage>(
            // PhotoApi is Java: its suspend endpoints take the continuation as a plain argument.
            request = { suspendCoroutineUninterceptedOrReturn { c -> ApiClient.client.listApiTasks(listParams, c) } },
            success = { page ->
                if (page.list.isEmpty() && pageIndex == 1) {
                    taskAdapter.setList(null)
                    if (binding.rcList.adapter !== taskAdapter) {
                        binding.rcList.adapter = taskAdapter
                    }
                    showEmptyState()
                } else {
                    // The adapter's load-more footer sits after the tasks.
                    if (binding.rcList.adapter !== taskAdapter) {
                        binding.rcList.adapter = taskAdapter
                    }
                    if (pageIndex == 1) {
                        taskAdapter.setList(page.list)
                        if (restoreScroll) {
                            val saved = savedLayoutState
                            savedLayoutState = null
                            restoreScroll = false
                            if (saved != null) {
                                // Restoring is posted so it runs after the new list has been laid
                                // out; restoring before that would have no items to scroll to.
                                binding.rcList.post { binding.rcList.layoutManager?.onRestoreInstanceState(saved) }
                            }
                        }
                    } else {
                        // Pages after the first are appended; the first page replaces the whole
                        // list.
                        taskAdapter.addData(page.list)
                    }
                    // A page shorter than pageSize marks the end of data; with pageSize 20, a page
                    // of 7 items stops further paging.
                    if (page.list.size < pageSize) taskAdapter.loadMoreModule.loadMoreEnd()
                    else taskAdapter.loadMoreModule.loadMoreComplete()
                }
                loadingDialog.dismiss()
                finishLoading()
            },
            error = { throwable ->
                Logger2.log(SslFailureReporter(this, listParams, throwable))
                if (pageIndex > 1) {
                    pageIndex--
                    taskAdapter.loadMoreModule.loadMoreFail()
                }
                finishLoading()
            }
        )
    }

    fun deleteTasks(selectedIds: StringBuilder) {
        launchRequest<JsonElement>(
            request = {
                val params = RequestParams().apply {
                    // ids are joined with a trailing separator, drop it
                    put(selectedIds.toString().substring(0, selectedIds.length - 1), "idArray")
                }.buildSignedParams()
                suspendCoroutineUninterceptedOrReturn { c -> ApiClient.client.deleteTasks(params, c) }
            },
            success = {
                switchStatus(BackgroundTaskStatus.NORMAL)
                setRefreshing(false)
                refreshList(currentStatus)
            },
            error = { throwable -> NetErrorLogger.log(throwable) }
        )
    }

    /** Rows of item_background_tasks: the result image, the task status and the selection mark. */
    inner class BackgroundTasksAdapter :
        BaseQuickAdapter<ApiTaskListItem, BaseViewHolder>(R.layout.item_background_tasks), LoadMoreModule {
        /** The list's mode: the click listener opens tasks only in NORMAL. */
        @JvmField var mode = BackgroundTaskStatus.NORMAL

        override fun convert(holder: BaseViewHolder, item: ApiTaskListItem) {
            ItemBackgroundTasksBinding.bind(holder.itemView).run {
                tvStatus.text = "${item.taskId}==${item.status}"
                Glide.with(ivResultUrl).load(getImageUrl(item)).into(ivResultUrl)
                ivCheck.isVisible = item.isSelected
            }
        }
    }

    val taskAdapter by lazy {
        BackgroundTasksAdapter().apply {
            setOnItemClickListener(BackgroundTaskClickListener(this, this@BackgroundTasksActivity))
            setOnItemLongClickListener { _, _, position ->
                val item = getItem(position)
                if (isMode100) {
                    enterCleanupMode()
                    // In cleanup mode a long press adds to the selection; outside it the selection
                    // is reset to just this item.
                    item.isSelected = true
                    toggleCleanupSelection()
                } else {
                    enterCleanupMode()
                    data.forEach { it.isSelected = false }
                    item.isSelected = true
                    toggleCleanupSelection()
                }
                true
            }
        }
    }


    private var isMode100: Boolean = false

    /** 进入清理模式 */
    private fun enterCleanupMode() {
        // Guard keeps a second long press from clearing an existing selection.
        if (isMode100) return
        isMode100 = true
        binding.clEdit.isVisible = true
        refreshSelection()
        pendingReload = true
    }

    /** 切换选中状态并刷新垃圾桶状态栏 */
    private fun toggleCleanupSelection() {
        val items = taskAdapter.data
        refreshSelection()
        // Every row is rebound so selection marks and delete buttons update.
        taskAdapter.notifyItemRangeChanged(0, items.size)
    }

    /**
     * Opens the child tasks of the feature-group task [item] with its [imageUrl] and [payload]; a
     * failed request goes to [onError].
     */
    fun openFeatGroup(item: ApiTaskListItem?, imageUrl: String, payload: String, onError: suspend (Throwable) -> Unit) {
        lifecycleScope.launch {
            launchRequest<JsonElement>(onError, { data ->
                loadingDialog.dismiss()

                val bundle = Bundle()
                bundle.putString("data", JsonUtil.toJson(data))
                bundle.putString("imageUrl", imageUrl)
                bundle.putString("key_local_payload", payload)
                ActivityNavigator.startActivity(
                    this@BackgroundTasksActivity,
                    SolvoRiaResultActivity::class.java,
                    bundle
                )
            }) {
                val params = RequestParams().apply {
                    // A null item sends a null localGroup value.
                    put(item?.localGroup, "localGroup")
                }.buildSignedParams()
                suspendCoroutineUninterceptedOrReturn { c -> ApiClient.client.listLocalGroupChildTasks(params, c) }
            }
        }
    }

    /** Equal gaps around the rows: [horizontal] px left and right, [vertical] px above and below. */
    private class EqualSpacingDecoration(private val horizontal: Int, private val vertical: Int) :
        androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            outRect.set(horizontal, vertical, horizontal, vertical)
        }
    }

    /** One row of the sort dialog: [title] with its [iconRes]; [order] ("asc"/"desc") is handed on. */
    class SortItem(val title: String, val iconRes: Int, val order: String)

    /** One row of the filter-kind dialog: [title], [iconRes] (0 = none); [value] ("day"/"month"/"year") is handed on. */
    class Option(val title: String, val iconRes: Int, val value: String)

    /**
     * Choice dialog of this screen (dialog_background_tasks_sort: a list and a cancel button). A row
     * click dismisses it and hands the row's value, [selected], to [onSelected] (as dialog.ClickHandler
     * 27 does); cancel only dismisses it. [entries] are (title, icon res or 0, value).
     */
    open class TaskDialog(
        private val entries: List<Triple<String, Int, String>> = emptyList(),
        var onSelected: ((String) -> Unit)? = null
    ) : BaseDialogFragment() {
        var selected: String = ""

        override fun getLayoutId(): Int = R.layout.dialog_background_tasks_sort

        override fun init() {
            val content = rootView!!.findViewById<android.widget.LinearLayout>(com.easy.core.R.id.ll_rootView)!!.getChildAt(0)
            val binding = DialogBackgroundTasksSortBinding.bind(content)
            binding.tvCancel.setOnClickListener { dismiss() }
            binding.rcList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            binding.rcList.adapter = object :
                BaseQuickAdapter<Triple<String, Int, String>, BaseViewHolder>(R.layout.item_background_tasks_sort, entries.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: Triple<String, Int, String>) {
                    val row = ItemBackgroundTasksSortBinding.bind(holder.itemView)
                    row.tvTitle.text = item.first
                    row.tvTitle.setCompoundDrawablesWithIntrinsicBounds(item.second, 0, 0, 0)
                    row.root.setOnClickListener {
                        selected = item.third
                        // Closes the dialog, then hands the selection on (ClickHandler 27).
                        ClickHandler(27, this@TaskDialog).onClick(it)
                    }
                }
            }
        }
    }

    /** Sort choice (creation time ascending / descending); the callback gets the order. */
    class SortDialog(list: ArrayList<SortItem> = ArrayList(), callback: ((String) -> Unit)? = null) :
        TaskDialog(list.map { Triple(it.title, it.iconRes, it.order) }, callback)

    /** Filter-kind choice (day / month / year); the callback gets the kind. */
    class OptionDialog(list: ArrayList<Option> = ArrayList(), callback: ((String) -> Unit)? = null) :
        TaskDialog(list.map { Triple(it.title, it.iconRes, it.value) }, callback)

    companion object {
        const val DEFAULT_INDEX = 0
        const val INITIAL_PAGE = 1
        @JvmField val defaultPosition = 0

        /**
         * Saves the picked result [path] to the album (SaveRefinementPreviewJob); without the
         * storage permission it asks first and starts again once granted.
         */
        @JvmStatic
        fun processPickedImage(activity: BackgroundTasksActivity, path: String) {
            if (!PermissionUtils.ensureStoragePermission(activity, BackgroundRestartLambda(activity, path))) return
            activity.loadingDialog.show()
            activity.lifecycleScope.launch(Dispatchers.IO) { SaveRefinementPreviewJob(activity, path)() }
        }
    }
}
