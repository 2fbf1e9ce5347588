package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.milaren.asp.bean.ChildItem
import com.milaren.asp.ui.index.ContestNavigator

/**
 * Click on one recommended tool of [SavePhotoDialog]'s grid (ViewCallbackAdapter case 0, after its
 * debounce): opens that tool through [ContestNavigator], as the toolbox grid does. A position with
 * no item does nothing.
 */
class ItemList(
    private val dialog: SavePhotoDialog,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val item = adapter.getItemOrNull(position) as? ChildItem ?: return
        ContestNavigator().navigate(dialog.requireActivity(), item)
    }
}
