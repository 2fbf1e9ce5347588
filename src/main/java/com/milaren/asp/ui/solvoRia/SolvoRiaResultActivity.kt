package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.crop.SaveSuccessDialog
import app.screen.ToastUtil
import app.click2.DispatchClickListener
import app.dialog.OnClickDispatcher
import dialog.ViewClickRouter
import com.bumptech.glide.Glide
import com.milaren.asp.App
import com.milaren.asp.databinding.ActivitySolvoRiaResultBinding
import app.coroutine.frameResult
import app.coroutine.runInFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import logging.Logger2
import navigation.ActivityNavigator
import app.solvoria.BgColorResultMessage
import app.solvoria.ParseIntentLogMessage
import com.milaren.asp.bean.SolvoRiaTaskItem
import json.JsonUtil
import ui.base.BaseViewBindingActivity
import java.io.File

/**
 * Result screen of the AI fine-shooting plan: one card per generated image (refinement, white
 * background, scene); cards can be selected and saved, regenerated from the original picture, or
 * the plan changed.
 */
class SolvoRiaResultActivity : BaseViewBindingActivity<ActivitySolvoRiaResultBinding>() {

    /** One result image of the plan. */
    class ResultCard(
        @JvmField val title: String,
        @JvmField val imageUrl: String
    ) {
        @JvmField var image: Bitmap? = null
        @JvmField var file: File? = null
        /** The bitmap as shown (loaded or composed), kept so it is not loaded twice. */
        @JvmField var mergedBitmap: Bitmap? = null
        @JvmField var done: Boolean = imageUrl.isNotBlank()
        @JvmField var selected: Boolean = true
        /** The colour a transparent card is shown on (0: none, kept transparent). */
        @JvmField var backgroundColor: Int = 0
        /** [app.solvoria.RegenerateTask]'s names: a finished card is ready; one the user unselected is left out of the check. */
        val ready: Boolean get() = done
        val excluded: Boolean get() = !selected
    }

    @JvmField val cards = ArrayList<ResultCard>()

    /** The cards under [app.solvoria.RegenerateTask]'s name. */
    val items: List<ResultCard> get() = cards

    /** The picture the plan ran on (the regenerate source). */
    @JvmField var originalImageUrl: String = ""

    /** The chat's local payload, handed back when the plan is changed. */
    @JvmField var localPayload: String = ""

    private var resultData: String = ""

    override fun init() {
        val intent = intent
        resultData = intent?.getStringExtra("data") ?: intent?.getStringExtra("extra_fine_result_data") ?: ""
        originalImageUrl = intent?.getStringExtra("imageUrl") ?: intent?.getStringExtra("extra_fine_result_image_url") ?: ""
        localPayload = intent?.getStringExtra("key_local_payload") ?: intent?.getStringExtra("extra_fine_result_local_payload") ?: ""
        Logger2.logLazy(TAG, ParseIntentLogMessage(this, resultData))
        parseCards(resultData)

        binding.ivBack.setOnClickListener(DispatchClickListener(22, this))
        binding.tvSaveAll.setOnClickListener(app.click2.ClickDispatcher(25, this))
        binding.tvRegenerate.setOnClickListener(ViewClickRouter(21, this))
        binding.tvChangePlan.setOnClickListener(OnClickDispatcher(22, this))
        showCards()
    }

    /** One card per task of the group (the JSON list of its tasks), on the local payload's background colour. */
    private fun parseCards(json: String) {
        cards.clear()
        val tasks = JsonUtil.fromJson<ArrayList<SolvoRiaTaskItem>>(json, TaskListTypeToken().type) ?: return
        val background = resolveBgColor(localPayload)
        tasks.mapTo(cards) { buildTaskCard(it, background) }
    }

    /** The task's card: its type's description over its result, made once the task finished (status 100). */
    private fun buildTaskCard(task: SolvoRiaTaskItem, background: String?): ResultCard {
        val success = task.status == 100
        val card = ResultCard(task.taskTypeDesc, task.resultUrl)
        card.done = success
        background?.let { card.backgroundColor = runCatching { android.graphics.Color.parseColor(it) }.getOrDefault(0) }
        Logger2.logLazy(TAG, TaskCardTextSupplier(card.title, task, task.resultUrl, background, success))
        return card
    }

    /** The background colour the chat stored in [payload] ("bgColor"); null when none. */
    private fun resolveBgColor(payload: String): String? {
        val result = JsonUtil.getValue(payload, "bgColor")?.asString?.takeIf { it.isNotBlank() }
        Logger2.logLazy(TAG, BgColorResultMessage(payload, result))
        return result
    }

    /** One row per card: its title, then its image (loaded off the main thread). */
    private fun showCards() {
        val container = binding.llCardsContainer
        container.removeAllViews()
        for (card in cards) {
            val row = LinearLayout(this)
            row.orientation = LinearLayout.VERTICAL
            val title = TextView(this)
            title.text = card.title
            title.gravity = Gravity.CENTER_HORIZONTAL
            val image = ImageView(this)
            image.adjustViewBounds = true
            image.alpha = if (card.selected) 1f else 0.5f
            row.addView(title)
            row.addView(image)
            // The row selects the card for saving (SwitchClickListener 3), its image opens the preview (ClickHandler 1).
            row.setOnClickListener(ixlalor.SwitchClickListener(this, 3, card))
            image.setOnClickListener(app.dialog.ClickHandler(this, 1, card))
            container.addView(row)
            lifecycleScope.launch { CardImageLoadJob(card, image, this@SolvoRiaResultActivity).invoke() }
        }
    }

    /** The activity that loads a regenerate's source ([app.solvoria.RegenerateTask]). */
    fun hostActivity(): android.app.Activity = this

    fun loadingDialog() = getLoadingDialog()

    /** Selects or unselects a card for saving. */
    fun onCardClick(card: ResultCard) {
        card.selected = !card.selected
        val index = cards.indexOf(card)
        binding.llCardsContainer.getChildAt(index)?.let { row ->
            (row as LinearLayout).getChildAt(1)?.alpha = if (card.selected) 1f else 0.5f
        }
    }

    /** The card's bitmap ([resolveCardBitmap]); null when none loads. */
    suspend fun loadCardBitmap(card: ResultCard): Bitmap? = resolveCardBitmap(this, card) as Bitmap?

    /** The card's bitmap: kept, in memory, from its file, or downloaded (then composed); null when none loads. */
    private suspend fun cardBitmap(card: ResultCard): Bitmap? {
        card.mergedBitmap?.let { return it }
        card.image?.let { return it }
        card.file?.takeIf { it.exists() }?.let { file -> BitmapFactory.decodeFile(file.path)?.let { return it } }
        if (card.imageUrl.isBlank()) return null
        val bitmap = withContext(Dispatchers.IO) {
            runCatching { Glide.with(this@SolvoRiaResultActivity).asBitmap().load(card.imageUrl).submit().get() }.getOrNull()
        } ?: return null
        return composeCard(card, bitmap)
    }

    /** A transparent card with a background colour is drawn onto that colour; any other card is used as is. */
    private fun composeCard(card: ResultCard, bitmap: Bitmap): Bitmap {
        if (!bitmap.hasAlpha() || card.backgroundColor == 0) {
            Logger2.logLazy(TAG, ResolveCardSkipLog(card, bitmap))
            return bitmap
        }
        val composed = imaging.BitmapUtils.onColor(bitmap, card.backgroundColor)
        Logger2.logLazy(TAG, ResolveCardComposeLog(card, card.backgroundColor, composed))
        return composed
    }

    /** PNG keeps transparency (a transparent white-background card); other cards are JPEG. */
    fun getCompressFormat(card: ResultCard): Bitmap.CompressFormat {
        val bitmap = card.mergedBitmap ?: card.image
        return if (bitmap != null && bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    }

    /** Saves one card to the album. */
    fun saveCard(card: ResultCard) {
        val bitmap = card.mergedBitmap ?: card.image
        if (bitmap == null) {
            ToastUtil.show("当前图片暂不支持保存")
            return
        }
        lifecycleScope.launch { SaveResolvedCardJob(bitmap, card, this@SolvoRiaResultActivity).invoke() }
    }

    /** Saves every selected card to the album. */
    fun saveResults() {
        if (cards.none { it.selected }) {
            ToastUtil.show("请选择要保存的图片")
            return
        }
        getLoadingDialog().show()
        lifecycleScope.launch {
            val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { saveAllImagesWorker() }
            getLoadingDialog().dismiss()
            if (result.getOrDefault(false)) {
                SaveSuccessDialog.Launcher.show(supportFragmentManager, false)
            } else {
                ToastUtil.show("图片保存失败")
            }
        }
    }

    /** Extras that send the chat back here with the same result. */
    private fun returnExtras(): Bundle = Bundle().apply {
        putBoolean("extra_return_to_fine_result", true)
        putString("extra_fine_result_data", resultData)
        putString("extra_fine_result_image_url", originalImageUrl)
        putString("extra_fine_result_local_payload", localPayload)
    }

    companion object {
        @JvmField
        val TAG: String = "SolvoRiaResultActivity"

        /** True between the points check of a regenerate and its confirmation. */
        @JvmStatic
        var pendingRegenerate = false

        @JvmStatic
        fun prepareRegenerate() {
            pendingRegenerate = true
        }

        @JvmStatic
        fun clearPendingState() {
            pendingRegenerate = false
        }

        /** [loadCardBitmap]'s body in its frame, [ResolveCardBitmapContinuation]. */
        @JvmStatic
        suspend fun resolveCardBitmap(activity: SolvoRiaResultActivity, card: ResultCard?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
            if (c is ResolveCardBitmapContinuation && c.label < 0) frameResult(c.result)
            else runInFrame(ResolveCardBitmapContinuation(activity, c).also { it.`L$0` = activity; it.`L$1` = card }) { activity.cardBitmap(card!!) }
        }

        /** The points for a regenerate are settled: run it. */
        @JvmStatic
        fun onPointsConfirmed(activity: SolvoRiaResultActivity, bitmap: Bitmap) {
            clearPendingState()
            startRegenerate(activity, bitmap)
        }

        /** The use of a regenerate of [bitmap] is granted ([app.solvoria.ShowResultBitmapAction]): run it. */
        @JvmStatic
        fun handleResultBitmap(activity: SolvoRiaResultActivity, bitmap: Bitmap) = onPointsConfirmed(activity, bitmap)

        /** Runs the plan again on [bitmap]: the chat takes it as its source and returns here when done. */
        @JvmStatic
        fun startRegenerate(activity: SolvoRiaResultActivity, bitmap: Bitmap) {
            App.cacheBitmap = bitmap
            ActivityNavigator.startActivity(activity, AIChatActivity::class.java, activity.returnExtras())
            activity.finish()
        }
    }
}
