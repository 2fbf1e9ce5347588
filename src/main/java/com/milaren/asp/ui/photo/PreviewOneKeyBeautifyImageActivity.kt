/*
 * Shows a sideways-paging preview of image paths from the intent, opening at a given index and
 * returning the index the user ends on. initView builds one PreviewItem per path and fills the
 * adapter. It keeps currentPosition and the "n/total" counter in step with scrolling, and
 * onBackPressed returns currentPosition under "position".
 */
package com.milaren.asp.ui.photo

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.beautify.PreviewItem
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import app.screen.StatusBarUtil
import app.statusbar.StatusBarHelper
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher3
import app.camera.filter.PatFilterTouchListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityPreviewOneKeyBeautifyImageBinding
import kotlin.jvm.internal.Ref
import recycler.BasePagedListFragment

class PreviewOneKeyBeautifyImageActivity : BasePagedListFragment<ActivityPreviewOneKeyBeautifyImageBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Zero-based page index, used for the result and by delayedDeselectCoroutine to pick the
     * adapter item.
     */
    var currentPosition = DEFAULT_POSITION
    private val horizontalLayoutManager =
        LinearLayoutManager(/* context = */this, LinearLayoutManager.HORIZONTAL, false)

    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.statusBarVisible = true
        StatusBarHelper.setLightStatusBar(window, false)
        pageConfig.builder.backgroundRes = R.color.base4
    }

    /**
     * The result must be set before super.onBackPressed() closes the screen.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putInt("position", currentPosition)
        ActivityNavigator.setResult(/* from = */this, /* data = */bundle)
        super.onBackPressed()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return horizontalLayoutManager
    }

    override fun initView() {
        // Both extras are required: a missing "list" fails the non-null cast, and an empty list
        // fails at paths[paths.size - 1].
        currentPosition = intent.getIntExtra("position", DEFAULT_POSITION)
        val paths = intent.getStringArrayListExtra("list") as ArrayList<String>
        val pageList = ArrayList<PreviewItem>()
        // Every item gets the list's last path as its fourth argument; with paths a, b and c, each
        // item gets c.
        val fontInfoId = (paths[paths.size - 1])
        for (path in paths) {
            pageList.add(PreviewItem(null, null, path, fontInfoId))
        }

        // The header height and the title's top margin both equal titleHeight plus the status bar
        // height; for example, 48 px plus 24 px gives 72 px.
        val statusBarHeight = StatusBarUtil.getStatusBarHeightFromRes(/* context = */this)
        binding.flPreviewStatus.layoutParams.height =
            ResourceUtils.getAppDimension(R.dimen.titleHeight)
                .toInt() + statusBarHeight
        (binding.llPreviewTitle.layoutParams as FrameLayout.LayoutParams).topMargin =
            ResourceUtils.getAppDimension(R.dimen.titleHeight)
                .toInt() + statusBarHeight
        // This adds to the margin from the layout instead of replacing it, so running it twice
        // would shift the switch twice.
        val layoutParams1 = binding.ivPreviewResultSwitch.layoutParams
                as FrameLayout.LayoutParams
        layoutParams1.topMargin += (ResourceUtils.getAppDimension(R.dimen.titleHeight)
            .toInt() + statusBarHeight)

        // Snapping makes each fling settle on a single page, and the idle check below relies on
        // that.
        PagerSnapHelper().attachToRecyclerView(binding.rcList)
        adapter.setList(pageList)
        binding.rcList.scrollToPosition(currentPosition)
        // Shown one-based: position 2 with 5 items reads "3/5".
        val num = "${currentPosition + 1}/${adapter.itemCount}"
        binding.tvNum.setText(num)

        binding.rcList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // State 0 is SCROLL_STATE_IDLE. The index changes only when one page fills the view
            // (first visible equals last visible). While two pages share the screen, or when the
            // same page is still shown, the counter is left alone.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    0 -> {
                        val firstVisible = (recyclerView.layoutManager as LinearLayoutManager?)!!
                            .findFirstVisibleItemPosition()
                        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager?)!!
                            .findLastVisibleItemPosition()
                        if (firstVisible == lastVisible) {
                            if (currentPosition == lastVisible) {
                                return
                            }
                            currentPosition = lastVisible
                            binding.tvNum.setText("${currentPosition + 1}/${adapter.itemCount}")
                        }
                    }
                }
            }
        })

        binding.tvPreviewSave.setOnClickListener(ClickDispatcher3(5, this))
        binding.ivPreviewClose.setOnClickListener(ClickDispatcher(9, this))
        binding.ivPreviewResultSwitch.setOnTouchListener(PatFilterTouchListener(this, 1))
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    val adapter = PreviewAdapter()

    /**
     * ivBg is registered as a child-click view, so taps on the image reach the adapter's
     * child-click listener.
     */
    class PreviewAdapter : BaseQuickAdapter<PreviewItem, BaseViewHolder> {
        constructor() : super(R.layout.layout_preview_one_key_beautify_image_190, null) {
            addChildClickViewIds(R.id.ivBg)
        }

        // Runs each time a holder is bound and starts a new Glide load into that page's image
        // view.
        override fun convert(holder: BaseViewHolder,
            item: PreviewItem) {
            // Captured by the Glide targets, which set the loaded bitmap on this view
            val ivBg = Ref.ObjectRef<SubsamplingScaleImageView>()
            ivBg.element = holder.getView(R.id.ivBg)
            // showSrcImage picks between the source path and the result image for the same slot.
            if (!item.showSrcImage) {
                Glide.with(context).asBitmap().load(item.effectImagePath)
                    .into(BitmapImageSetter(ivBg))
            } else {
                Glide.with(context).asBitmap().load(item.srcImagePath)
                    .into(ConditionalBitmapImageSetter(item, ivBg))
            }
        }
    }
}
