/*
 * Shows the home screen by first binding home page data cached in MMKV and then requesting a fresh
 * copy, whose encrypted payload is decrypted, parsed, cached and bound again. bindHomeData splits
 * the page by div type into banners, quick-menu items and feature tools, and fills the banner
 * carousel, a primary action card, a row of quick actions and a two-column feature grid.
 * showBanner records the current banner, loads its preview and redraws the dot indicator. The
 * banner's theme color tints the primary card through applyThemeColor, which keeps its built
 * background until the colors change. Taps end in openFeature, which routes by the item's code.
 */
package com.milaren.asp.ui.index.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemAdapter
import app.clicks.FrameRefreshListener
import app.clicks.ItemClickListener
import app.clicks.ThrottledItemClickListener
import app.featureusage.AesDecryptor
import app.featureusage.ColorUtil
import app.image.ImageLoader
import json.JsonUtil
import logging.Logger2
import app.screen.ResourceUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.ChildItem
import com.milaren.asp.bean.HomeV8
import com.milaren.asp.databinding.FragmentMainIndexV5Binding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.index.ContestNavigator
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import media.AppState
import ui.base.BaseViewBindingFragment

class MainIndexFragmentV5 : BaseViewBindingFragment<FragmentMainIndexV5Binding>() {

    val router = ContestNavigator()
    /**
     * Grid taps go through openFeature, so a position whose getItem gives null is ignored there.
     */
    private val featureAdapter = FeatureAdapter().apply {
        setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<ChildItem> {
            override fun onClick(
                adapter: BaseQuickAdapter<ChildItem, *>,
                view: View,
                position: Int
            ) {
                openFeature(getItem(position))
            }
        })
    }

    /**
     * Kept so showBanner knows how many indicator dots to draw for the banners of the last bound
     * page.
     */
    private var banners: List<ChildItem> = emptyList()
    var currentBanner: ChildItem? = null
    var lastLoadTime: Long = 0
    /**
     * The card background is built once per distinct color set and reused; lastThemeColors holds
     * that set as a joined key.
     */
    private var primaryBackground: GradientDrawable? = null
    private var lastThemeColors: String? = null
    private val glideOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    override fun init() {
        binding.llSearch.setOnClickListener { router.toSearch(requireActivity()) }
        binding.flBannerPreview.setOnClickListener { currentBanner?.let { openFeature(it) } }
        binding.ptrPullDown.apply {
            setPullToRefresh(false)
            setKeepHeaderWhenRefresh(true)
            setLastUpdateTimeRelateObject(this@MainIndexFragmentV5)
            setPtrHandler(FrameRefreshListener(this@MainIndexFragmentV5))
        }
        binding.rvFeatureList.layoutManager = GridLayoutManager(requireContext(), 2)
        // The guard keeps a repeated init on the same list from stacking a second spacing
        // decoration.
        if (binding.rvFeatureList.itemDecorationCount == 0)
            binding.rvFeatureList.addItemDecoration(GridSpacingDecoration(ResourceUtils.getAppDimension(R.dimen.margin_l).toInt()))
        binding.rvFeatureList.isNestedScrollingEnabled = false
        binding.rvFeatureList.adapter = featureAdapter
        // Cached data is bound before the network request so the screen has content at once; an
        // empty or missing cache string skips this step.
        MMKV.defaultMMKV().decodeString(HOME_DATA_CACHE_KEY)?.takeIf { it.isNotEmpty() }
            ?.let { JsonUtil.fromJson(HomeV8::class.java, it) }
            ?.let { bindHomeData(it) }
        // Started after the cache bind, so a successful response overwrites what the cache showed.
        loadingHomeV8()
    }

    fun loadingHomeV8() {
        // Shared by every failure path; it ends the pull-to-refresh header and raises the
        // live-result flag, and is only invoked on the main thread.
        val onError: suspend (Throwable) -> Unit = { error ->
            NetErrorLogger.log(error)
            binding.ptrPullDown.refreshComplete()
            AppState.showLiveResultPage.setValue(true)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching {
                // getHomePage receives the continuation directly and resumes it with the encoded
                // body or an error, which runCatching turns into a failed result.
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { cont ->
                    ApiClient.client.getHomePage(RequestParams().apply { put("10002", "dataVersion") }.buildSignedParams(), cont)
                }
            }
            result.onSuccess { encoded ->
                // The response data is encrypted JSON of the wrapped home page
                val body = JsonUtil.fromJson(
                    AesDecryptor.decrypt(encoded.data),
                    object : TypeToken<NetResponseBody<HomeV8>>() {}.type
                ) as NetResponseBody<HomeV8>?
                withContext(Dispatchers.Main) {
                    // A body that does not parse counts as an error; success needs both status and
                    // code equal to "200", and any other code reaches onError carrying the server
                    // message and code.
                    if (body == null) {
                        onError(Throwable("\u54cd\u5e94\u89e3\u6790\u5931\u8d25"))
                    } else if ("200" == body.status && "200" == body.code) {
                        val home = body.body
                        // The fresh page replaces the cached copy under the same key that init
                        // reads, so the next launch starts from it.
                        MMKV.defaultMMKV().encode(HOME_DATA_CACHE_KEY, JsonUtil.toJson(home))
                        binding.ptrPullDown.refreshComplete()
                        bindHomeData(home)
                    } else if ("406" == body.code) {
                        onError(CustomException(body.message, body.code, null))
                    } else {
                        onError(CustomException(body.message, body.code, null))
                    }
                }
            }
            // Failures of the request itself are logged and then passed to onError on the main
            // thread.
            result.exceptionOrNull()?.let { error ->
                Logger2.log("NetRequestKt") { NetErrorLogger.describe("launchRequest", error) }
                withContext(Dispatchers.Main) { onError(error) }
            }
        }
    }

    private fun bindHomeData(home: HomeV8) {
        var bannerDiv = emptyList<ChildItem>()
        var quickMenuDiv = emptyList<ChildItem>()
        var featureDiv = emptyList<ChildItem>()
        // Divs of unknown type are ignored, and if a type appears twice the later div's children
        // win.
        home.divs.forEach {
            when (it.type) {
                "apppage_home_banner" -> bannerDiv = it.children
                "apppage_home_grid" -> quickMenuDiv = it.children
                "apppage_home_feature_div" -> featureDiv = it.children
            }
        }
        banners = bannerDiv
        // With no banners, the preview, indicator and current banner are cleared, so the primary
        // card falls back to the default color.
        if (bannerDiv.isEmpty()) {
            binding.rvBanner.visibility = View.GONE
            binding.llIndicator.removeAllViews()
            currentBanner = null
            binding.ivBannerPreview.setTag(R.id.ivBannerPreview, null)
            binding.ivBannerPreview.setImageDrawable(null)
        } else {
            binding.rvBanner.visibility = View.VISIBLE
            binding.rvBanner.setImageScaleType(ImageView.ScaleType.FIT_XY)
            binding.rvBanner.setRecycleViewBannerCurrentListener(ThrottledItemClickListener(this, bannerDiv))
            // The banner has no page-change listener of its own (the recovered call passed a
            // NetErrorLogger); page changes reach the current listener above.
            binding.rvBanner.setRvBannerData(bannerDiv.toMutableList())
            binding.rvBanner.setOnRvBannerClickListener(ItemClickListener(this, bannerDiv))
            // Showing the first banner here sets currentBanner before the primary card reads its
            // theme color below.
            showBanner(0, bannerDiv.first())
        }
        // The first quick-menu item becomes the primary card; an empty quick menu hides the card.
        quickMenuDiv.firstOrNull()?.let { primary ->
            binding.clPrimaryAction.visibility = View.VISIBLE
            binding.tvPrimaryTitle.text = primary.title
            ImageLoader.loadImage(primary.img, binding.ivPrimaryIcon)
            applyThemeColor(currentBanner?.themeColor)
            binding.clPrimaryAction.setOnClickListener { openFeature(primary) }
        } ?: run { binding.clPrimaryAction.visibility = View.GONE }
        binding.llQuickMenu.removeAllViews()
        // The next four items after the primary become buttons, so seven items give one card, four
        // buttons and two items left out.
        quickMenuDiv.drop(1).take(4).forEachIndexed { index, item ->
            LayoutInflater.from(requireContext())
                .inflate(R.layout.item_home_quick_action, binding.llQuickMenu, false).apply {
                    // Zero width with weight 1 shares the row equally, and only buttons after the
                    // first get a left gap.
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                        if (index > 0) leftMargin = ResourceUtils.getAppDimension(R.dimen.margin_d).toInt()
                    }
                    findViewById<TextView>(R.id.tvQuickTitle)?.text = item.title
                    ImageLoader.loadImage(item.img, findViewById<ImageView>(R.id.ivQuickIcon))
                    setOnClickListener { openFeature(item) }
                }.also(binding.llQuickMenu::addView)
        }
        binding.llQuickMenu.visibility = if (binding.llQuickMenu.childCount > 0) View.VISIBLE else View.GONE
        featureAdapter.items = featureDiv
        binding.llHotTools.visibility = if (featureDiv.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun showBanner(index: Int, item: ChildItem) {
        currentBanner = item
        val imageUrl = item.img.ifBlank { "" }
        val loadingTag = R.id.ivBannerPreview
        // A blank url clears both the image and the tag, so a later banner with an image is loaded
        // again.
        if (imageUrl.isBlank()) {
            binding.ivBannerPreview.setTag(loadingTag,null)
            binding.ivBannerPreview.setImageDrawable(null)
        } else if (binding.ivBannerPreview.getTag(loadingTag) != imageUrl) {
            // The tag remembers the shown url so the same image is not loaded again
            binding.ivBannerPreview.setTag(loadingTag,imageUrl)
            Glide.with(binding.ivBannerPreview).load(imageUrl).apply(glideOptions).into(binding.ivBannerPreview)
        }
        applyThemeColor(item.themeColor)
        val indicator = binding.llIndicator
        val size = banners.size
        indicator.removeAllViews()
        repeat(size) { position ->
            ImageView(context).apply {
                setBackgroundResource(if (position == index) R.drawable.banner_dot_selected else R.drawable.banner_dot_normal)
                // The selected dot is drawn with the margin_min width and the others with
                // margin_base, all with the same height, and every dot after the first gets a left
                // gap.
                layoutParams = LinearLayout.LayoutParams(ResourceUtils.getAppDimension(if (position == index) R.dimen.margin_min else R.dimen.margin_base).toInt(), ResourceUtils.getAppDimension(R.dimen.margin_media_sm).toInt()).apply { if (position > 0) leftMargin = ResourceUtils.getAppDimension(R.dimen.margin_base).toInt() }
            }.also(indicator::addView)
        }
    }

    private fun applyThemeColor(themeColor: String?) {
        val fallbackColor = Color.parseColor(ColorUtil.formatHexColor(R.color.forground))
        // Only the first two parseable colors are used: "#FF0000, #00FF00" gives a gradient pair,
        // "#FF0000,bad" gives one solid color, and null or no valid entry gives the foreground
        // fallback.
        val colors = themeColor.orEmpty().split(",").mapNotNull { item -> item.trim().takeIf { it.isNotEmpty() }?.let { runCatching { Color.parseColor(it) }.getOrNull() } }.let { parsed -> when { parsed.size >= 2 -> intArrayOf(parsed[0], parsed[1]); parsed.size == 1 -> intArrayOf(parsed.first()); else -> intArrayOf(fallbackColor) } }
        val key = colors.joinToString(",")
        // The key is the joined color ints, so the drawable is rebuilt only when the resolved
        // colors differ or none has been built yet.
        if (key != lastThemeColors || primaryBackground == null) {
            primaryBackground = GradientDrawable().apply {
                cornerRadius = ResourceUtils.getAppDimension(R.dimen.margin_l)
                if (colors.size >= 2) {
                    // Orientation 0 is the left-to-right gradient (angle 0).
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    this.colors = intArrayOf(colors[0], colors[1])
                } else {
                    setColor(colors[0])
                }
            }
            lastThemeColors = key
        }
        binding.clPrimaryAction.background = primaryBackground
    }

    fun openFeature(item: ChildItem?) {
        // A null item, such as a missing current banner, does nothing.
        item ?: return
        router.navigate(requireActivity(), item.code, null)
    }

    private class FeatureAdapter : BaseItemAdapter<ChildItem>(R.layout.item_home_feature_tool) {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChildItem?) {
            val itemHolder = holder
            // A null item leaves the recycled row showing what it held before.
            item?.let { ImageLoader.loadImage(it.img, itemHolder.getView<ImageView>(R.id.ivFeatureIcon))
            itemHolder.setText(R.id.tvFeatureTitle, it.title)
            itemHolder.getView<TextView>(R.id.tvFeatureDesc).text = it.subTitle }
        }
    }

    private class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Views without an adapter position get no offsets.
            val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
            // Even positions sit in the left column and odd in the right, each taking half the
            // gap; with spacing 16, position 2 gets right 8 and top 16, while positions 0 and 1
            // get top 0.
            if (position % 2 == 0) outRect.right = spacing / 2 else outRect.left = spacing / 2
            outRect.top = if (position < 2) 0 else spacing
        }
    }

    private companion object {
        /**
         * Shared by the cache read in init and the cache write after a successful load.
         */
        const val HOME_DATA_CACHE_KEY = "HomeV8_10002"
    }
}
