/*
 * Loads sticker categories with a signed request and shows each one as a tab page in a view pager.
 * Each page is a StickerListFragment that gets its category as JSON and passes selections to the
 * callback given to this fragment. The request result fills the adapter, which is then attached to
 * the pager and tab layout.
 */
package com.milaren.asp.ui.photo.fragment

import android.os.Bundle
import ui.base.BaseViewBindingFragment
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.FragmentStickerBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import androidx.fragment.app.Fragment as HostFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import json.JsonUtil
import app.ui.effect.StickerListFragment
import app.adapter.TabFragmentAdapter
import app.screen.ToastUtil

class StickerFragment(private val call: (SubjectsItem) -> Unit) :
    BaseViewBindingFragment<FragmentStickerBinding>() {

    private val adapter by lazy { StickerPagerAdapter(this@StickerFragment, call) }

    override fun init() {
        launchRequest<SubjectsBody>(
            {
                // The continuation goes straight to getBasicResource, so the block either returns
                // that call's result directly or suspends until the call resumes it.
                suspendCoroutineUninterceptedOrReturn { continuation -> ApiClient.client.getBasicResource(RequestParams().apply {
                    put("beautify_sticker", "code")
                    put("1", "includeHots")
                    put("\u70ed\u95e8", "hotsDisplayName")
                }.buildSignedParams(), continuation) }
            },
            {
                // The adapter is set on the pager before the data arrives, and the tab mediator is
                // attached last so the tabs use the loaded titles.
                adapter.apply {
                    binding.vpPager.adapter = this
                    subjects = it.subjects
                    notifyDataSetChanged()
                    attachTabMediator(binding.tbLayout, binding.vpPager)
                }
            }
        ) {
            // On failure a toast is shown, and the pager never gets an adapter.
            ToastUtil.show("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5")
        }
    }

    class StickerPagerAdapter(
        f: StickerFragment,
        val call: (SubjectsItem) -> Unit
    ) :
        TabFragmentAdapter(f) {
        /**
         * Replaced as a whole from the response; the position-based overrides index into it.
         */
        var subjects = ArrayList<Subjects>()
        override fun getPageTitle(position: Int): String = subjects[position].name

        override fun createFragment(position: Int): HostFragment =
            StickerListFragment(call).apply {
                arguments = Bundle().apply {
                    putString("data", JsonUtil.toJson(subjects[position]))
                }
            }

        override fun getItemCount(): Int = subjects.size

        /**
         * IDs are offset by 3000, so position 0 maps to 3000 and position 2 maps to 3002.
         */
        override fun getItemId(position: Int): Long = position + 3000L

        /**
         * Accepts exactly the IDs that getItemId gives for the current list: with 3 subjects, 3000
         * to 3002 pass and 3003 fails.
         */
        override fun containsItem(itemId: Long): Boolean = itemId >= 3000 && itemId < subjects.size + 3000L
    }
}
