/*
 * Shows each Poster's preview image in a three-column grid, with paging support from
 * LoadMoreModule. Items with no preview are hidden but keep their cell. Each cell is aligned left,
 * centre or right according to its column.
 */
package adapters

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.Poster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class GalleryItemAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_gallery, null),
    LoadMoreModule {
    protected override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a Poster, or this cast throws ClassCastException.
        val detailsLine = item as Poster
        // INVISIBLE rather than GONE, so an empty cell still takes its space and the columns stay
        // aligned.
        holder.itemView
            .setVisibility(if (detailsLine.getPreview().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE)
        ImageLoader.loadImage(detailsLine.getPreview(), holder.getView<ImageView>(R.id.gallery_image))
        // The column comes from the position modulo 3. For example, position 4 gives 1, which is
        // centred. NO_POSITION (-1) gives -1, which matches no branch and leaves the gravity
        // unchanged.
        val adapterPosition: Int = holder.getAdapterPosition() % 3
        if (adapterPosition == 0) { //左边
            (holder.itemView as LinearLayout).setGravity(Gravity.LEFT)
        } else if (adapterPosition == 1) { //中间
            (holder.itemView as LinearLayout).setGravity(Gravity.CENTER)
        } else if (adapterPosition == 2) { //右边
            (holder.itemView as LinearLayout).setGravity(Gravity.RIGHT)
        }
    }
}
