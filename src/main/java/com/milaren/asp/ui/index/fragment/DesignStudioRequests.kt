package com.milaren.asp.ui.index.fragment

import adapters.BannerAdapter
import app.clicks.FragmentCodeClickListener
import app.clicks.DesignStudioButtonClickListener
import app.clicks.FragmentPuzzleClickListener
import app.clicks.FragmentTagClickListener
import app.clicks.FragmentLabelClickListener
import app.clicks.DesignStudioTagClickListener
import app.clicks.DesignStudioItemClickListener
import adapters.BitmapImageAdapter
import adapters.CoverImageAdapter
import adapters.FixedSizeImageAdapter
import adapters.PosterImageAdapter
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.bean.XrjPoster
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * Loads the design home: the subject list of the home page; each subject's section is then
 * loaded from the jump of its first item. [onError] gets any failure.
 */
internal fun DesignStudioFragment.launchRequest(onError: suspend (Throwable) -> Unit) {
    val params = RequestParams().apply {
        // value first, then key
        put("asp_design_home", "resourceCode")
        put("designhome_v3", "subjectCode")
    }.buildSignedParams()
    lifecycleScope.launch {
        launchRequest<SubjectsBody>(onError, { body ->
            binding.ptrPullDown.refreshComplete()
            body?.subjects?.forEach { subject ->
                val code = subject.code ?: return@forEach
                val jump = subject.items?.firstOrNull()?.resVal
                if (jump.isNullOrBlank()) return@forEach
                when (code) {
                    "design03", "design06" -> getXrjPoster(jump, code)
                    "design07" -> getJigsaw(jump, code)
                    else -> getResource(jump, code)
                }
            }
        }) {
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.listResourceItemsBySubject(params, it) }
        }
    }
}

/**
 * Loads the list of section [curName] from [url] with [params] and shows it under [title]; the
 * section's "more" opens the full screen with the jump [keyUrl]. [onError] gets any failure.
 */
internal fun DesignStudioFragment.launchRequest(
    onError: suspend (Throwable) -> Unit,
    url: String?,
    params: RequestParams,
    curName: String,
    title: String?,
    keyUrl: String,
) {
    val fullUrl = System.getProperty("asp.baseUrl", "https://d.photoapp.example/").trimEnd('/') + url
    val request: suspend () -> EncodeResponseBody = {
        val signed = params.buildSignedParams()
        suspendCoroutineUninterceptedOrReturn { ApiClient.client.getByUrl(fullUrl, signed, it) }
    }
    val error: suspend (Throwable) -> Unit = {
        NetErrorLogger.log(it)
        onError(it)
    }
    lifecycleScope.launch {
        when (curName) {
            "design03", "design06" -> launchRequest<XrjPoster>(error, { showPosters(curName, title, keyUrl, it) }, request)
            "design07" -> launchRequest<ArrayList<JigsawItem>>(error, { showJigsaws(curName, title, keyUrl, it) }, request)
            else -> launchRequest<SubjectsBody>(error, { showSubjects(curName, title, keyUrl, it) }, request)
        }
    }
}

/** Fills the main-image ("design03") or the poster section. */
private fun DesignStudioFragment.showPosters(key: String, title: String?, jump: String, poster: XrjPoster?) {
    val list = poster?.list ?: return
    if (key == "design03") {
        binding.tvMainImage.setOnClickListener(DesignStudioItemClickListener(this, key, jump))
        binding.tvMainImageTitle.text = title
        (binding.rcMainImage.adapter as? CoverImageAdapter)?.submitList(ArrayList<Any>(list))
    } else {
        binding.tvPoster.setOnClickListener(DesignStudioTagClickListener(this, key, jump))
        binding.tvPosterTitle.text = title
        (binding.rcPoster.adapter as? PosterImageAdapter)?.submitList(ArrayList<Any>(list))
    }
}

/** Fills the puzzle section with the jigsaw templates. */
private fun DesignStudioFragment.showJigsaws(key: String, title: String?, jump: String, items: ArrayList<JigsawItem>?) {
    binding.tvPuzzle.setOnClickListener(FragmentLabelClickListener(this, key, jump))
    binding.tvPuzzleTitle.text = title
    (binding.rcPuzzle.adapter as? BannerAdapter)?.submitList(ArrayList<Any>(items.orEmpty()))
}

/** Fills the section of [key] with the first subject's items. */
private fun DesignStudioFragment.showSubjects(key: String, title: String?, jump: String, body: SubjectsBody?) {
    val items = body?.subjects?.getOrNull(0)?.items ?: return
    when (key) {
        "design02", "design02v2" -> {
            binding.tvChangeBackground.setOnClickListener(FragmentTagClickListener(this, key, jump))
            binding.tvChangeBackgroundTitle.text = title
            (binding.rcChangeBackground.adapter as? BitmapImageAdapter)?.submitList(ArrayList<Any>(items))
        }
        "design04" -> {
            binding.tvScenario.setOnClickListener(FragmentPuzzleClickListener(this, key, jump))
            binding.tvScenarioTitle.text = title
            (binding.rcScenario.adapter as? BitmapImageAdapter)?.submitList(ArrayList<Any>(items))
        }
        "design05", "xiutongkuan_v2" -> {
            binding.tvRepair.setOnClickListener(DesignStudioButtonClickListener(this, key, jump))
            (binding.rcRepair.adapter as? DesignStudioFragment.RepairAdapter)?.submitList(items)
        }
        "design01" -> {
            binding.tvCropping.setOnClickListener(FragmentCodeClickListener(this, key, jump))
            binding.tvCroppingTitle.text = title
            // The cropping list starts with a custom entry.
            items.add(0, SubjectsItem("自定义", "-1"))
            (binding.rcCropping.adapter as? FixedSizeImageAdapter)?.submitList(ArrayList<Any>(items))
        }
    }
}
