/*
 * Loads items from an endpoint described by the JSON string in the "data" intent extra and shows
 * them with MoreModifySizeAdapter. init sets up the adapter and list dividers, then calls
 * getResource. getResource turns the query field into signed parameters, requests the base URL
 * plus uri, and on success puts the first subject's items into the adapter.
 */
package com.milaren.asp.ui.index

import androidx.core.content.ContextCompat
import ui.base.BaseViewBindingActivity
import com.easy.core.R
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.SubjectsBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.milaren.asp.databinding.ActivityPtrListBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import app.decoration.DividerConfig
import app.decoration.DividerDecoration
import app.decoration.DividerStyle
import json.JsonUtil
import logging.Logger2

class MoreModifySizeActivity:BaseViewBindingActivity<ActivityPtrListBinding>() {
    private val lazyAdapter = lazy {
        MoreModifySizeAdapter(this)
    }

    /**
     * 获取数据
     */
    fun getResource() {
        val data = intent.getStringExtra("data")
        val uri = JsonUtil.getValue(data,"uri")?.asString
        val query = JsonUtil.getValue(data,"query")?.asString
        val name = JsonUtil.getValue(data,"title")?.asString
        val params = RequestParams()
        query?.let {
            // Query is read as pairs joined by & and split on =. A piece with no =, such as c in
            // "a=b&c", is skipped, and in "x=1=2" only the first two parts are used.
            val split = it.split("&")
            for (item in split) {
                val keyValue = item.split("=")
                if (keyValue.size > 1) {
                    params.put(keyValue[1],keyValue[0])
                }
            }
        }
        Logger2.info { "开始请求    $name" }
        launchRequest<SubjectsBody>(
            request = {
                Logger2.info { "开始请求 执行接口  $name" }
                val url = System.getProperty("asp.baseUrl", "https://service.example/").trimEnd('/') + uri
                val signed = params.buildSignedParams()
                suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.getByUrl(url, signed, it) }
            },
            success = {
                it.subjects?.getOrNull(0)?.items?.let {items->
                    lazyAdapter.value.setData(items)
                }
            },
            error = {
            }
        )
        Logger2.info { "结束方法请求    $name" }
    }
    override fun init() {
        lazyAdapter.value.animationEnabled = false//关闭刷新动效
        //添加分割线
        binding.rcList.addItemDecoration(object: DividerDecoration() {
            override fun getItemStyle(position: Int): DividerConfig {
                val context = requireActivity()
                val bottomStyle = DividerStyle(true, ContextCompat.getColor(context, R.color.transparent), context.resources.getDimension(com.milaren.asp.R.dimen.dp10))
                // The first three slots get a style that is not drawn. Only the last slot draws,
                // in transparent colour sized by dp10, so it gives spacing without a visible line.
                val noDrawStyle = DividerStyle(false, 0xFF666666.toInt(), 0f)
                return DividerConfig(noDrawStyle, noDrawStyle, noDrawStyle, bottomStyle)
            }
        })
        getResource()
    }
}
