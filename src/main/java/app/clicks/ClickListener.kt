/*
 * Routes item clicks from several list adapters to screen-specific handlers, with checkCause
 * choosing both the branch and how owner and capturedSelf are cast. Case 0 reloads tutorial data
 * for the clicked tab and case 1 forwards a subject to a sticker fragment. Case 2 moves the
 * checked mark to the clicked color and pushes it into the watermark, and case 3 selects a puzzle
 * template and starts loading its pictures.
 */
package app.clicks

import adapters.TabAdapter
import android.view.View
import com.milaren.asp.bean.MaterialPageInfo
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.response.Card
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.milaren.asp.ui.user.vip.JoinVipActivity
import app.ui.effect.StickerListFragment
import app.ui.effect.TextMarkFragment
import app.image.ImageLoader
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.BaseQuickAdapter
import app.puzzle2.PuzzleSliceCallback
import app.puzzle2.ManagerFragment
import com.chad.library.adapter.base.listener.OnItemClickListener
import model.FindBasicConfigList
import app.format2.ActivityUtil

/**
 * The roles of owner and capturedSelf depend on checkCause: in case 0 owner is the fragment and
 * capturedSelf the adapter, in cases 1 to 3 they are the other way round, and in the else case
 * owner is a JoinVipActivity. Any other pairing throws ClassCastException at the first cast.
 */
class ClickListener(private val owner: Any, private val checkCause: Int, private val capturedSelf: Any): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (checkCause) {
            0 -> {
                val fragment = owner as TutorialListFragment
                val tabAdapter = capturedSelf as TabAdapter
                // Tab 0 is requested with the fixed id "hot", while every other tab uses the
                // materialId of its MaterialPageInfo. Both paths reset page to 0, so the request
                // starts from the first page.
                if (position == 0) {
                    fragment.materialId = "hot"
                    fragment.page = 0
                    fragment.requestPage()
                    tabAdapter.selectedPosition = position
                } else {
                    fragment.materialId = (tabAdapter.getItem(position) as MaterialPageInfo).materialId
                    tabAdapter.selectedPosition = position
                    fragment.page = 0
                    fragment.requestPage()
                }
                // Refreshes the whole clicked adapter so that both the previously selected tab and
                // the new one redraw.
                adapter.notifyDataSetChanged()
                return
            }
            1 -> {
                val tabAdapter = owner as StickerListFragment.StickerAdapter
                val fragment = capturedSelf as StickerListFragment
                val subjectsItem = tabAdapter.getItem(position) as SubjectsItem
                fragment.onItemSelected.invoke(subjectsItem)
                return
            }
            2 -> {
                val tabAdapter = owner as TextMarkFragment.ColorAdapter
                val fragment = capturedSelf as TextMarkFragment
                // Clears isChecked on every item of the clicked adapter before checking the
                // clicked one. Every item must be a FindBasicConfigList, or the cast throws.
                val dataList = adapter.data
                for (item in dataList) {
                    (item as FindBasicConfigList).isChecked = false
                }
                (tabAdapter.getItem(position) as FindBasicConfigList).isChecked = true
                tabAdapter.notifyDataSetChanged()
                // The color's name must be stored in watermarkParams before updateWatermark runs,
                // because the update reads the current parameters.
                fragment.parentViewModel.watermarkParams.currentFontColor = (tabAdapter.getItem(position) as FindBasicConfigList).name
                fragment.parentViewModel.updateWatermark()
                return
            }
            3 -> {
                val tabAdapter = owner as ManagerFragment.PuzzleSelectAdapter
                val fragment = capturedSelf as ManagerFragment
                val selectedPosition = tabAdapter.selectedPosition
                // Clicking the template that is already selected does nothing. For example, moving
                // the selection from 2 to 5 rebinds only rows 2 and 5.
                if (selectedPosition != position) {
                    tabAdapter.selectedPosition = position
                    tabAdapter.notifyItemChanged(selectedPosition)
                    tabAdapter.notifyItemChanged(position)
                    val puzzleTemplateItem = tabAdapter.getItem(position) as PuzzleTemplateItem
                    // Each picture URL that passes ActivityUtil.isNotBlank is appended, in the
                    // order written.
                    val arrayList = ArrayList<String>()
                    if (ActivityUtil.isNotBlank(puzzleTemplateItem.fgPicture)) {
                        arrayList.add(puzzleTemplateItem.fgPicture)
                    }
                    if (ActivityUtil.isNotBlank(puzzleTemplateItem.bgPicture)) {
                        arrayList.add(puzzleTemplateItem.bgPicture)
                    }
                    if (ActivityUtil.isNotBlank(puzzleTemplateItem.fgPicture)) {
                        arrayList.add(puzzleTemplateItem.fgPicture)
                    }
                    // A template with no pictures goes straight to showFree. The hosting activity
                    // must be a PuzzleMainActivity.
                    if (arrayList.size == 0) {
                        (fragment.activity as PuzzleMainActivity).showFree(puzzleTemplateItem)
                        return
                    }
                    // Every PuzzleSliceCallback from this click gets the same IntRef, starting at
                    // 0, and a reference to the same arrayList.
                    val intRef = Ref.IntRef()
                    // isLoading is set before the row of selectAdapter is notified, so that row
                    // rebinds with the new flag.
                    puzzleTemplateItem.isLoading = true
                    val fragmentAdapter = fragment.selectAdapter
                    fragmentAdapter.notifyItemChanged(fragmentAdapter.selectedPosition)
                    for (str in arrayList) {
                        ImageLoader.loadBitmap(fragment.activity, str, -1, -1, PuzzleSliceCallback(intRef, Ref.ObjectRef<ArrayList<String>>().apply { element = arrayList }, puzzleTemplateItem, fragment))
                    }
                    return
                }
                return
            }
            else -> {
                // Reads the Card's type with !!, so a null type throws NullPointerException.
                val activity = owner as JoinVipActivity
                val tabAdapter = capturedSelf as JoinVipActivity.SingleMemberAdapter
                (tabAdapter.getItem(position) as Card).getType()!!
                return
            }
        }
    }
}
