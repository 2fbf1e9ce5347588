/*
 * Shows a two-tab pager of one user's follow and fan lists, with count labels above it that swap
 * when the selected tab changes. init reads the counts, user id, title and starting tab from the
 * Intent. It then binds TrendsPagerAdapter and selects the starting tab after a short delay. Each
 * tab is a TrendsFanFragment built from the same user id, with type 0 or 1. When flashRequested is
 * set, finish passes an isFlash result back to the caller.
 */
package com.milaren.asp.ui.index

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseViewBindingActivity
import com.milaren.asp.bean.IdNamePair
import com.milaren.asp.databinding.ActivityTrendsFanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.MultiActionClickListener
import navigation.ActivityNavigator
import app.adapter.TabFragmentAdapter
import app.toolbar.DefaultToolbar
import app.clicks.TrendsFanFragment

/**
 *    desc   : 关注/粉丝列表
 */
class TrendsFanActivity : BaseViewBindingActivity<ActivityTrendsFanBinding>() {
    /**
     * Created with this activity as its host; its tab list stays empty until init calls setList.
     */
    private val pagerAdapter = TrendsPagerAdapter(this)
    /**
     * Read by finish; when true, the caller receives an isFlash result.
     */
    var flashRequested = false
    var followCount = 0
    private var userUid: String? = null

    override fun init() {
        val fanCount = intent.getIntExtra("fan_num", 0)
        followCount = intent.getIntExtra("follow_num", 0)
        // Zero-based index of the tab to open first, matching the positions of the tabs built
        // below.
        var item = intent.getIntExtra("item", 0)
        val userInfo = intent.getStringExtra("user_info")
        userUid = intent.getStringExtra("user_uid")
        (overlay as DefaultToolbar).setTitle(userInfo)
        // Launched on the main dispatcher, so it runs only after init returns; with the 50 ms
        // delay, the adapter and its two tabs are in place before currentItem is set.
        CoroutineScope(Dispatchers.Main).launch {
            delay(50)
            binding.viewPage.currentItem = item
        }
        binding.followNum.text = "关注 $followCount"
        binding.followNum1.text = "关注 $followCount"
        binding.fanNum.text = "粉丝 $fanCount"
        binding.fanNum1.text = "粉丝 $fanCount"
        val tabs = arrayListOf(IdNamePair(0, "关注"),IdNamePair(1, "粉丝"))
        binding.viewPage.adapter = pagerAdapter
        pagerAdapter.setList(tabs)
        binding.followNum1.setOnClickListener(ClickDispatcher(4, this))
        binding.fanNum1.setOnClickListener(
            MultiActionClickListener(2, this)
        )
        // In each pair, the label without the 1 suffix is shown for the selected tab, and the
        // 1-suffixed label, which has the click listener, is shown for the other tab; position 0,
        // for example, shows followNum and fanNum1.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.followNum.visibility = View.VISIBLE
                    binding.followNum1.visibility = View.GONE
                    binding.fanNum.visibility = View.GONE
                    binding.fanNum1.visibility = View.VISIBLE
                } else {
                    binding.fanNum.visibility = View.VISIBLE
                    binding.fanNum1.visibility = View.GONE
                    binding.followNum.visibility = View.GONE
                    binding.followNum1.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun finish() {
        if (flashRequested) {
            val data = Bundle()
            data.putBoolean("isFlash", true)
            // Set before super.finish so that the result goes back with this activity's result.
            ActivityNavigator.setResult(this, data)
        }
        super.finish()
    }

    private inner class TrendsPagerAdapter(fragment: TrendsFanActivity) : TabFragmentAdapter(fragment) {
        private var tabs = ArrayList<IdNamePair>()

        fun setList(fanFollows: ArrayList<IdNamePair>) {
            tabs = fanFollows
        }

        /**
         * Only position 1 yields the type-1 fragment, and every other position gets type 0.
         * userUid!! throws if the user_uid extra was absent.
         */
        override fun createFragment(position: Int) = if (position == 1) {
            TrendsFanFragment.Factory.newInstance(1, this@TrendsFanActivity.userUid!!)
        } else {
            TrendsFanFragment.Factory.newInstance(0, this@TrendsFanActivity.userUid!!)
        }

        /**
         * The count comes from the tab list, so the pager shows no pages until setList has run.
         */
        override fun getItemCount(): Int = tabs.size
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
