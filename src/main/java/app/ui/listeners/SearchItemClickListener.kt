package app.ui.listeners

import android.view.View
import app.itemclick.ClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.milaren.asp.bean.Children
import com.milaren.asp.ui.index.ContestNavigator
import com.milaren.asp.ui.index.MainSearchActivity

class SearchItemClickListener(
    private val activity: MainSearchActivity
): ClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter,
        view: View,
        position: Int,
    ) {
        // The item at position must be a Children. Only its code is used, and the third argument
        // is null.
        val item = adapter.getItem(position) as Children
        val code = item.code
        val activity = this.activity.requireActivity()
        ContestNavigator().navigate(activity, code, null)
    }

}
