/*
 * Shows one-key-beautify results as a horizontal, page-snapping list with a "current/total"
 * counter. initView builds the items from companion-object fields that the caller fills before the
 * screen starts, and onDestroy resets them. currentIndex tracks the settled page and is read by
 * the save, adjust and scene helpers in sibling files to pick adapter.data[currentIndex]. The
 * nested action classes set an auth code, then show the loading dialog and launch those helpers,
 * or open login when no token exists.
 */
package com.milaren.asp.ui.photo

import android.graphics.Bitmap
import com.milaren.asp.App
import com.milaren.asp.ui.user.LoginActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityPreviewOneKeyBeautifyImageV2Binding

import java.util.ArrayList

import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ClickDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import recycler.BasePagedListFragment
import app.photo.adjust.SwitchingTouchListener
import app.photo.adjust.ClickHandler
import app.beautify.PreviewItem
import app.screen.ResourceUtils
import app.screen.StatusBarUtil
import androidx.recyclerview.widget.PagerSnapHelper
import kotlin.jvm.internal.Ref

/**
 * 一键美颜结果图预览，左右滑动切换图片并显示当前序号。
 */
class PreviewOneKeyBeautifyImageV2Activity :
    BasePagedListFragment<ActivityPreviewOneKeyBeautifyImageV2Binding>() {
    /** Opens the more-effects screen with the current item's picture (SolvoRiaEffectLoadTask). */
    suspend fun loadSolvoRiaEffect() = SolvoRiaEffectLoadTask(this)(lifecycleScope)

    /**
     * Orientation 0 is LinearLayoutManager.HORIZONTAL. Together with the PagerSnapHelper attached
     * in initView, this gives one page per screen.
     */
    val horizontalLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, 0, false)
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return horizontalLayoutManager
    }

    val adapter = PreviewAdapter()
    /**
     * Starts from the "position" extra and afterwards changes only in the scroll listener. It has
     * to stay within the item list.
     */
    var currentIndex: Int = 0

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun initView() {
        currentIndex = intent.getIntExtra("position", 0)
        val fromSolvoRiaMoreEffect =
            intent.getBooleanExtra("extra_fine_shooting_more_effect", false)

        val items = arrayListOf<PreviewItem>()

        // Paths take priority: each path becomes an item with sourceBitmap, no effect bitmap and
        // defaultTag. Otherwise every bitmap in sourceBitmaps becomes an item with an empty path
        // and tag, so sourceBitmaps must be non-null when no paths exist.
        if (!imagePaths.isNullOrEmpty()) {
            imagePaths!!.forEach {
                items.add(PreviewItem(sourceBitmap, null, it, defaultTag))
            }
        } else {
            sourceBitmaps!!.forEach { b ->
                items.add(PreviewItem(sourceBitmap, b, "", ""))
            }

        }

        val statusBarHeight = StatusBarUtil.getStatusBarHeightFromRes(this)
        // The status area, title row and switch button are all shifted by the status bar height
        // plus dp_120. The switch button adds this offset to its existing margin instead of
        // replacing it.
        binding.flPreviewStatus.layoutParams.height =
            ResourceUtils.getAppDimension(R.dimen.dp_120).toInt() + statusBarHeight
        (binding.llPreviewTitle.layoutParams as FrameLayout.LayoutParams).topMargin =
            ResourceUtils.getAppDimension(R.dimen.dp_120).toInt() + statusBarHeight
        (binding.ivPreviewResultSwitch.layoutParams as FrameLayout.LayoutParams).topMargin += (statusBarHeight + ResourceUtils.getAppDimension(
            R.dimen.dp_120
        ).toInt())
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rcList)
        adapter.setList(items)
        binding.rcList.scrollToPosition(currentIndex)
        // The counter is 1-based: index 2 of 5 items reads "3/5".
        binding.tvNum.text = "${currentIndex + 1}/${adapter.itemCount}"
        binding.rcList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 滑动停止且只剩一页可见时更新序号
                if (newState == 0) {
                    val firstVisible =
                        (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    val lastVisible =
                        (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                    // While two pages are partly visible, first and last differ and nothing
                    // changes. After settling on the fourth page, first == last == 3, so
                    // currentIndex becomes 3 and the counter shows "4/n".
                    if (firstVisible == lastVisible && currentIndex != lastVisible) {
                        currentIndex = lastVisible
                        binding.tvNum.text = "${currentIndex + 1}/${adapter.itemCount}"
                    }
                }
            }
        })
        // Each control gets a listener built from a numeric code and this activity. How a code is
        // acted on depends on those listener classes.
        binding.tvPreviewSave.setOnClickListener(app.clicks.ClickDispatcher(7, this))
        binding.ivPreviewClose.setOnClickListener(DispatchClickListener(10, this))
        binding.ivPreviewResultSwitch.setOnTouchListener(SwitchingTouchListener(this, 1))
        binding.tvMore.setOnClickListener(ClickDispatcher3(6, this))
        binding.tvCrop.setOnClickListener(ClickHandler(0, this))
        // In the more-effects flow, tvCutout is relabeled and takes the same listener type and
        // code as tvMore. Its icon is looked up by name, and R.mipmap.ic_more_renderings is the
        // fallback when getIdentifier returns 0.
        if (fromSolvoRiaMoreEffect) {
            binding.tvCutout.text = "\u66f4\u591a\u6548\u679c\u56fe"
            val moreIconResId =
                resources.getIdentifier("ic_more_renderings", "mipmap", packageName).let { if (it == 0) R.mipmap.ic_more_renderings else it }
            binding.tvCutout.setCompoundDrawablesWithIntrinsicBounds(0, moreIconResId, 0, 0)
            binding.tvCutout.setOnClickListener(ClickDispatcher3(6, this))
        } else {
            binding.tvCutout.setOnClickListener(ClickDispatcher(10, this))
        }
    }

    override fun applyPortraitLock() {
        // The base configuration runs first, then the builder hides the toolbar and status bar and
        // sets a black background.
        super.applyPortraitLock()
        pageConfig.builder.toolbarVisible = false
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.backgroundRes = R.color.black
    }

    class PreviewAdapter : BaseQuickAdapter<PreviewItem, BaseViewHolder>(R.layout.item_preview_bitmap, null) {
        init {
            addChildClickViewIds(R.id.ivPreview)
        }

        override fun convert(holder: BaseViewHolder, item: PreviewItem) {
            val view = holder.getView<SubsamplingScaleImageView>(R.id.ivPreview)
            // Path items (a non-empty effect path) show their bitmap or load the path; bitmap items
            // show the effect bitmap.
            val viewRef = Ref.ObjectRef<SubsamplingScaleImageView>()
            viewRef.element = view
            if (item.effectImagePath.isNotEmpty()) {
                if (item.effectBitmap != null) {
                    // The view receives an immutable ARGB_8888 copy rather than the item's own
                    // bitmap.
                    view.setImage(
                        ImageSource.bitmap(
                            item.effectBitmap!!.copy(
                                Bitmap.Config.ARGB_8888,
                                false
                            )
                        )
                    )
                } else {
                    // The view is passed wrapped in viewRef to BitmapDisplayCallbackAlt as Glide's
                    // target.
                    Glide.with(context).asBitmap().load(item.effectImagePath).into(BitmapDisplayCallbackAlt(viewRef))
                }
            } else {
                if (item.effectBitmap != null) {
                    view.setImage(
                        ImageSource.bitmap(
                            item.effectBitmap!!.copy(
                                Bitmap.Config.ARGB_8888,
                                false
                            )
                        )
                    )
                } else {
                    Glide.with(context).asBitmap().load(item.effectImagePath)
                        .into(BitmapDisplayCallbackAlt(viewRef))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The companion fields outlive the activity, so they are reset here. The lists are cleared
        // in place, so the next caller fills the same list objects.
        defaultTag = ""
        sourceBitmap = null
        sourceBitmaps?.clear()
        imagePaths?.clear()
    }

    /** 回调：显示加载框后取当前图片并进入调整页。 */
    class SaveClickAction(activity: PreviewOneKeyBeautifyImageV2Activity) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            // The Int argument is unused. The auth code set here equals the categoryCode that
            // saveItem uses, and saveFinish dismisses the dialog shown here. lifecycleScope
            // cancels the work if the activity is destroyed.
            App.setAuthCode("0205")
            activity.loadingDialog?.show()
            activity.lifecycleScope.launch { saveItem(activity) }
        }

        private val activity: PreviewOneKeyBeautifyImageV2Activity = activity
    }

    /** 回调：显示加载框后取当前图片并进入调整页。 */
    class AdjustClickAction(activity: PreviewOneKeyBeautifyImageV2Activity) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            // Same sequence as SaveClickAction but with adjustItem. Its code matches adjustItem's
            // categoryCode.
            App.setAuthCode("0405")
            activity.loadingDialog?.show()
            activity.lifecycleScope.launch { adjustItem(activity) }
        }

        private val activity: PreviewOneKeyBeautifyImageV2Activity = activity
    }

    /** 回调：未登录时跳转登录页，否则在后台继续处理。 */
    class LoginGateAction(activity: PreviewOneKeyBeautifyImageV2Activity) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            App.setAuthCode("0702")
            val accessToken = App.accessToken
            // A null or empty token counts as logged out, and no dialog is shown in that case.
            if (accessToken.isNullOrEmpty()) {
                ActivityNavigator.startActivity(activity, LoginActivity::class.java)
            } else {
                activity.loadingDialog?.show()
                // The current auth code is captured before launching. The launch uses a new IO
                // scope that is not tied to the activity lifecycle.
                var authCode = App.authCode
                CoroutineScope(Dispatchers.IO).launch { beautifyLoad(activity, authCode) }
            }
        }

        private val activity: PreviewOneKeyBeautifyImageV2Activity = activity
    }

    /**
     * Static hand-off state: written by whoever opens this screen, read in initView and reset in
     * onDestroy. Every instance shares it.
     */
    companion object {
        var sourceBitmap: Bitmap? = null
        var imagePaths: ArrayList<String>? = arrayListOf()
        var sourceBitmaps: ArrayList<Bitmap>? = arrayListOf()
        var defaultTag = ""
    }
}
