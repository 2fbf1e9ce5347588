package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import app.solvoria.CutoutMaskRequestContinuation
import app.solvoria.RemoteMaskRequest
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivitySolvoRiaMoreEffectBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.BeautifyResponse
import com.milaren.asp.utils.qiniu.QiniuUploader
import app.coroutine.frameResult
import app.coroutine.runInFrame
import app.screen.ToastUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import logging.Logger2
import ui.base.BaseViewBindingActivity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.lifecycle.lifecycleScope
import app.imageload.ViewHelpersKt.loadBitmapSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * "More effects" screen of the AI fine-shooting result: lists the background templates, grouped by
 * subject, each previewed with the result picture ([resultBitmap], cut out of [sourceBitmap])
 * standing on it; a chosen one is saved at full size.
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

        val effectTab: EffectTab get() = tab
    }

    /** One subject: its templates as loaded, or a tab's cells. */
    class EffectGroup<T>(@JvmField val title: String, @JvmField val items: List<T>) {
        @JvmField val name: String = title
    }

    /** A submitted cutout task of the server (group id and task id). */
    class CutoutTask(@JvmField val gid: String, @JvmField val taskId: String)

    @JvmField var currentTab: EffectTab = EffectTab.BACKGROUND

    /** The loaded template groups. */
    @JvmField val groups = ArrayList<EffectGroup<SubjectsItem>>()

    /** Template requests sent and not yet answered. */
    @JvmField var pendingTemplateRequests = 0

    val effectAdapter: EffectItemAdapter = EffectItemAdapter()

    /** Each generated tab's cells. */
    val cacheMap = HashMap<EffectTab, EffectGroup<EffectItem>>()

    /** The subject cut out on this screen, once made; the preview shows it as the original. */
    var cutoutBitmap: Bitmap? = null
    val previewCutout: Bitmap? get() = cutoutBitmap

    /** The result picture, already cut out of [sourceBitmap] by the plan. */
    val defaultCutout: Bitmap? get() = resultBitmap

    /** Opens the preview of [item]'s template rendered on the picture. */
    fun launchOpenPreview(item: EffectItem, bitmap: Bitmap) {
        lifecycleScope.launch { openPreview(item, bitmap) }
    }

    /** The subject of [bitmap] on a transparent background ([prepareRenderSource]). */
    suspend fun cutout(bitmap: Bitmap, tab: EffectTab): Bitmap = prepareRenderSource(this, bitmap, tab) as Bitmap

    suspend fun runCutout(bitmap: Bitmap, tab: EffectTab): Bitmap = cutout(bitmap, tab)

    suspend fun prepareSource(bitmap: Bitmap, tab: EffectTab): Bitmap = cutout(bitmap, tab)

    /**
     * The picture as it is when it has transparent pixels; else its pixels outside the mask
     * ([maskBitmap], or one the server cuts out) made transparent.
     */
    private suspend fun transparentSource(bitmap: Bitmap, tab: EffectTab): Bitmap {
        Logger2.logLazy(TAG, PrepareRenderSourceLog(tab, bitmap))
        val start = System.currentTimeMillis()
        val transparent = bitmap.hasAlpha() && (0 until bitmap.height step 4).any { y -> (0 until bitmap.width step 4).any { x -> bitmap.getPixel(x, y) ushr 24 < 255 } }
        Logger2.logLazy(TAG, EnsureTransparentSourceLog(bitmap, transparent))
        if (transparent) {
            Logger2.logLazy(TAG, EnsureTransparentDirectReturnLog(start))
            return bitmap
        }
        cutoutBitmap?.let {
            Logger2.logLazy(TAG, EnsureTransparentCacheHitLog(bitmap, it))
            return it
        }
        val given = maskBitmap
        val mask = given ?: RemoteMaskRequest(this, bitmap).invoke()?.also { maskBitmap = it } ?: return bitmap
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val scaled = Bitmap.createScaledBitmap(mask, out.width, out.height, true)
        Canvas(out).drawBitmap(scaled, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        Logger2.logLazy(TAG, if (given != null) EnsureTransparentCachedMaskLog(out, mask, start) else EnsureTransparentRemoteResultLog(out, start))
        cutoutBitmap = out
        return out
    }

    /** A subject mask of [bitmap] from the server's cutout ([requestCutoutMaskBitmap]). */
    suspend fun requestRemoteMask(bitmap: Bitmap): Bitmap = requestCutoutMaskBitmap(this, bitmap) as Bitmap

    /** Uploads [source], submits a cutout task and polls it; its transparent result is the mask. */
    private suspend fun cutoutMask(frame: CutoutMaskRequestContinuation, source: Bitmap): Bitmap {
        frame.startTime = System.currentTimeMillis()
        val uploader = QiniuUploader().also { frame.uploader = it }
        val url = suspendCancellableCoroutine<String> { c ->
            uploader.upload(source, QiniuUploader.ProcessType.removeBg, { c.resume(it) }, { c.resumeWith(Result.failure(IllegalStateException("图片上传失败"))) })
        }
        val params = RequestParams().apply {
            put("asp_app", "appId")
            put(url, "url")
            put(url, "urls")
            put("", "modelType")
            put(uploader.gid, "gid")
        }
        val task = suspendCancellableCoroutine<CutoutTask> { c ->
            ApiClient.client.submitTaskType12(params.buildSignedParams()).enqueue(CutoutTaskCallback(c, uploader.gid))
        }
        Logger2.logLazy(TAG, CutoutSubmitDoneLog(task, frame.startTime))
        frame.maskStart = System.currentTimeMillis()
        val maskUrl = pollCutoutTask(task)
        Logger2.logLazy(TAG, PollDoneLogMessage(task, frame.maskStart))
        return loadBitmapSync(this, maskUrl, TAG, null) ?: throw IllegalStateException("抠图结果获取失败")
    }

    /** Asks for the cutout task's state until it is finished; answers its result URL. */
    private suspend fun pollCutoutTask(task: CutoutTask): String {
        val round = Ref.IntRef()
        while (round.element++ < MAX_POLLS) {
            val params = RequestParams().apply {
                put("asp_app", "appId")
                put(task.gid, "gid")
                put(task.taskId, "tasks")
            }
            val state = suspendCancellableCoroutine<BeautifyResponse> { c ->
                ApiClient.client.fetchTasksStatus(params.buildSignedParams()).enqueue(PollCutoutCallback(c))
            }.tasks?.firstOrNull()
            when (state?.state) {
                "failed" -> throw IllegalStateException("抠图失败")
                "running", null -> {
                    Logger2.logLazy(TAG, PollCutoutRunningLog(task.taskId))
                    delay(POLL_INTERVAL_MS)
                }
                else -> {
                    Logger2.logLazy(TAG, PollCutoutSuccessLog(task.taskId, round))
                    return state.nurl?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("抠图失败")
                }
            }
        }
        throw IllegalStateException("抠图超时")
    }

    /**
     * [subject]'s background with the cut-out [base] drawn over it, scaled to fit and standing on
     * its bottom edge; null when the background can't be loaded.
     */
    fun renderSubject(base: Bitmap, subject: SubjectsItem, tab: EffectTab): Bitmap? {
        Logger2.logLazy(TAG, RenderEffectStartLog(tab, subject, base))
        val start = System.currentTimeMillis()
        return try {
            val url = subject.resUrl.orEmpty().ifBlank { subject.coverUrl.orEmpty() }
            val background = loadBitmapSync(this, url, TAG, tab.title) ?: return null
            val out = background.copy(Bitmap.Config.ARGB_8888, true)
            val scale = minOf(out.width.toFloat() / base.width, out.height.toFloat() / base.height)
            val width = base.width * scale
            val height = base.height * scale
            val left = (out.width - width) / 2f
            Canvas(out).drawBitmap(base, null, RectF(left, out.height - height, left + width, out.height.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
            out.also { Logger2.logLazy(TAG, RenderEffectSuccessLog(tab, subject, it, start)) }
        } catch (e: Exception) {
            Logger2.logLazy(TAG, RenderEffectFailureLog(tab, subject, start, e))
            null
        }
    }

    /** A tab cell's preview: [item] rendered with the prepared [bitmap]. */
    fun generatePreview(bitmap: Bitmap, item: SubjectsItem, tab: EffectTab): Bitmap? = renderSubject(bitmap, item, tab)

    /** The chosen effect at full size: [bitmap], the cut-out original, on [item]'s background. */
    fun saveEffect(bitmap: Bitmap, item: SubjectsItem, tab: EffectTab): Bitmap? = renderSubject(bitmap, item, tab)?.also { lastResult = it }

    /** Saves [item]'s effect on the original picture to the album. */
    fun applySelection(item: EffectItem) {
        val subject = item.subject ?: return
        val picture = resultBitmap ?: sourceBitmap ?: return
        loadingDialog.show()
        lifecycleScope.launch { SaveOriginEffectContinuation(this@SolvoRiaMoreEffectActivity, picture, item, subject).invoke(this) }
    }

    override fun init() {
        for (tab in EffectTab.entries) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.title))
        }
        binding.tabLayout.addOnTabSelectedListener(EffectTabSelectedListener(this))
        val manager = GridLayoutManager(this, 3)
        manager.spanSizeLookup = EffectGridSpanLookup(this, manager)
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

    override fun onDestroy() {
        super.onDestroy()
        // The opener's result picture and mask belong to this visit (the preview's opener sets neither).
        if (isFinishing) {
            resultBitmap = null
            maskBitmap = null
        }
    }

    /** Loads the background templates into [groups]; the current tab is then generated from them. */
    @Suppress("UNCHECKED_CAST")
    private fun loadBackgroundTemplates() {
        loadingDialog.show()
        pendingTemplateRequests++
        val failure = LoadBackgroundTemplatesFailureHandler(this, null) as suspend (Throwable) -> Unit
        lifecycleScope.launch(Dispatchers.IO) { LoadBackgroundTemplatesRequest(failure, this@SolvoRiaMoreEffectActivity).invoke(this) }
    }

    private fun onTemplateRequestFinished(refresh: Boolean) {
        pendingTemplateRequests--
        Logger2.logLazy(TAG, TemplateRequestFinishedLog(this, refresh))
        loadingDialog.dismiss()
    }

    /** Makes [currentTab]'s cells from [groups] and renders each template's preview on the picture. */
    fun generateCurrentTab() {
        if (pendingTemplateRequests > 0) onTemplateRequestFinished(true)
        val tab = currentTab
        val items = groups.flatMap { group -> listOf(EffectItem(tab, group.title, null)) + group.items.map { EffectItem(tab, it.name.orEmpty(), it) } }
        cacheMap[tab] = EffectGroup(tab.title, items)
        reloadEffects()
        val source = resultBitmap ?: sourceBitmap ?: return
        Logger2.logLazy(TAG, GenerateTabGroupsLog(tab, source, groups))
        val start = System.currentTimeMillis()
        lifecycleScope.launch {
            val prepared = try {
                withContext(Dispatchers.IO) { GenerateTabPreparedSourceTask(this@SolvoRiaMoreEffectActivity, source, tab).invoke(this) } as Bitmap
            } catch (e: Exception) {
                Logger2.logLazy(TAG, GenerateTabCutoutFailedLog(tab, e))
                return@launch
            }
            Logger2.logLazy(TAG, GenerateTabPreparedLog(tab, prepared, start))
            for (item in items) {
                val subject = item.template ?: continue
                val itemStart = System.currentTimeMillis()
                item.preview = withContext(Dispatchers.IO) { GenerateTabPreviewTask(this@SolvoRiaMoreEffectActivity, prepared, subject, tab).invoke(this) } as Bitmap?
                Logger2.logLazy(TAG, GenerateTabItemDoneLog(tab, subject, item.preview, System.currentTimeMillis() - itemStart))
                EffectUpdateAction(this@SolvoRiaMoreEffectActivity, item).invoke()
            }
            Logger2.logLazy(TAG, GenerateTabFinishLog(tab, start))
        }
    }

    /** Shows [currentTab]'s cells, generating them when the tab has none yet. */
    fun reloadEffects() {
        val cells = cacheMap[currentTab]
        if (cells == null) generateCurrentTab() else effectAdapter.submitList(cells.items)
    }

    companion object {
        @JvmField
        val TAG: String = "SolvoRiaMoreEffectActivity"

        private const val MAX_POLLS = 100
        private const val POLL_INTERVAL_MS = 1000L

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

        /** After a failed template load: the tab shows what it has. */
        @JvmStatic
        fun refreshBackgroundTemplates(activity: SolvoRiaMoreEffectActivity) {
            activity.onTemplateRequestFinished(false)
            ToastUtil.show("背景模板加载失败")
            activity.effectAdapter.submitList(activity.cacheMap[activity.currentTab]?.items.orEmpty())
        }

        /** [cutout]'s body in its frame, [PrepareRenderSourceContinuation]. */
        @JvmStatic
        suspend fun prepareRenderSource(activity: SolvoRiaMoreEffectActivity, bitmap: Bitmap?, tab: EffectTab?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
            if (c is PrepareRenderSourceContinuation && c.label < 0) frameResult(c.`L$2`)
            else runInFrame(PrepareRenderSourceContinuation(activity, c).also { it.`L$0` = activity; it.`L$1` = tab }) { activity.transparentSource(bitmap!!, tab!!) }
        }

        /** [requestRemoteMask]'s body in its frame, [CutoutMaskRequestContinuation]. */
        @JvmStatic
        suspend fun requestCutoutMaskBitmap(activity: SolvoRiaMoreEffectActivity, source: Bitmap?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
            if (c is CutoutMaskRequestContinuation && c.label < 0) frameResult(c.result)
            else CutoutMaskRequestContinuation(activity, c).let { frame ->
                frame.source = source
                frame.self = activity
                runInFrame(frame) { activity.cutoutMask(frame, source!!) }
            }
        }
    }
}
