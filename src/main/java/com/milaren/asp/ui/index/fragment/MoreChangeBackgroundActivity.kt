/*
 * Fetches a list of background options from the server, decrypts and parses it, and shows it in a
 * three-column grid where each group's header takes a full row above that group's items. init
 * starts an IO coroutine that builds the request, suspends on getBasicResource, decrypts the reply
 * and parses it. It then switches to Main to either install BackgroundAdapter or pass an error to
 * onError. The adapter relies on BackgroundItemTypeResolver to send Subjects entries to the header
 * delegate and every other entry to the image delegate. Tapping an item passes a login check, then
 * returns its resUrl to the caller and closes the screen.
 */
package com.milaren.asp.ui.index.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivityPtrListBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.NetErrorLogger
import app.featureusage.AesDecryptor
import app.imageload.ViewHelpersKt
import app.image.ImageLoader
import app.screen.ResourceUtils
import json.JsonUtil
import logging.Logger2
import util.ClickUtil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewBindingActivity

class MoreChangeBackgroundActivity : BaseViewBindingActivity<ActivityPtrListBinding>() {


    override fun init() {
        // Parse failures, non-success codes and thrown request errors all end up here, and this
        // handler only logs the throwable through NetErrorLogger, so no adapter is installed in
        // those cases.
        val onError: suspend (Throwable) -> Unit = { NetErrorLogger.log(it) }
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val params = RequestParams().apply {
                    // The only request parameter names the resource being fetched, and
                    // buildSignedParams turns the filled RequestParams into what is sent.
                    put("asp_design_bgcolor_v2", "code")
                }.buildSignedParams()
                // Bridges the callback-style getBasicResource into the coroutine by handing it the
                // raw continuation, so the call may return the body at once or resume the
                // coroutine later.
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getBasicResource(params, it) }
            }.onSuccess {
                // The data field arrives encrypted and is decrypted to JSON first. The anonymous
                // TypeToken keeps the full generic type, so Gson can build the nested
                // SubjectsBody.
                val data = JsonUtil.fromJson<NetResponseBody<SubjectsBody>>(
                    AesDecryptor.decrypt(it.data),
                    object : TypeToken<NetResponseBody<SubjectsBody>>() {}.type
                )
                // Setting the layout manager and adapter touches views, so this step runs on Main,
                // and the error handler runs on Main as well.
                withContext(Dispatchers.Main) {
                    if (data == null) {
                        onError(Throwable("响应解析失败"))
                    } else {
                        // Success needs both status and code to equal "200". Code "406" and every
                        // other code build the same CustomException from the server's message and
                        // code.
                        when {
                            "200" == data.getStatus() && "200" == data.getCode() -> {
                                // Flattens the groups into one list in which each Subjects header
                                // comes right before its own items. For example, groups with 3 and
                                // 2 items give 7 entries: header, 3 items, header, 2 items.
                                val items = data.getBody().subjects.flatMap {
                                    listOf(it) + it.items
                                }
                                // Three columns are used. Header rows still fill a whole line
                                // because the header delegate reports a full span.
                                binding.rcList.layoutManager =
                                    QuickGridLayoutManager(requireActivity(), 3)
                                binding.rcList.adapter =
                                    BackgroundAdapter().apply {
                                        submitList(items)
                                        setOnItemClickListener(object :
                                            BaseQuickAdapter.OnItemClickListener<Any> {
                                            override fun onClick(
                                                adapter: BaseQuickAdapter<Any, *>,
                                                view: View,
                                                position: Int
                                            ) {
                                                // Ignores a tap that ClickUtil judges too close to
                                                // the previous one.
                                                if (ClickUtil.isFastClick()) return
                                                // Header entries ignore taps, so only a SubjectsItem
                                                // can produce a result.
                                                when (val item = getItem(position)) {
                                                    is Subjects ->
                                                        return

                                                    is SubjectsItem -> {
                                                        // The selection runs only through
                                                        // requireLoginForResult. An item whose resUrl is
                                                        // null does nothing.
                                                        ViewHelpersKt.requireLoginForResult(this@MoreChangeBackgroundActivity) {
                                                            item.resUrl?.let { url ->
                                                                lifecycleScope.launch(Dispatchers.IO) {
                                                                    // The chosen resUrl goes back to the caller as the
                                                                    // result Intent's data URI with RESULT_OK, and then
                                                                    // the activity closes.
                                                                    setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(url)))
                                                                    finish()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                    }
                            }

                            "406" == data.getCode() -> {
                                onError(
                                    CustomException(
                                        data.getMessage(),
                                        data.getCode(),
                                        null
                                    )
                                )
                            }

                            else -> {
                                onError(
                                    CustomException(
                                        data.getMessage(),
                                        data.getCode(),
                                        null
                                    )
                                )
                            }
                        }
                    }
                }
            }.onFailure { e ->
                Logger2.logTagged("NetRequestKt") { NetErrorLogger.describe("launchRequest", e) }
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            }
        }
    }

   /**
    * Picks the view type from the runtime class: Subjects maps to 1 and any other object maps to
    * 2, so anything that isn't a header is drawn by the image delegate.
    */
   private object BackgroundItemTypeResolver : BaseMultiItemAdapter.OnItemViewTypeListener<Any> {
        override fun onItemViewType(position: Int, list: List<Any>): Int {
            return when (list[position]) {
                is Subjects -> 1
                else -> 2
            }
        }
    }

  /**
   * Starts with an empty list; its content arrives through submitList in init. The numbers
   * registered here must match the ones BackgroundItemTypeResolver returns.
   */
  class BackgroundAdapter : BaseMultiItemAdapter<Any>(emptyList()) {

        init {
            // view type 1 holds subject headers, view type 2 holds background items
            addItemType(1, BackgroundHeaderDelegate())
            addItemType(2, BackgroundImageDelegate())
            onItemViewType(BackgroundItemTypeResolver)
        }
    }

   private class BackgroundHeaderDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, QuickViewHolder> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_subjects_header, parent)
        }

        /**
         * An entry that isn't a Subjects leaves the holder untouched.
         */
        override fun onBind(holder: QuickViewHolder, position: Int, item: Any?) {
            (item as? Subjects)?.apply {
                holder.setText(R.id.title, name)
            }
        }

        /**
         * Returning true makes every header row span all grid columns.
         */
        override fun isFullSpanItem(itemType: Int): Boolean = true
    }

   private class BackgroundImageDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, QuickViewHolder> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_background_color, parent)
        }

        override fun onBind(holder: QuickViewHolder, position: Int, item: Any?) {
            // The cast depends on the RecyclerView using a grid layout manager, which init sets.
            // The dp_16 bottom margin is applied again on every bind.
            val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            params.bottomMargin = ResourceUtils.getAppDimension(R.dimen.dp_16).toInt()
            holder.itemView.layoutParams = params
            (item as? SubjectsItem)?.apply {
                // When the cover URL is null or empty, no image is loaded and only the resUrl is
                // logged.
                if (coverUrl.isNullOrEmpty()) {
                    Logger2.log { "coverUrl is empty, resUrl=$resUrl" }
                } else {
                    ImageLoader.loadImage(coverUrl, holder.getView<ImageView>(R.id.image))
                }
            }
        }
    }
}
