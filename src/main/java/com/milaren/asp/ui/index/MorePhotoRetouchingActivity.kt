/*
 * Loads a grouped resource list and shows it as tabs over a three-column grid. init runs one IO
 * coroutine that signs a request, suspends on ApiClient for an encrypted body, then decrypts and
 * parses it. On the main thread it builds the tabs, layout manager, decoration and RepairAdapter.
 * The parsed subjects list is shared state: subject 0 fills the grid first, and each tab selection
 * swaps in the items of the subject at that tab's index. A click parses the item's resVal and
 * hands it to saveRetouchedPhotoCoroutine on IO, while request failures, unparsable responses and
 * non-200 statuses end in onError on the main thread.
 */
package com.milaren.asp.ui.index

import com.chad.library.adapter4.BaseQuickAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ui.base.BaseViewBindingActivity
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.easy.core.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivityMorePhotoRetouchingBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.index.fragment.DesignStudioFragment.RepairAdapter
import app.featureusage.AesDecryptor
import app.decoration.DividerConfig
import app.decoration.DividerDecoration
import app.decoration.DividerStyle
import app.imageload.ViewHelpersKt
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import json.JsonUtil

class MorePhotoRetouchingActivity : BaseViewBindingActivity<ActivityMorePhotoRetouchingBinding>() {

    override fun init() {
        // Shared error sink for the branches below; it only logs through NetErrorLogger and shows
        // nothing in the UI.
        val onError: suspend (Throwable) -> Unit = { e -> NetErrorLogger.log(e) }
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val params = RequestParams().apply {
                    put("asp_design_xiutu_tp_v2", "code")
                }.buildSignedParams()
                // Hands the coroutine continuation straight to getBasicResource, so the call
                // either returns its EncodeResponseBody at once or suspends until that
                // continuation is resumed; an error thrown here or resumed into it lands in
                // onFailure.
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getBasicResource(params, it) }
            }.onSuccess { encodeResponseBody ->
                // the response payload is encrypted JSON
                val response =
                    JsonUtil.fromJson<NetResponseBody<SubjectsBody>?>(
                        AesDecryptor.decrypt(encodeResponseBody.data),
                        object : TypeToken<NetResponseBody<SubjectsBody>?>() {}.type
                    )
                // Views may only be touched on the main thread, so all result handling switches
                // here. Decryption and parsing above still run on IO outside runCatching, so an
                // exception there is not passed to onFailure.
                withContext(Dispatchers.Main) {
                    if (response == null) {
                        // A null parse result is treated as a failure.
                        onError(Throwable("响应解析失败"))
                    } else if ("200" == response.getStatus() && "200" == response.getCode()) {
                        // Success needs both status and code equal to "200"; anything else falls
                        // to the CustomException branches.
                        val fileInfo = response.getBody()
                        // Tabs are added in subject order, so a tab's position equals its
                        // subject's index, which the listener relies on. TabLayout selects the
                        // first tab added to an empty layout before the listener exists, so that
                        // selection fires no callback and the adapter is filled from subjects[0]
                        // separately.
                        fileInfo.subjects.forEach { sub ->
                            binding.tabLayout.addTab(binding.tabLayout.newTab().also {
                                it.text = sub.name
                            })
                        }
                        binding.tabLayout.addOnTabSelectedListener(object :
                            TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.let {
                                    val i = it.position
                                    val adapterNew = binding.rcList.adapter
                                    // The adapter is set after this listener is registered; the
                                    // type check turns a selection before then into a no-op.
                                    if (adapterNew is RepairAdapter) {
                                        val adapter = adapterNew
                                        adapter.items = fileInfo.subjects[i].items
                                    }
                                }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {

                            }

                            override fun onTabReselected(tab: TabLayout.Tab?) {
                            }
                        })
                        binding.rcList.layoutManager =
                            QuickGridLayoutManager(requireActivity(), 3)
                        binding.rcList.addItemDecoration(object :
                            DividerDecoration() {
                            // Position is ignored, so every item gets the same config, rebuilt on
                            // each call. The second slot gets the transparent style sized by
                            // divider_line_dp15; the other three share the style built with false
                            // and zero size.
                            override fun getItemStyle(position: Int): DividerConfig {
                                val context = requireActivity()
                                val transparentDividerStyle =
                                    DividerStyle(
                                        true,
                                        ContextCompat.getColor(context, R.color.transparent),
                                        context.resources.getDimension(R.dimen.divider_line_dp15)
                                    )
                                val coloredDividerStyle = DividerStyle(false, 0xFF666666.toInt(), 0f)
                                return DividerConfig(
                                    coloredDividerStyle,
                                    transparentDividerStyle,
                                    coloredDividerStyle,
                                    coloredDividerStyle,
                                )
                            }
                        })
                        binding.rcList.adapter = RepairAdapter().apply {
                            // Requires at least one subject: an empty list makes this index throw.
                            items = fileInfo.subjects[0].items
                            setOnItemClickListener(
                                BaseQuickAdapter.OnItemClickListener<SubjectsItem> { baseAdapter, v, position ->
                                    ViewHelpersKt.requireLoginForResult(this@MorePhotoRetouchingActivity) {
                                        // getItem may return null, in which case resVal reaches
                                        // the parser as null.
                                        val item = getItem(position)
                                        val itemValue = item?.resVal
                                        val json = JsonUtil.fromJson(
                                            ResourceValue::class.java,
                                            itemValue
                                        )
                                        // The dialog is shown on the main thread before the save
                                        // starts on IO.
                                        loadingDialog?.show()
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            saveRetouchedPhotoCoroutine(
                                                this@MorePhotoRetouchingActivity,
                                                json,
                                                item
                                            )
                                        }
                                    }
                                })
                        }

                    } else if ("406" == response.getCode()) {
                        // Any response code other than 200, 406 included, becomes a
                        // CustomException carrying the server's message and code.
                        onError(CustomException(response.getMessage(), response.getCode(), null))
                    } else {
                        onError(CustomException(response.getMessage(), response.getCode(), null))
                    }
                }
            }.onFailure { e ->
                Logger2.e("NetRequestKt") { NetErrorLogger.describe("launchRequest", e) }
                // Signing, network and resume errors are logged under the NetRequestKt tag first,
                // then passed to onError on the main thread like the parse and status failures.
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            }
        }
    }
}
