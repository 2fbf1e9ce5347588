/*
 * Handles the reply to a request for one row of a TrendsFanFragment list. On success it removes
 * that row, shows the empty-state views once none remain, lowers the hosting activity's follow
 * count and raises refresh flags. On error it only logs and closes the loading dialog.
 */
package app.clicks

import android.util.Log
import android.view.View
import com.google.gson.JsonElement
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.ui.index.TrendsFanActivity
import media.AppState

class FollowCallback(private val fragment: TrendsFanFragment, private val position: Int) : NetCallback<JsonElement>() {

    private val actionCode = "-1"

    override fun onSuccess(o: JsonElement?) {
        val response = o
        Log.d("ExhibitionHallActivity","follow success" )
        // actionCode is fixed to "-1", so this branch runs on every success. position must still
        // be a valid index, or removeAt throws. Removing the last remaining row leaves size 0.
        if (actionCode == (-1).toString()) {
            val adapter = fragment.adapter
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            if (adapter.data.size == 0) {
                fragment.binding.ptrPullDown.visibility = View.GONE
                fragment.binding.linearNoInfo.visibility = View.VISIBLE
                fragment.binding.tvNoBackgroundCare.visibility = View.VISIBLE
            }
        }
        fragment.loadingDialog?.dismiss()
        // The fragment must be hosted by a TrendsFanActivity, or this cast throws. A count of 5
        // becomes 4, and both labels then read 关注 4.
        val activity = fragment.activity as TrendsFanActivity
        activity.followCount--
        activity.binding.followNum.text = "关注 ${activity.followCount}"
        activity.binding.followNum1.text = "关注 ${activity.followCount}"
        activity.flashRequested = true
        AppState.flashRequests.setValue(true)
    }

    override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
        Log.d("ExhibitionHallActivity","follow failed" )
        fragment.loadingDialog?.dismiss()
    }
}
