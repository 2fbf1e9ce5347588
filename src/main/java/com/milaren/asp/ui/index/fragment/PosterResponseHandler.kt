/*
 * Runs on the main thread with a decrypted poster response and either fills one of two sections of
 * the fragment's layout or passes an error to the handler. A missing body, or a status and code
 * that are not both "200", ends in the handler. For "design03" the main-image views get the click
 * listener, title and list; any other style id fills the poster views. The title is whatever the
 * shared resultRef holds when this runs.
 */
package com.milaren.asp.ui.index.fragment

import adapters.CoverImageAdapter
import adapters.PosterImageAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.DesignStudioItemClickListener
import app.clicks.DesignStudioTagClickListener
import com.milaren.asp.bean.XrjPoster
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import kotlin.jvm.internal.Ref

// Fills the main-image section ("design03") or the poster section with the response, or reports the error.
class PosterResponseHandler(
    private val body: NetResponseBody<*>?,
    private val fragment: DesignStudioFragment,
    private val styleId: String,
    private val styleName: String,
    private val unused: Any?,
    private val handler: suspend (Throwable) -> Unit,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    suspend fun invoke() {
        val responseBody: NetResponseBody<*>? = body
        // A null body means the decrypted JSON gave no response object, so a plain Throwable is
        // reported.
        if (responseBody == null) {
            handler(Throwable("响应解析失败"))
            return
        }

        val status: String? = responseBody.getStatus()
        // Both fields must equal "200"; for example, status "200" with code "500" falls through to
        // the error branches.
        if ("200" == status && "200" == responseBody.getCode()) {
            val xrjPoster: XrjPoster? = responseBody.getBody() as XrjPoster?
            var tagAdapter: CoverImageAdapter? = null
            if (styleId == "design03") {
                fragment.binding.tvMainImage.setOnClickListener(
                    DesignStudioItemClickListener(fragment, styleId, styleName)
                )
                fragment.binding.tvMainImageTitle.setText(resultRef.element as CharSequence?)

                val coverAdapter: RecyclerView.Adapter<*>? = fragment.binding.rcMainImage.getAdapter()
                // The list is submitted only when the RecyclerView already holds a
                // CoverImageAdapter; otherwise no list is submitted.
                if (coverAdapter is CoverImageAdapter) {
                    tagAdapter = coverAdapter
                }
                tagAdapter?.submitList(xrjPoster!!.getList())
                return
            }

            fragment.binding.tvPoster.setOnClickListener(
                DesignStudioTagClickListener(fragment, styleId, styleName)
            )
            fragment.binding.tvPosterTitle.setText(resultRef.element as CharSequence?)

            var posterListAdapter: PosterImageAdapter? = null
            val posterAdapter: RecyclerView.Adapter<*>? = fragment.binding.rcPoster.getAdapter()
            if (posterAdapter is PosterImageAdapter) {
                posterListAdapter = posterAdapter
            }
            posterListAdapter?.submitList(xrjPoster!!.getList())
            return
        } else if ("406" == responseBody.getCode()) {
            val errorMessage: String = responseBody.getMessage()
            val errorCode: String = responseBody.getCode()
            handler(CustomException(errorMessage, errorCode, null))
        } else {
            val errorMessage: String = responseBody.getMessage()
            val errorCode: String = responseBody.getCode()
            handler(CustomException(errorMessage, errorCode, null))
        }
    }
}
