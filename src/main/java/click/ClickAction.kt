package click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity

/**
 * Child clicks of a screen's list items; [kind] picks the screen and the type [target] is cast to.
 */
class ClickAction(private val kind: Int, private val target: Any) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // The scene's star (the item adapter's only child click view) adds it to the
            // favourites or takes it out.
            3 -> (target as SceneGraphActivity).toggleFavorite(position)
        }
    }
}
