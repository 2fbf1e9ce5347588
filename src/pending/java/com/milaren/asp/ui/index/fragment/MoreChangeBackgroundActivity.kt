package com.milaren.asp.ui.index.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivityPtrListBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.formatRequestError
import com.milaren.asp.net.handleNetError
import app.featureusage.AesDecryptor
import login.launchInLifecycleScope
import login.requireLoginForResult
import app.image.ImageLoader
import app.screen.ResourceUtils
import json.JsonUtil
import logging.Logger2
import click.fastClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewBindingActivity

class MoreChangeBackgroundActivity : BaseViewBindingActivity<ActivityPtrListBinding>() {


    override fun init() {
        val onError: suspend (Throwable) -> Unit = { handleNetError(it) }
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                ApiClient.client
                    .getBasicResource(RequestParams().apply {
                        put("asp_design_bgcolor_v2", "code")
                    }.toEncodeBodies())
            }.onSuccess {
                val data = JsonUtil.fromJson<NetResponseBody<SubjectsBody>>(
                    AesDecryptor.decrypt(it.data),
                    object : TypeToken<NetResponseBody<SubjectsBody>>() {}.type
                )
                // The decrypted and parsed response is handled on the main thread because it
                // touches the RecyclerView and may finish the activity.
                withContext(Dispatchers.Main) {
                    // A null parse result is reported through the same error handler as a network
                    // failure, so the user sees one error path.
                    if (data == null) {
                        onError(Throwable("响应解析失败"))
                    } else {
                        when {
                            "200" == data.status && "200" == data.code -> {
                                // Each subject is followed by its own items, so a header always
                                // precedes the backgrounds it groups; the adapter gets one flat
                                // list of mixed Subjects and SubjectsItem.
                                val items = data.body.subjects.flatMap {
                                    listOf(it) + it.items
                                }
                                // Three columns per row; the layout manager is set only once data
                                // has arrived, so an error leaves the list without one.
                                binding.rcList.layoutManager =
                                    QuickGridLayoutManager(requireActivity(), 3)
                                binding.rcList.adapter =
                                    BackgroundAdapter().apply {
                                        Q(items)
                                        e = object :
                                            ue.d_2.b_2<Any> {
                                            override fun a(
                                                adapter: ue.d_2<Any, *>,
                                                view: View,
                                                position: Int
                                            ) {
                                                // Rapid repeated taps are dropped so the login flow
                                                // and finish are not started twice.
                                                if (fastClick()) return
                                                // Header rows are ignored on click; only a
                                                // SubjectsItem can produce a result.
                                                when (val item = G(position)) {
                                                    is Subjects ->
                                                        return

                                                    is SubjectsItem -> {
                                                        requireLoginForResult {
                                                            // An item with a null resUrl closes nothing and
                                                            // returns no result, even after login succeeds.
                                                            item.resUrl?.let { url ->
                                                                launchInLifecycleScope {
                                                                    // The caller receives the chosen background as the
                                                                    // Intent data URI, with RESULT_OK.
                                                                    setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(url)))
                                                                    finish()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }

                            "406" == data.code -> {
                                onError(
                                    CustomException(
                                        data.message,
                                        data.code,
                                        null
                                    )
                                )
                            }

                            else -> {
                                onError(
                                    CustomException(
                                        data.message,
                                        data.code,
                                        null
                                    )
                                )
                            }
                        }
                    }
                }
            }.onFailure { e ->
                Logger2.logTagged("NetRequestKt") { formatRequestError("launchRequest", e) }
                // The failure is logged on the IO thread first, then handed to the error handler
                // on the main thread.
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            }
        }
    }

   /**
    * Maps each row to view type 1 for a Subjects header and 2 for anything else, matching the
    * delegates registered in BackgroundAdapter.
    */
   private object BackgroundItemTypeResolver : ue.a_2.a_3<Any> {
        override fun a(list: List<Any>, position: Int): Int {
            return when (list[position]) {
                is Subjects -> 1
                else -> 2
            }
        }
    }

  class BackgroundAdapter : ue.a_2<Any>(null) {

        init {
            // view type 1 holds subject headers, view type 2 holds background items
            R(1, BackgroundHeaderDelegate())
            R(2, BackgroundImageDelegate())
            m = BackgroundItemTypeResolver
        }
    }

   private class BackgroundHeaderDelegate : ue.a_2.c_2<Any, af.a_2> {

        override fun a(context: Context, parent: RecyclerView): af.a_2 {
            return af.a_2(R.layout.item_subjects_header, parent)
        }

        override fun c(holder: af.a_2, item: Any?) {
            (item as? Subjects)?.apply {
                holder.c(R.id.title, name)
            }
        }

        /**
         * The header delegate returns true here and the image delegate does not override it.
         */
        override fun d(): Boolean = true
    }

   private class BackgroundImageDelegate : ue.a_2.c_2<Any, af.a_2> {

        override fun a(context: Context, parent: RecyclerView): af.a_2 {
            return af.a_2(R.layout.item_background_color, parent)
        }

        override fun c(holder: af.a_2, item: Any?) {
            // Every background cell gets a 16dp bottom margin; the cast assumes the item view sits
            // in a grid layout.
            holder.itemView.updateLayoutParams<GridLayoutManager.LayoutParams> {
                bottomMargin = ResourceUtils.getDimension(R.dimen.dp_16).toInt()
            }
            (item as? SubjectsItem)?.apply {
                // An item with no cover is logged with its resUrl and its image view is left as
                // bound before, which may show a recycled image.
                if (coverUrl.isNullOrEmpty()) {
                    Logger2.log { "coverUrl is empty, resUrl=$resUrl" }
                } else {
                    ImageLoader.load(coverUrl, holder.getView<ImageView>(R.id.image))
                }
            }
        }
    }
}
