package com.milaren.asp.ui.index

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.R
import com.milaren.asp.bean.ApiTaskListItem
import com.milaren.asp.bean.TaskPage
import com.milaren.asp.databinding.ActivityBackgroundTasksBinding
import com.milaren.asp.databinding.ItemBackgroundTaskBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity
import app.ui.events2.AdapterComposite
import ui.base.BaseActivity
import json.JsonUtil
import com.google.gson.JsonElement
import navigation.ActivityNavigator
import app.paging.LoadState
import media.AppState
import kotlinx.coroutines.launch
import org.json.JSONObject

class BackgroundTasksActivity : BaseActivity<ActivityBackgroundTasksBinding>() {

    enum class BackgroundTaskStatus { NORMAL, RUNNING, IDLE }

    private var backgroundTaskStatus = BackgroundTaskStatus.IDLE
    private var skipNextLoading = false
    private var pendingReload = false

    private val lifecycleObserver: (Boolean?) -> Unit = { loading ->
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
    }

    private fun setRefreshing(value: Boolean) {
        binding.swipeLayout.isRefreshing = value
    }

    private fun finishLoading() {
        loadingDialog().dismiss()
        if (binding.swipeLayout.isRefreshing) binding.swipeLayout.isRefreshing = false
    }

    private val adapterComposite = AdapterComposite()

    private var currentStatus: String = ""

    private var pageIndex = 1
    private val pageSize = 20


    private var restoreScroll = false

    /** 保存上次布局状态，用于下次加载时恢复滚动位置 */
    private var savedLayoutState: Parcelable? = null

    override fun initView() {
        binding.swipeLayout.onEventRefresh { refreshList(currentStatus) }
        // Paging is suppressed while a saved scroll position is pending, so appending a page
        // cannot disturb the restore.
        binding.rcList.onScrollDown { if (!restoreScroll) getNextPage() }
        binding.rcList.onSwipeRightBack { finish() }
        binding.rcList.onLongClick { enterCleanupMode() }
        binding.rcList.addItemDecoration(
            EqualSpacingDecoration(
                dp(5),
                dp(10),
                EqualSpacingDecoration.Direction.VERTICAL
            )
        )
    }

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

    override fun initData() {
        pageIndex = 1
        binding.empty.isVisible = false
        binding.rcList.setTag(R.id.id_item_holder, "")
        // Detaches every composite child before clearing, so no stale adapter stays in the concat
        // adapter across reloads.
        adapterComposite.items.forEach { adapterComposite.concatAdapter.removeAdapter(it) }
        adapterComposite.clearItems()

        val uiData = parentActivity().data

        val initialList = uiData.apiTaskList

        if (binding.rcList.adapter == null) {
            binding.rcList.adapter = taskAdapter
        }

        taskAdapter.submitList(initialList)

        if (taskAdapter.isEmpty) {
            showEmptyState()
        }

        currentStatus = uiData.currentStatus

        when (currentStatus) {
            "-1" if initialList.isNotEmpty() -> {
                binding.empty.isVisible = false
                binding.empty.setOnClickListener { refreshList("-1") }
            }

            "-1" -> {
                binding.empty.isVisible = false
                binding.empty.setOnClickListener { refreshList("-1") }
            }

            "100" if initialList.isNotEmpty() -> {
                binding.empty.isVisible = false
                refreshList("100")
            }

            "100" -> {
                binding.empty.isVisible = false
                refreshList("100")
            }

            else -> {
                binding.empty.isVisible = false
                refreshList("")
            }
        }
    }

    private fun refreshList(
        status: String? = null
    ) {
        loadingDialog().show()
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
        binding.empty.isVisible = true
        binding.empty.setOnClickListener { refreshList(currentStatus) }
    }

    private fun getNextPage() {
        pageIndex++
        getApiTaskList(currentStatus)
    }

    private fun getApiTaskList(status: String? = null) {
        binding.empty.isVisible = false
        binding.rcList.setTag(R.id.id_item_holder, "")
        val listParams = RequestParams.listApiTasks {
            // A null status keeps the current filter, so getNextPage requests the next page of the
            // same list.
            currentStatus = status ?: currentStatus
            size = pageSize
            page = pageIndex
        }
        launchRequest<TaskPage>(
            request = { ApiClient.client.listApiTasks(listParams) },
            success = { page ->
                if (page.list.isEmpty() && pageIndex == 1) {
                    adapterComposite.items.forEach { adapterComposite.concatAdapter.removeAdapter(it) }
                    adapterComposite.items.clear()
                    taskAdapter.submitList(null)
                    if (binding.rcList.adapter !== taskAdapter) {
                        binding.rcList.adapter = taskAdapter
                    }
                    showEmptyState()
                } else {
                    // Any non-empty result switches the list to the concat adapter so the paging
                    // footer can be attached alongside the tasks.
                    if (binding.rcList.adapter !== adapterComposite.concatAdapter) {
                        binding.rcList.adapter = adapterComposite.concatAdapter
                    }
                    if (pageIndex == 1) {
                        taskAdapter.submitList(page.list)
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
                        taskAdapter.addAll(page.list)
                    }
                    // A page shorter than pageSize marks the end of data; with pageSize 20, a page
                    // of 7 items stops further paging.
                    adapterComposite.dispatch(
                        LoadState.NotLoading(page.list.size < pageSize)
                    )
                }
                loadingDialog().dismiss()
                finishLoading()
            },
            error = { throwable ->
                handleNetworkError(throwable)
                finishLoading()
            }
        )
    }

    fun deleteTasks() {
        var selectedIds = cleanSelected
        launchRequest<JsonElement>(
            request = {
                ApiClient.client.deleteApiTasks(RequestParams().apply {
                    // ids are joined with a trailing separator, drop it
                    put(selectedIds.toString().substring(0, selectedIds.length - 1), "idArray")
                }.build())
            },
            success = {
                setTaskStatus(BackgroundTaskStatus.NORMAL)
                setRefreshing(false)
            },
            error = { throwable -> handleNetworkError(throwable) }
        )
    }

    private val taskAdapter by lazy {
        AlloyDsl.create<ApiTaskListItem, ItemBackgroundTaskBinding> {
            onBind { binding, item ->
                binding.run {
                    tvName.text = "${item.name}==${item.code}"
                    glide.load(item.img).into(ivTask)
                    tvTip.text = item.nickname
                    tvTip.isVisible = item.nickname.isNotEmpty()
                    tvDelete.setOnClickListener {
                        cleanSelected.clear()
                        cleanSelected.append("${item.id}-")
                        toggleCleanupSelection()
                    }
                    // Membership is a substring test on the "-"-joined id string, so id 1 also
                    // matches when "11-" or "21-" is selected.
                    val isSelected = item.id.toString() in cleanSelected
                    tvSelect.isVisible = isSelected
                    ivSelect.isVisible = isSelected
                    binding.tvDelete.isVisible = !isMode100
                }
            }
            onItemClick { binding, item ->
                if (isMode100) {
                    toggleCleanupSelection()
                } else {
                    pendingData = item
                    // The click starts its own loading flow, so the next running signal from
                    // AppState must not trigger a second refresh.
                    skipNextLoading = true
                    binding.tvDelete.isVisible = false
                    setRefreshing(true)
                    loadingDialog().show(isCancelable = false)
                    getUrl(item)
                }
            }
            onLongClick { binding, item ->
                if (isMode100) {
                    enterCleanupMode()
                    // In cleanup mode a long press adds to the selection; outside it the selection
                    // is reset to just this item.
                    cleanSelected.append("${item.id}-")
                    toggleCleanupSelection()
                } else {
                    enterCleanupMode()
                    cleanSelected.clear()
                    cleanSelected.append("${item.id}-")
                    toggleCleanupSelection()
                }
            }
        }
    }


    private var isMode100: Boolean = false
    private var cleanSelected = StringBuilder()
    private var pendingData: ApiTaskListItem? = null

    /** 进入清理模式 */
    private fun enterCleanupMode() {
        // Guard keeps a second long press from clearing an existing selection.
        if (isMode100) return
        isMode100 = true
        binding.tvTrashTop.isVisible = true
        binding.tvCancel.isVisible = true
        binding.rcList.multiType()
        cleanSelected.clear()
        binding.tvTrashTop.append(cleanSelected.toString())
        pendingReload = true
    }

    /** 切换选中状态并刷新垃圾桶状态栏 */
    private fun toggleCleanupSelection() {
        val items = taskAdapter.items
        binding.tvTrashTop.text = cleanSelected.toString()
        // The Unit payload asks for a partial rebind of every row so selection marks and delete
        // buttons update without a full redraw.
        taskAdapter.notifyItemRangeChanged(0, items.size, Unit)
    }

    private fun getUrl(item: ApiTaskListItem) =
        lifecycleScope.launch {
            // item.data may be wrapped in one extra pair of outer characters; if parsing fails
            // they are stripped and parsing is retried, which throws again if the inner text is
            // still not JSON.
            val jsondata = kotlin.runCatching {
                JSONObject(item.data)
            }.getOrElse {
                JSONObject(item.data.substring(1, item.data.length - 1))
            }
            openFeatGroup(item.img, jsondata.toString())
        }

    private fun openFeatGroup(imageUrl: String, payload: String) {
        val item = pendingData
        loadingDialog().show(isCancelable = false)

        launchRequest<JsonElement>(
            request = {
                ApiClient.client.listLocalGroupChildTasks(RequestParams().apply {
                    // A null pendingData sends a null localGroup value.
                    put(item?.localGroup, "localGroup")
                }.build())
            },
            success = { data ->
                loadingDialog().dismiss()

                val bundle = Bundle()
                bundle.putString("data", JsonUtil.toJson(data))
                bundle.putString("imageUrl", imageUrl)
                bundle.putString("key_local_payload", payload)
                ActivityNavigator.navigate(
                    this@BackgroundTasksActivity,
                    SolvoRiaResultActivity::class.java,
                    bundle
                )
            },
            error = { throwable -> handleNetworkError(throwable) }
        )
    }

}
