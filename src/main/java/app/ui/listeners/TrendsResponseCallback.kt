/*
 * Handles the paged product-list reply for the exhibition hall. On success it stores the page in
 * the activity, fills missing prices, appends or replaces adapter data by page index and updates
 * the load-more state. Both success and error end the pull-to-refresh so the spinner stops either
 * way, and a null response skips all list work.
 */
package app.ui.listeners

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milaren.asp.R
import com.milaren.asp.bean.PagedList
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.ui.index.ExhibitionHallActivity

class TrendsResponseCallback(private val activity: ExhibitionHallActivity) : NetCallback<PagedList>() {

    override fun onSuccess(response: PagedList?) {
        val list: PagedList? = response
        if (list != null) {
            // activity.trends holds only this page. Any item missing a max or min price is reset
            // through its own method before the list reaches the adapter.
            val results = list.list as ArrayList<ProductInfo>
            activity.trends = results
            for (item in results) {
                if (item.maxPrice == null) {
                    item.resetMaxPrice()
                }
                if (item.minPrice == null) {
                    item.resetMinPrice()
                }
            }
            // A pageIndex above 1 appends this page, while page 1 replaces the whole list, so a
            // refresh drops earlier pages.
            val isNextPage = activity.pageIndex > 1
            val adapter = activity.trendsAdapter
            if (isNextPage) {
                adapter.addData(activity.trends)
            } else {
                adapter.setList(activity.trends)
            }
            // Once all items of the reported total are loaded, loading more is ended
            // here.
            if (adapter.data.size >= list.total) {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
            // Separately from the total check, a page with fewer than 10 items ends loading and a
            // fuller page marks it complete. For example, 7 items ends loading and 10 items
            // completes it.
            if (list.list.size < 10) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            if (adapter.data.isEmpty()) {
                // When the adapter holds no data after the update, an empty view is inflated
                // against the list's parent without attaching it, and its description is replaced.
                val inflate = activity.layoutInflater.inflate(
                    R.layout.empty_layout,
                    activity.binding.trendsList.getParent() as ViewGroup,
                    false)
                (inflate.findViewById<View?>(R.id.desc) as TextView)
                    .text = "还没有商品哦~"
                adapter.setEmptyView(inflate)
            }
        }
        activity.binding.ptrPullDown.refreshComplete()
    }

    /**
     * On error only the message, when present, is logged, and the list keeps its previous
     * contents.
     */
    override fun onError(code: String?, msg: String?, body: NetResponseBody<*>?) {
        if (msg != null) {
            Log.d("ExhibitionHallActivity", msg)
        }
        activity.binding.ptrPullDown.refreshComplete()
    }
}
