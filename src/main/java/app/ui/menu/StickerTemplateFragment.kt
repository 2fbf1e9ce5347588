/*
 * Shows sticker templates as tabbed pages. init asks FeatureCache for the subjects of type. If the
 * first callback runs, the host activity is finished. If the second runs, it attaches the pager
 * adapter, fills it with subjects, links the tabs and then fires onTemplatesReady. Each page is a
 * HorizontalStickerFragment that gets its Subjects as JSON under "data" and passes the template it
 * picks to call.
 */
package app.ui.menu

import android.os.Bundle
import android.view.View
import app.authority.FeatureCache
import ui.base.BaseActivity
import ui.base.BaseViewBindingFragment
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.FragmentStickerTemplateBinding
import app.ui.effect.HorizontalStickerFragment
import json.JsonUtil
import app.adapter.TabFragmentAdapter

class StickerTemplateFragment(
    private val type: String,
    private val call: (SubjectsItem) -> Unit
) : BaseViewBindingFragment<FragmentStickerTemplateBinding>() {

    class TemplatePagerAdapter(
        f: StickerTemplateFragment,
        val templateListener: (SubjectsItem) -> Unit,
    ) : TabFragmentAdapter(f) {

        var subjects: ArrayList<Subjects> = arrayListOf()

        override fun getPageTitle(position: Int): String {
            return subjects[position].name
        }

        override fun createFragment(position: Int)= HorizontalStickerFragment(templateListener).apply {
            arguments = Bundle().apply {
                putString("data", JsonUtil.toJson(subjects[position]))
            }
        }

        override fun getItemCount(): Int {
            return subjects.size
        }

        override fun getItemId(position: Int): Long {
            // Ids are positions shifted by 5000, so position 3 is 5003.
            return position.toLong() + 5000
        }

        /**
         * Accepts only ids of current positions: after subjects shrinks from 5 to 3, id 5004 is
         * rejected and its page fragment is dropped.
         */
        override fun containsItem(itemId: Long): Boolean {
            return itemId >= 5000 && itemId < subjects.size + 5000L
        }
    }

    val pagerAdapter by lazy {
        TemplatePagerAdapter(this) { subItem ->
            call(subItem)
        }
    }

    var onTemplatesReady: (() -> Unit)? = null

    /** The template picked on a page (the forwarder of the pages' adapter calls it). */
    val onTemplateSelected: (SubjectsItem) -> Unit get() = call
    override fun init() {
        binding.includeLayout.tbLayout.visibility = View.VISIBLE
        FeatureCache.subjectsFull(
            type, activity as BaseActivity, {
                requireActivity().finish()
                               },{
                // The adapter is set before subjects changes, and notifyDataSetChanged makes the
                // pager read the new count. The tab mediator is attached last, so the tabs take
                // their titles from the loaded subjects.
                binding.vpPager.apply {
                    adapter = pagerAdapter
                    pagerAdapter.subjects = it.subjects
                    pagerAdapter.notifyDataSetChanged()
                    pagerAdapter.attachTabMediator(binding.includeLayout.tbLayout, this)
                }
                onTemplatesReady?.invoke()
            })
    }
}
