/*
 * Opens the contest page for a tapped search result by reading the row's ChildItem and passing its
 * code to ContestNavigator.
 */
package app.ui.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.milaren.asp.bean.ChildItem
import com.milaren.asp.ui.index.ContestNavigator
import com.milaren.asp.ui.index.MainSearchActivity

class SearchItemClickListener(
    private val activity: MainSearchActivity
): OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item = adapter.getItem(position) as ChildItem
        val code = item.code
        val activity = this.activity
        // A new ContestNavigator is created on each click, and the third argument is always null
        // here.
        ContestNavigator().navigate(activity, code, null)
    }

}
