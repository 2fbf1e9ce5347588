/*
 * Shows a bottom sheet of reward prices, lets the user pick one and, after a payment has been
 * started, polls the server until the order is confirmed. init loads the reward list into
 * ResultAdapter with the first entry preselected, and wires the close and pay buttons. When the
 * dialog resumes with hasPaied set and a non-empty orderId, onDialogResume shows a non-cancelable
 * loading dialog and starts doInquire. doInquire queries the order every five seconds and stops on
 * success, on a request error or after too many unpaid answers. hasPaied, orderId and inquireCount
 * are the state these steps share.
 */
package app.dialog

import android.os.SystemClock
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easy.core.AppConfig
import com.milaren.asp.R
import com.milaren.asp.bean.CredentialRewardSelection
import com.milaren.asp.databinding.ActivitySendGiftsDialogBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.RequestParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.milaren.asp.net.NetResponseBody
import dialog.BaseBindingDialog
import dialog.ClickHandler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.decoration.DividerConfig
import app.decoration.DividerDecoration
import app.decoration.ItemDecorationBuilder
import logging.Logger2
import app.screen.ToastUtil
import app.ui.loading.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.AppState

class ResultDialog : BaseBindingDialog<ActivitySendGiftsDialogBinding>() {

    val adapter = ResultAdapter().apply {
        // the tapped item becomes the only selected one
        setOnItemClickListener { listAdapter, _, position ->
            listAdapter.data.forEachIndexed { index, item ->
                (item as CredentialRewardSelection).isSelected = index == position
            }
            // All rows are rebound because any of them may have lost its flag;
            // ResultAdapter.convert picks each background from isSelected.
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Read together with orderId on every resume. onDialogResume clears it before polling, so a
     * later resume does not start a second round.
     */
    @JvmField var hasPaied = false

    /**
     * Number of queries that came back unpaid in the current round. It is reset to 0 in
     * onDialogResume and compared with 15 in doInquire.
     */
    private var inquireCount = 0

    /**
     * Empty means there is no order to check, so onDialogResume skips polling. The isSubmitting
     * observer sets it back to empty.
     */
    @JvmField var orderId = ""

    lateinit var loadingDialog: LoadingDialog

    companion object {
        const val DEFAULT_FLAG = 0
    }


    init {
        // Gives the lateinit field a value, built on the application context, from construction.
        // onDialogResume swaps in one attached to the top activity before it is shown.
        loadingDialog = LoadingDialog(AppConfig.Instance.getContext(), com.easy.core.R.style.LoadingDialogStyle)
    }

    val fullScreen = true

    val fullWidth = true


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun init() {
        // While isSubmitting is true the old order id is dropped. A resume during a new submission
        // then finds orderId empty and does not poll the previous order.
        AppState.isSubmitting.observe(this) {
            if (it) {
                orderId = ""
            }
        }

        // BaseDialogFragment.onResume is final, so the payment check runs from a resume observer.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onDialogResume()
            }
        })

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Pays for the selected reward through WeChat (ClickHandler 8); the resume check above
        // then polls the order.
        binding.tvNowSend.setOnClickListener(ClickHandler(8, this))

        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val params = RequestParams().buildSignedParams()
        // The reward list is fetched once per init. On a non-empty result the first entry is
        // marked selected before setList, so the list opens with a choice already made. A null or
        // empty result leaves the list as it was.
        ApiClient.client.listRewards(params).enqueue(object : NetCallback<MutableList<CredentialRewardSelection>>(this@ResultDialog) {
            override fun onSuccess(r: MutableList<CredentialRewardSelection>?) {
                if (null != r && r.isNotEmpty()) {
                    r[0].isSelected = true
                    adapter.setList(r)
                }
            }

            override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {
            }
        })

        binding.rvList.addItemDecoration(object : DividerDecoration() {
            override fun getItemStyle(itemPosition: Int): DividerConfig {
                val builder = ItemDecorationBuilder()
                // spacing depends on the item's place within each group of three
                when (itemPosition % 3) {
                    // Example: position 4 gives 4 % 3 = 1, so it gets both a left and a right
                    // transparent divider, while positions 3 and 5 get only left and only right.
                    // Nothing is set when context is null.
                    0 -> {
                        context?.let { builder.setLeft(it, com.milaren.asp.R.color.transparent) }
                    }
                    1 -> {
                        context?.let { builder.setLeft(it, com.milaren.asp.R.color.transparent) }
                        context?.let { builder.setRight(it, com.milaren.asp.R.color.transparent) }
                    }
                    2 -> {
                        context?.let { builder.setRight(it, com.milaren.asp.R.color.transparent) }
                    }
                }
                return builder.build()
            }
        })
    }

    private fun onDialogResume() {
        // Both conditions must hold. hasPaied is cleared at once, so further resumes while polling
        // do not restart the round.
        if (hasPaied && orderId.isNotEmpty()) {
            hasPaied = false
            inquireCount = 0
            // The loading dialog is built on the current top activity rather than the dialog's own
            // context. It cannot be cancelled by back or by an outside touch, so the user waits
            // until doInquire dismisses it.
            loadingDialog = AppConfig.Instance.getInstance().topActivity?.let {
                LoadingDialog(it, com.easy.core.R.style.LoadingDialogStyle).apply {
                    setMessage("正在查询支付结果，请勿退出")
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
            }!!
            loadingDialog.show()
            doInquire()
        }
    }

    // ==================== 内部类 ====================

    class ResultAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_send_gift_dialog) {

        /**
         * Every item must be a CredentialRewardSelection, since it is cast without a check. The
         * price is shown with a yuan suffix and the background follows isSelected.
         */
        override fun convert(holder: BaseViewHolder, item: Any) {
            item as CredentialRewardSelection
            holder.setBackgroundResource(R.id.textView11, if (item.isSelected) R.drawable.bg_result_select else R.drawable.bg_result_normal)
            holder.setText(R.id.textView11, "${item.info.price}元")
        }

    }

    private fun doInquire() {
        // Counts 0 through 15 each allow one query, so a round makes at most 16 queries, each
        // after a 5-second wait (about 80 s of waiting in all). When the count reaches 16, the
        // loading dialog closes and a failure toast is shown.
        if (inquireCount <= 15) {
            CoroutineScope(Dispatchers.IO).launch {
                // The wait blocks an IO thread, not the main thread. The request is then enqueued
                // from Main, so its callbacks can touch the loading dialog and show toasts.
                SystemClock.sleep(5000)

                withContext(Dispatchers.Main) {
                    Logger2.log {
                        " 执行查询第 : $inquireCount "
                    }
                    val params = RequestParams().apply { put(orderId, "id") }.buildSignedParams()
                    ApiClient.client.getOrderSuccess(params).enqueue(object : NetCallback<Boolean>(this@ResultDialog) {
                        override fun onSuccess(r: Boolean?) {
                            // Only an explicit true ends the round as paid. False or null counts
                            // as unpaid, raises the count and schedules the next query through a
                            // recursive call.
                            if (r == true) {
                                ToastUtil.show("支付成功")
                                loadingDialog.dismiss()
                            } else {
                                inquireCount++
                                doInquire()
                            }
                        }

                        override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {
                            // A failed query ends the polling; the undismissable loading dialog
                            // is closed so the screen is not left blocked.
                            loadingDialog.dismiss()
                        }
                    })
                }
            }
        } else {
            loadingDialog.dismiss()
            ToastUtil.show("订单支付失败,请重新支付")
        }
    }

}
