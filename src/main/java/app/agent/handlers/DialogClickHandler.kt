/*
 * Turns a dialog button press into one of four actions chosen by kind: cancelling an agent (0),
 * checking and saving a custom goods price (1), deleting a watermark (2), or, for any other kind,
 * storing a music path and starting a crop. Each branch casts owner and extra to the screen,
 * adapter or value it expects, and position picks the list item; a kind paired with the wrong
 * types fails with a ClassCastException inside onClick.
 */
package app.agent.handlers

import com.milaren.asp.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.DialogInterface
import android.widget.EditText
import dialog.BaseDialogFragment
import com.milaren.asp.bean.MemberGoodsListInfo
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.AgentListBean
import com.milaren.asp.response.WatermarkInfo
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.custom.ProActivity
import com.milaren.asp.ui.custom.SetPriceCallback
import com.milaren.asp.ui.pat.video.PreviewActivity
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import app.video.preview.CropMusicCoroutine
import app.screen.ToastUtil
import fragment.WatermarkListFragment

class DialogClickHandler(val position:Int,val kind: Int,val owner: Any,val extra:Any): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val q = owner as AgentManagementActivity
                val agentAdapter = extra as AgentManagementActivity.AgentListAdapter
                // The dialog closes before the request goes out; the cancel call is enqueued, so
                // its result arrives later through CancelCallback bound to the activity.
                dialog.dismiss()

                val agentListBean = agentAdapter.getItem(position) as AgentListBean
                val id = agentListBean.agentId
                val callback = CancelCallback(q)
                // The agent id is added first, and the value of buildSignedParams() is what the
                // run block hands to cancelAgent.
                ApiClient.client.cancelAgent(RequestParams().run {
                    put(id, "id")
                    buildSignedParams()
                }).enqueue(callback)
            }
            1 -> {
                val edittext = owner as ProActivity.ProAdapter
                val owner = extra as ProActivity
                // This branch needs the dialog to be a BaseDialogFragment, because the price field
                // is looked up in its root view.
                val fragment = dialog as BaseDialogFragment
                val view = fragment.rootView
                val customPrice = view?.findViewById<EditText>(R.id.edt_price)
                val customPriceVal = customPrice?.text.toString()
                val tip: String
                if (customPriceVal.isNotEmpty()) {
                    // priceVal is the text with every whitespace character removed and only
                    // rejects input made of spaces; the untouched customPriceVal is what gets
                    // parsed and sent.
                    val priceVal = Pattern.compile("\\s").matcher(customPriceVal).replaceAll("")
                    val price = customPriceVal.toFloatOrNull()
                    if (priceVal.isNotEmpty() && price != null) {
                        val goodsListInfo = edittext.getItem(position) as MemberGoodsListInfo
                        val low = goodsListInfo.minPrice
                        val high = goodsListInfo.maxPrice
                        // The bounds are inclusive: with min 10 and max 50, both 10 and 50 are
                        // accepted. Text that is not a number is rejected above.
                        if (!(low.toFloat() > price) && !(price > high.toFloat())) {
                            owner.viewModel.setAgentMemberGoodsPrice(
                                goodsListInfo.memberTypeItemId,
                                customPriceVal,
                                SetPriceCallback(edittext, position)
                            )
                            // The dialog closes only after an in-range price is sent; every other
                            // path leaves it open and reaches the toast, e.g. 60 against a range
                            // of 10 to 50 shows a message naming 10 and 50.
                            dialog.dismiss()
                            return
                        }
                        tip = String.format("定价需要在%s -  %s 之间", low, high)
                    } else {
                        tip = "请输入定价"
                    }
                } else {
                    tip = "请输入定价"
                }
                ToastUtil.show(tip)
            }
            2 -> {
                val refreshCallback = owner as WatermarkListFragment
                val customView = extra as WatermarkListFragment.WatermarkAdapter
                dialog.dismiss()
                refreshCallback.viewModel.deleteSelectionItem(
                    customView.getItem(position) as WatermarkInfo,
                    customView,
                    position
                )
                // After the deletion is handed to the view model, any registered selection
                // listener is told to cancel; with none set, nothing is called.
                val customListener =refreshCallback.selectListener
                customListener?.onCancel()
            }
            else -> {
                val viewModel = owner as PreviewActivity
                val pathRef = extra as Ref.ObjectRef<*>
                dialog.dismiss()
                // The Ref must hold a String, and it is stored on the activity before the crop,
                // which receives that activity and the position, is launched on the IO dispatcher.
                viewModel.musicPath = pathRef.element as String
                CoroutineScope(Dispatchers.IO).launch {
                    CropMusicCoroutine(position, viewModel).run()
                }
            }
        }
    }

    /**
     * Shortcut for the price branch: the arguments come as adapter, position, activity and map to
     * kind 1, with the adapter as owner and the activity as extra.
     */
    constructor(checklistfragment: ProActivity.ProAdapter, position:Int, commentsFragment: ProActivity) : this(position,1,
        checklistfragment,commentsFragment)


}
