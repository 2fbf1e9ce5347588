/*
 * Shows a paged list of agents that can be narrowed by status, nickname, user name, level and a
 * date range. The filter values live in the activity's fields: AgentFilterDialog reads them to
 * prefill its inputs, and loadAgentList copies them into a signed list request whose result goes
 * to listModel. AgentListAdapter renders each row in one of two layouts depending on agentStatus,
 * and its child buttons report to a shared click listener. AgentUpgradeCallback sends a level
 * change for the agent at a given adapter position once a level string is supplied.
 */
package com.milaren.asp.ui.agent

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityAgentManagementBinding
import com.milaren.asp.databinding.DialogFilterAgentManagementBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.AgentList
import com.milaren.asp.response.AgentListBean
import com.milaren.asp.weight.flowlayout.TagAdapter
import com.milaren.asp.weight.flowlayout.TagFlowLayout
import app.dialog.ClickDispatcher
import app.dialog.OnClickDispatcher
import app.agent.handlers.OperationCallback
import app.agent.handlers.ViewCallback
import callback.ResultCallback
import app.ui.click.ClickDispatcher2
import dialog.BaseBindingDialog
import app.click.AdapterClickListener
import app.image.ImageLoader
import recycler.BasePagedListFragment
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.screen.ResourceUtils
import app.click2.DispatchClickListener
import app.toolbar.DefaultToolbar
import java.util.Calendar
import java.util.Date
import java.text.SimpleDateFormat

class AgentManagementActivity : BasePagedListFragment<ActivityAgentManagementBinding>() {
    /**
     * Items are typed Any? and cast to AgentListBean in convert; LoadMoreModule provides the
     * loadMoreModule used for paging.
     */
    class AgentListAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_agent_list, null), LoadMoreModule {
        init {
            // Only these views forward taps to the item-child click listener; tv_resign is shown
            // or hidden but not registered here.
            addChildClickViewIds(
                R.id.tv_rank_coupon, R.id.tv_agent_authorization,
                R.id.tv_agent_audit, R.id.tv_upgrade, R.id.tv_relieve_agent_binding
            )
        }

        override fun convert(holder: BaseViewHolder, item: Any?) {
            // Every item in this adapter must be an AgentListBean for this cast to succeed.
            val s = item as AgentListBean
            val v = holder.getView<View>(R.id.iv_head)
            ImageLoader.loadCircularHead(
                s.photo, v as ImageView
            )
            holder.setText(
                R.id.tv_info,
                s.nickName + "  (" + s.userName + ")"
            )
            // agentStatus 0 shows the coupon and authorization buttons and puts the application
            // time in the level line, hiding the other actions; any other value reverses the
            // visibility and adds the order total and join-time blocks.
            if (s.agentStatus == 0) {
                holder.setGone(R.id.tv_rank_coupon, false)
                    .setGone(R.id.tv_agent_authorization, false)
                    .setGone(R.id.tv_agent_audit, true)
                    .setGone(R.id.tv_relieve_agent_binding, true)
                    .setGone(R.id.tv_resign, true)
                    .setGone(R.id.tv_upgrade, true)
                    .setText(R.id.tv_level, "申请时间: " + s.addTime)
            } else {
                holder.setGone(R.id.tv_rank_coupon, true).setGone(R.id.tv_agent_authorization, true)
                    .setGone(R.id.tv_agent_audit, false)
                    .setGone(R.id.tv_relieve_agent_binding, false)
                    .setGone(R.id.tv_resign, false)
                    .setGone(R.id.tv_upgrade, false)
                    .setText(R.id.tv_level, "级别: " + s.levelName)
                var amount = s.totalOrderPrice
                // A null or empty total is shown as "0.0", so the line reads "¥0.0".
                if ((amount == null) || amount.isEmpty()) {
                    amount = "0.0"
                }
                val priceSpan = SpannableStringBuilder()
                priceSpan.append("订单总成交额\n")
                val priceFormat = "¥" + amount
                val priceColor = ResourceUtils.getAppColor(R.color.app_orange)
                // priceFormat always begins with "¥", so this branch always runs. The colored span
                // starts at the header's length and ends at the new length, covering only the
                // amount, e.g. "¥12.5" adds five characters after the header.
                if (!TextUtils.isEmpty(priceFormat)) {
                    val start = priceSpan.length
                    priceSpan.append(priceFormat)
                    priceSpan.setSpan(
                        ForegroundColorSpan(priceColor), start, priceSpan.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                holder.setText(R.id.tv_total_order_price, priceSpan)
                val timeSpan = SpannableStringBuilder()
                timeSpan.append("成为代理商时间\n")
                val timeText = s.addTime
                val timeColor = ResourceUtils.getAppColor(R.color.app_orange)
                // An empty addTime leaves only the header line, with no colored span.
                if (!TextUtils.isEmpty(timeText)) {
                    val start2 = timeSpan.length
                    timeSpan.append(timeText)
                    timeSpan.setSpan(
                        ForegroundColorSpan(timeColor), start2, timeSpan.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                holder.setText(R.id.tv_add_time, timeSpan)
            }
        }
    }

    /**
     * Bottom-anchored filter dialog that prefills its inputs from agentActivity's filter fields.
     * startCalendar acts as the lower bound for the end-date picker.
     */
    class AgentFilterDialog(val agentActivity: AgentManagementActivity) :
        BaseBindingDialog<DialogFilterAgentManagementBinding>() {
        /**
         * Date the picker opens on: reset to now when the start picker opens, and pointed at
         * startCalendar after a start date is chosen.
         */
        var selectedCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()


        override fun init() {
            val activity = this.agentActivity
            this.binding.edtNickName.setText(activity.nickName)
            this.binding.etPhone.setText(activity.userName)
            this.binding.tvStartTime.text = activity.beginTime
            this.binding.tvEndTime.text = activity.endTime
            // beginTime is expected as yyyy-MM-dd. The parts are year, month and day, and one is
            // subtracted from the month because Calendar months are zero-based.
            if (!activity.beginTime.isNullOrEmpty()) {
                this.startCalendar.set(
                    activity.beginTime.split("-")[0].toInt(),
                    activity.beginTime.split("-")[1].toInt() - 1,
                    activity.beginTime.split("-")[2].toInt()
                )
            }
            this.binding.ivClose.setOnClickListener(ClickDispatcher2(19, this))
            this.binding.tvConfirm.setOnClickListener(ClickDispatcher(16, this))
            this.binding.tvReset.setOnClickListener(DispatchClickListener(18, this))
            this.binding.tvStartTime.setOnClickListener(app.click2.ClickDispatcher(16, this))
            this.binding.tvEndTime.setOnClickListener(OnClickDispatcher(11, this))
            // Tag position i stands for level i + 1, which the preselection below relies on.
            val arr = ArrayList<String>(listOf("金牌代理商", "银牌代理商", "铜牌代理商"))
            // Only one level tag can be selected at a time.
            this.binding.flowLayout.maxSelectCount = 1
            this.binding.flowLayout.adapter = object : TagAdapter<String>(arr) {
                override fun getView(reportTypesBean: String): View {
                    val textView =
                        this@AgentFilterDialog.layoutInflater.inflate(
                            R.layout.item_tag,
                            binding.flowLayout, false
                        ) as TextView
                    textView.setText(reportTypesBean)
                    return textView
                }
            }
            // A stored level of "2" preselects position 1; levels outside 1..3 leave no tag
            // selected.
            if (activity.level.isNotEmpty()) {
                val levelInt = activity.level.toInt()
                if ((levelInt - 1 >= 0) && (levelInt - 1 < arr.size)) {
                    val adapter = this.binding.flowLayout.adapter
                    adapter.selectedPositions?.add(levelInt - 1)
                    // Clears the layout's own selected set and calls refresh after the adapter's
                    // selected positions were updated, so the preselected tag takes effect.
                    adapter.onDataChangedListener?.let {
                        (it as TagFlowLayout).selectedSet.clear()
                        it.refresh()
                    }
                }
            }
        }

        /**
         * Makes the dialog open anchored to the bottom of the screen.
         */
        override fun getGravity(): Int {
            return Gravity.BOTTOM
        }

        /**
         * type 0 opens the start-date picker and any other value opens the end-date picker; v
         * receives the formatted result.
         */
        fun showDatePicker(v: TextView, type: Int) {
            val startDate: Calendar
            val endDate: Calendar
            val centerText: String?
            if (type == 0) {
                this.selectedCalendar = Calendar.getInstance()
                // The start picker resets startCalendar to the fixed date in code (month argument
                // zero-based), so its earliest date replaces any prefilled start. The latest date
                // is endCalendar, captured when the dialog was created.
                this.startCalendar.set(2021, 1, 1)
                startDate = this.startCalendar
                endDate = this.endCalendar
                centerText = "开始时间"
            } else {
                startDate = startCalendar
                // The end picker ranges from the current start date up to now, so an end before
                // the chosen start cannot be picked.
                endDate = Calendar.getInstance()
                centerText = "结束时间"
            }
            PickerOptions(2).also {
                it.context = this.requireContext()
                it.timeSelectListener = object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v2: View?) {
                        // A null date clears the text view; otherwise it shows yyyy-MM-dd.
                        val t: String? = if (date != null) {
                            Log.d("getTime()", "choice date millis: " + date.time)
                            SimpleDateFormat("yyyy-MM-dd").format(date)
                        } else {
                            null
                        }
                        v.text = t
                        // After a start date is picked, the text is parsed back into
                        // startCalendar. selectedCalendar then shares that same instance, so the
                        // next end picker opens on the chosen start.
                        if (type == 0) {
                            val sTime = v.text.toString()
                            date?.let {
                                this@AgentFilterDialog.startCalendar.set(
                                    sTime.split(
                                        "-"
                                    )[0].toInt(),
                                    sTime.split("-")[1].toInt() - 1,
                                    sTime.split("-")[2].toInt()
                                )
                                this@AgentFilterDialog.selectedCalendar =
                                    this@AgentFilterDialog.startCalendar
                            }
                        }
                    }
                }
                it.startDate = startDate
                it.endDate = endDate
                it.date = this.selectedCalendar
                it.textContentTitle = centerText
                // cyclic lets the wheels wrap around, and the type flags show only the year, month
                // and day wheels.
                it.cyclic = true
                it.type = booleanArrayOf(true, true, true, false, false, false)
            }.let {
                TimePickerView(it).show()
            }
        }

        companion object {
            const val DEFAULT_FLAG: Int = 0
        }
    }

    /**
     * Filter state sent with every list request and read by the filter dialog; status starts at 1
     * and the other fields start empty.
     */
    var status = 1
    var nickName = ""
    var userName = ""
    var level = ""
    var beginTime = ""
    var endTime = ""
    val agentAdapter: AgentListAdapter

    /**
     * The adapter and its child-click listener are created at construction, so they exist before
     * initView and getAdapter run.
     */
    init {
        this.agentAdapter = AgentListAdapter()
        agentAdapter.setOnItemChildClickListener(AdapterClickListener(
            this,
            1, agentAdapter
        ))
    }

    /**
     * Wires the status tabs, adds a filter button to the toolbar's right container, registers
     * load-more, then runs the first request.
     */
    override fun initView() {
        binding.tvUnreviewed.setOnClickListener(DispatchClickListener(17, this))
        binding.tvAll.setOnClickListener(app.click2.ClickDispatcher(15, this))
        val filterBtn =
            LayoutInflater.from(this).inflate(R.layout.layout_group_filter, (overlay as DefaultToolbar).getRightContainer(), false)
        filterBtn.setOnClickListener(OnClickDispatcher(10, this))
        (overlay as DefaultToolbar).addRightView(filterBtn)
        agentAdapter.loadMoreModule.setOnLoadMoreListener(
            ViewCallback(
                0,
                this
            )
        )
        loadAgentList()
    }

    /**
     * Hands the base class the adapter it pages.
     */
    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return agentAdapter
    }

    /**
     * The base class calls this for each page it needs, and every call runs a full request with
     * the current filters.
     */
    override fun onPageLoaded() {
        loadAgentList()
    }

    /**
     * 加载代理商列表
     */
    fun loadAgentList() {
        // Copies the filter fields at call time, so changes made while a request is in flight
        // apply only to the next request.
        val status = status
        val nickName = nickName
        val userName = userName
        val level = level
        val beginTime = beginTime
        val endTime = endTime
        val callback = object : NetCallback<AgentList>(this@AgentManagementActivity) {
            override fun onSuccess(data: AgentList?) {
                val it = data
                // A null body leaves the list as it was. The unaudited-count badge shows the
                // returned count and is hidden when that value is empty or "0".
                it?.let {
                    listModel.setData(it.list)
                    binding.tvTotalNotAuditAgent.text = it.totalNotAuditAgent
                    if ((it.totalNotAuditAgent.isNullOrEmpty()) || (it.totalNotAuditAgent == "0")) {
                        binding.tvTotalNotAuditAgent.visibility = View.GONE
                    } else {
                        binding.tvTotalNotAuditAgent.visibility = View.VISIBLE
                    }
                }
            }

            // Shows the server message, then calls listModel.refresh() so the list is not left in
            // a loading state.
            override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                showMessage(message)
                listModel.refresh()
            }
        }
        // Every filter field is added, empty ones included, before the parameters are signed.
        val listremp = RequestParams()
        listremp.put(status.toString(), "status")
        listremp.put(nickName, "nickName")
        listremp.put(userName, "userName")
        listremp.put(level, "level")
        listremp.put(beginTime, "beginTime")
        listremp.put(endTime, "endTime")
        ApiClient.client.listAgents(listremp.buildSignedParams())
            .enqueue(callback)
    }

    /**
     * 更新代理商等级回调
     */
    class AgentUpgradeCallback(
        private val activity: AgentManagementActivity,
        private val adapter: AgentListAdapter,
        private val position: Int
    ) : ResultCallback<String> {
        /**
         * The item is looked up by position only when the result arrives, so position must still
         * refer to the same agent; the agent id and the new level go to editAgentLevel, and
         * OperationCallback handles the response.
         */
        override fun onResult(level: String) {
            val agentId = (this.adapter.getItem(position) as AgentListBean).agentId

            ApiClient.client.editAgentLevel(
                RequestParams().apply {
                    put(agentId, "id")
                    put(level, "level")
                }.buildSignedParams()
            ).enqueue(OperationCallback(activity))
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
