package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivitySolvoRiaMoreEffectBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import app.screen.ToastUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import logging.Logger2
import ui.base.BaseViewBindingActivity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.lifecycle.lifecycleScope
import app.imageload.ViewHelpersKt.loadBitmapSync
import kotlinx.coroutines.launch

/**
 * "More effects" screen of the AI fine-shooting result: lists the background templates, grouped by
 * subject, that can be applied to the result picture ([resultBitmap], cut out of [sourceBitmap]).
 */
class SolvoRiaMoreEffectActivity : BaseViewBindingActivity<ActivitySolvoRiaMoreEffectBinding>() {

    /** The tabs of the screen, in tab order. */
    enum class EffectTab(@JvmField val title: String) {
        BACKGROUND("背景")
    }

    /** One grid cell: a group header when [template] is null, else a template with its [preview]. */
    class EffectItem(
        @JvmField val tab: EffectTab,
        @JvmField val title: String,
        @JvmField val template: SubjectsItem?
    ) {
        /** The template rendered on the picture; null until rendered (the cell shows progress). */
        @JvmField var preview: Bitmap? = null

        /** The template's code ("" for a header). */
        val code: String get() = template?.code.orEmpty()

        /** The template (subject) the cell renders; null for a header. */
        val subject: SubjectsItem? get() = template
    }

    /** One subject of templates. */
    class EffectGroup(@JvmField val name: String, @JvmField val items: List<EffectItem>)

    /** A submitted cutout task of the server (group id and task id). */
    class CutoutTask(@JvmField val gid: String, @JvmField val taskId: String)

    @JvmField var currentTab: EffectTab = EffectTab.BACKGROUND

    /** The template groups of [currentTab]. */
    @JvmField val groups = ArrayList<EffectGroup>()

    val effectAdapter: EffectItemAdapter = EffectItemAdapter()

    /** Each tab's templates, from [groups]. */
    val cacheMap: Map<EffectTab, EffectGroup>
        get() = EffectTab.entries.associateWith { tab -> EffectGroup(tab.title, groups.flatMap { it.items }.filter { it.tab == tab }) }

    /** The subject cut out on this screen, once made; the preview shows it as the original. */
    var cutoutBitmap: Bitmap? = null
    val previewCutout: Bitmap? get() = cutoutBitmap

    /** The result picture, already cut out of [sourceBitmap] by the plan. */
    val defaultCutout: Bitmap? get() = resultBitmap

    /** The pictures rendered on this screen, by template id. */
    private val rendered = HashMap<String, Bitmap>()

    /** Opens the preview of [item]'s template rendered on the picture. */
    fun launchOpenPreview(item: EffectItem, bitmap: Bitmap) {
        lifecycleScope.launch { openPreview(item, bitmap) }
    }

    /** The subject of [bitmap]: with a [maskBitmap], its pixels outside the mask become transparent. */
    fun runCutout(bitmap: Bitmap, tab: EffectTab): Bitmap {
        val mask = maskBitmap
        val cutout = if (mask == null) bitmap else {
            val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val scaled = Bitmap.createScaledBitmap(mask, out.width, out.height, true)
            val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
            Canvas(out).drawBitmap(scaled, 0f, 0f, paint)
            out
        }
        Logger2.logLazy(TAG) { "runCutout tab=$tab masked=${mask != null}" }
        cutoutBitmap = cutout
        return cutout
    }

    /**
     * [subject]'s background with the cut-out [base] drawn over it, scaled to fit and standing on
     * its bottom edge; null when the background can't be loaded.
     */
    fun renderSubject(base: Bitmap, subject: SubjectsItem, tab: EffectTab): Bitmap? {
        val url = subject.resUrl.orEmpty().ifBlank { subject.coverUrl.orEmpty() }
        val background = loadBitmapSync(this, url, TAG, tab.title) ?: return null
        val out = background.copy(Bitmap.Config.ARGB_8888, true)
        val scale = minOf(out.width.toFloat() / base.width, out.height.toFloat() / base.height)
        val width = base.width * scale
        val height = base.height * scale
        val left = (out.width - width) / 2f
        Canvas(out).drawBitmap(base, null, RectF(left, out.height - height, left + width, out.height.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
        rendered[subject.id.orEmpty()] = out
        return out
    }

    /** Takes [item]'s rendered picture as the screen's result and shows it in its cell. */
    fun applySelection(item: EffectItem) {
        val picture = rendered[item.subject?.id.orEmpty()] ?: return
        lastResult = picture
        item.preview = picture
        updateEffectItem(this, item)
        ToastUtil.show("已应用")
    }

    override fun init() {
        for (tab in EffectTab.entries) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.title))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions map to EffectTab in declaration order; anything else is BACKGROUND.
                currentTab = EffectTab.entries.getOrNull(tab?.position ?: 0) ?: EffectTab.BACKGROUND
                reloadEffects()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        val manager = GridLayoutManager(this, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Header rows take the full width.
            override fun getSpanSize(position: Int): Int =
                if (effectAdapter.items.getOrNull(position)?.let { (it as EffectItem).template == null } == true) manager.spanCount else 1
        }
        binding.rvEffect.layoutManager = manager
        binding.rvEffect.adapter = effectAdapter
        effectAdapter.setOnItemClickListener(EffectItemClickListener(this))
        // Openers from the preview screen hand the effect picture instead of a result picture.
        if (resultBitmap == null) resultBitmap = effectBitmap
        if (sourceBitmap == null) {
            ToastUtil.show("图片加载失败")
        }
        loadBackgroundTemplates()
    }

    /** Loads the background templates (the same resource as the scene panel) into [groups]. */
    private fun loadBackgroundTemplates() {
        getLoadingDialog().show()
        launchRequest<SubjectsBody>(
            request = {
                val params = RequestParams().apply { put("fusion_bg_v2", "code") }.buildSignedParams()
                // PhotoApi is Java: its suspend endpoint takes the continuation as a plain argument.
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> ApiClient.client.getBasicResource(params, c) }
                    as EncodeResponseBody
            },
            success = { body ->
                getLoadingDialog().dismiss()
                groups.clear()
                for (subject in body.subjects.orEmpty()) {
                    if (subject.items.isNullOrEmpty()) continue
                    groups.add(EffectGroup(subject.name.orEmpty(), subject.items.map {
                        EffectItem(EffectTab.BACKGROUND, it.name.orEmpty(), it)
                    }))
                }
                Logger2.logLazy(TAG) { "loadBackgroundTemplates groups=${groups.size}" }
                reloadEffects()
            },
            error = {
                getLoadingDialog().dismiss()
                ToastUtil.show("背景模板加载失败")
            }
        )
    }

    /** Shows [currentTab]'s groups: a header row per group followed by its templates. */
    fun reloadEffects() {
        val rows = ArrayList<EffectItem>()
        for (group in groups) {
            if (group.items.none { it.tab == currentTab }) continue
            rows.add(EffectItem(currentTab, group.name, null))
            rows.addAll(group.items.filter { it.tab == currentTab })
        }
        effectAdapter.submitList(rows)
    }

    companion object {
        @JvmField
        val TAG: String = "SolvoRiaMoreEffectActivity"

        /** The picture the plan ran on; set by the opener before starting the screen. */
        @JvmField
        var sourceBitmap: Bitmap? = null

        /** The result picture the effects apply to; set by the opener. */
        @JvmField
        var resultBitmap: Bitmap? = null

        /** The subject mask of the result (for the filtered/solid-colour results), or null. */
        @JvmField
        var maskBitmap: Bitmap? = null

        /** The effect picture of the preview item the screen was opened from; set by that opener. */
        @JvmField
        var effectBitmap: Bitmap? = null

        /** The picture last made on this screen; the opener clears it before each visit. */
        @JvmField
        var lastResult: Bitmap? = null

        /** Redraws [item]'s cell, e.g. after its preview was rendered. */
        @JvmStatic
        fun updateEffectItem(activity: SolvoRiaMoreEffectActivity, item: EffectItem) {
            val index = activity.effectAdapter.items.indexOf(item)
            if (index >= 0) activity.effectAdapter.notifyItemChanged(index)
        }
    }
}
