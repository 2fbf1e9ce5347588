/*
 * Loads scenario subjects from the network on an IO coroutine, decrypts and parses the response,
 * then on the main thread builds one tab per usable subject and shows the first subject's items in
 * a three-column grid. The tab listener and the grid adapter share the same filtered subjects
 * list, so a tab's position indexes straight into it when the grid's contents are swapped.
 * Clicking an image item asks for login, then opens photo selection and hands the result and the
 * clicked item to a result handler. Every failure goes to one error callback on the main thread.
 */
package com.milaren.asp.ui.index

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.imageload.ViewHelpersKt
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseViewBindingActivity
import util.ClickUtil
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivityMorePhotoRetouchingBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import app.featureusage.AesDecryptor
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.image.ImageLoader
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import logging.Logger2
import app.screen.ResourceUtils

class MoreScenarioActivity : BaseViewBindingActivity<ActivityMorePhotoRetouchingBinding>() {
    override fun init() {
        // Each error path calls this from the main dispatcher.
        val onErr: suspend (Throwable) -> Unit = {
            NetErrorLogger.log(it)
        }
        // The request, decryption and JSON parsing run on IO, and only view updates switch to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // runCatching keeps request failures inside the coroutine so they reach the
            // exceptionOrNull branch below.
            val getResp = runCatching {
                val param = RequestParams()
                param.put("fusion_bg_v2", "code")
                val params = param.buildSignedParams()
                // Connects the callback-style client call to this coroutine through its
                // continuation.
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getBasicResource(params, it) }
            }
            // A successful request can still fail parsing or carry a non-200 status, and those
            // cases are reported inside the Main block, not through getResp.
            if (getResp.isSuccess) {
                val resp = getResp.getOrThrow()
                // The payload is encrypted; decrypt before parsing the JSON envelope
                val responseBody = JsonUtil.fromJson<NetResponseBody<SubjectsBody>>(
                    AesDecryptor.decrypt(resp.data), object : TypeToken<NetResponseBody<SubjectsBody>>() {}.type
                )
                withContext(Dispatchers.Main) {
                    if (responseBody == null) {
                        onErr(Throwable("响应解析失败"))
                    } else if (responseBody.getStatus() == "200" && responseBody.getCode() == "200") {
                        val body = responseBody.getBody()
                        val subjects = arrayListOf<Subjects>()
                        for (subject in body.subjects) {
                            // Skips empty subjects and the one coded favorite, so tab positions
                            // match this filtered list, not body.subjects. For example, subjects A
                            // (3 items), favorite (5), B (0) and C (2) give tab A at position 0
                            // and tab C at position 1.
                            if (subject.items.size > 0 && subject.code != "favorite") {
                                subjects.add(subject)
                            }
                        }
                        for (subject in subjects) {
                            val tab = binding.tabLayout.newTab()
                            tab.setText(subject.name)
                            binding.tabLayout.addTab(tab)
                        }

                        // The listener is added after the tabs, so selecting the first tab
                        // automatically does not go through it. The grid is filled from
                        // subjects[0] directly below instead.
                        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this@MoreScenarioActivity, subjects))

                        binding.rcList.layoutManager = QuickGridLayoutManager(requireActivity(), 3)
                        binding.rcList.adapter = ScenarioAdapter().apply {
                            // Index 0 matches the tab that is selected first.
                            submitList(subjects[0].items)
                            setOnItemClickListener(ScenarioItemClickListener(this, this@MoreScenarioActivity))
                        }
                    } else if (responseBody.getCode() == "406") {
                        onErr(CustomException(responseBody.getMessage(), responseBody.getCode(), null))
                    } else {
                        onErr(CustomException(responseBody.getMessage(), responseBody.getCode(), null))
                    }
                }
            }
            // This is set only when runCatching failed, so parse or status failures above never
            // reach this branch.
            getResp.exceptionOrNull()?.let {
                // Logs the request failure before reporting it through onErr.
                Logger2.i("NetRequestKt") {
                    NetErrorLogger.describe("launchRequest", it)
                }
                withContext(Dispatchers.Main) {
                    onErr(it)
                }
            }
        }
    }

    /**
     * Grid adapter over Any items. Subjects become full-width header cards and every other item
     * becomes an image card, chosen by ScenarioItemTypeResolver.
     */
    class ScenarioAdapter : BaseMultiItemAdapter<Any>(emptyList()) {
        init {
            addItemType(1, ScenarioCardDelegate())
            addItemType(2, ImageCardDelegate())
            onItemViewType(ScenarioItemTypeResolver)
        }

        // Subject headers use type 1, scenario images use type 2
        object ScenarioItemTypeResolver : OnItemViewTypeListener<Any> {
            override fun onItemViewType(position: Int, list: List<Any>): Int {
                return if (list[position] is Subjects) 1 else 2
            }
        }

        class ImageCardDelegate : OnMultiItemAdapterListener<Any, QuickViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_scenario_card, parent)
            }

            /**
             * The bottom margin is set on every bind because holders are reused. The cast requires
             * the RecyclerView to use a grid layout manager.
             */
            override fun onBind(holder: QuickViewHolder, position: Int, item: Any?) {
                val margin: Float = ResourceUtils.getAppDimension(R.dimen.dimen24)
                val params: GridLayoutManager.LayoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
                params.bottomMargin = margin.toInt()
                holder.itemView.layoutParams = params

                (item as? SubjectsItem)?.let {
                    val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                    val bitmap = it.bitmap
                    // A bitmap already on the item is shown fit-centered. Otherwise the cover URL
                    // is loaded into the view.
                    if (bitmap == null) {
                        ImageLoader.loadImage(it.coverUrl, ivCover)
                    } else {
                        ivCover.setImageBitmap(bitmap)
                        ivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                }
            }
        }

        class ScenarioCardDelegate : OnMultiItemAdapterListener<Any, QuickViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_scenario_item, parent)
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: Any?) {
                (item as? Subjects)?.let {
                    holder.setText(R.id.tv_name_item, it.name)
                }
            }

            /**
             * Header cards span all three grid columns.
             */
            override fun isFullSpanItem(itemType: Int): Boolean = true
        }
    }

    /**
     * Ignores header items and fast repeat clicks. For an image item, it requires login before
     * opening photo selection.
     */
    class ScenarioItemClickListener(
        private val adapter: ScenarioAdapter,
        private val activity: MoreScenarioActivity,
    ) : BaseQuickAdapter.OnItemClickListener<Any> {
        override fun onClick(
            adapter: BaseQuickAdapter<Any, *>,
            itemView: View,
            position: Int,
        ) {
            // Reads from the adapter passed in at construction, not the callback's adapter
            // parameter. In init, both are the same instance.
            val item = this.adapter.getItem(position)
            if (item is Subjects) {
                return
            }
            (item as? SubjectsItem)?.let { input ->
                if (ClickUtil.isFastClick()) return
                ViewHelpersKt.requireLoginForResult(activity) {
                    // The clicked item is wrapped in a mutable holder that the result handler
                    // receives along with the activity.
                    val inputRef = kotlin.jvm.internal.Ref.ObjectRef<Any>().apply { element = input }
                    // The selection result is passed to SceneGraphResultHandler together with the
                    // wrapped item.
                    SelectPhotoNewActivity.launchWithCamera(activity, true) {
                        SceneGraphResultHandler(activity, inputRef).invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Replaces the grid's list with the selected tab's subject items. This relies on tab positions
     * matching the filtered subjects list built in init.
     */
    class TabSelectionListener(
        private val activity: MoreScenarioActivity,
        private val subjects: List<Subjects>,
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                (activity.binding.rcList.adapter as? ScenarioAdapter)?.submitList(subjects[it.position].items)
            }
        }

        /**
         * Unselecting or reselecting a tab needs no action, and the current list stays shown.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
