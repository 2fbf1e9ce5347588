package com.milaren.asp.ui.index.fragment

import adapters.BannerAdapter
import app.clicks.FragmentLabelClickListener
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the design home (NetResourceLauncher): the subject list of the home page, each subject's
 * section then loaded from the jump of its first item. [onError] gets any failure.
 */
internal fun DesignStudioFragment.launchRequest(onError: suspend (Throwable) -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) { NetResourceLauncher(onError, this@launchRequest)() }
}

/**
 * Loads the list of section [curName] from [url] with [params] and shows it under [title]: posters
 * through XrjPosterRequestCoroutine, subject lists through ResourceRequestCoroutine; the section's
 * "more" opens the full screen with the jump [keyUrl]. [onError] gets any failure.
 */
internal fun DesignStudioFragment.launchRequest(
    onError: suspend (Throwable) -> Unit,
    url: String?,
    params: RequestParams,
    curName: String,
    title: String?,
    keyUrl: String,
) {
    val urlRef = Ref.ObjectRef<String>().apply { element = url }
    val paramsRef = Ref.ObjectRef<RequestParams>().apply { element = params }
    val titleRef = Ref.ObjectRef<String>().apply { element = title }
    lifecycleScope.launch(Dispatchers.IO) {
        when (curName) {
            "design03", "design06" -> XrjPosterRequestCoroutine(
                this@launchRequest, curName, keyUrl, onError, urlRef, paramsRef, titleRef as Ref.ObjectRef<Any?>
            ).invoke()
            "design07" -> launchRequest<ArrayList<JigsawItem>>(onError = {
                NetErrorLogger.log(it)
                withContext(Dispatchers.Main) { onError(it) }
            }, onResult = { withContext(Dispatchers.Main) { showJigsaws(curName, title, keyUrl, it) } }) {
                val fullUrl = System.getProperty("asp.baseUrl", "https://d.photoapp.example/").trimEnd('/') + url
                val signed = params.buildSignedParams()
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getByUrl(fullUrl, signed, it) }
            }
            else -> ResourceRequestCoroutine(
                onError, urlRef, paramsRef, titleRef, curName, this@launchRequest, titleRef, keyUrl
            ).invoke()
        }
    }
}

/** Fills the puzzle section with the jigsaw templates. */
private fun DesignStudioFragment.showJigsaws(key: String, title: String?, jump: String, items: ArrayList<JigsawItem>?) {
    binding.tvPuzzle.setOnClickListener(FragmentLabelClickListener(this, key, jump))
    binding.tvPuzzleTitle.text = title
    (binding.rcPuzzle.adapter as? BannerAdapter)?.submitList(ArrayList<Any>(items.orEmpty()))
}
