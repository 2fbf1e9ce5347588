/*
 * Shows a list of recommended jigsaw designs and opens the editor for a chosen one. On init, the
 * activity requests designs using parameters from an optional "data" JSON extra plus paging values
 * from the adapter. It keeps only poster and free entries, puts posters first, and hands the list
 * to the adapter. selectTemplate later maps a picked entry onto its matching item in a fetched
 * template.
 */
package com.milaren.asp.ui.puzzle

import androidx.core.content.ContextCompat
import com.easy.core.R
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.bean.PuzzleType
import com.milaren.asp.databinding.ActivityPtrListBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import com.milaren.asp.ui.index.ContestNavigator
import com.umeng.analytics.MobclickAgent
import app.decoration.DividerConfig
import app.decoration.DividerDecoration
import app.decoration.DividerStyle
import ui.base.BaseViewBindingActivity
import json.JsonUtil

class MoreJigsawActivity : BaseViewBindingActivity<ActivityPtrListBinding>() {
    /**
     * Created on first access, which happens in getNetData; the paging values and the result list
     * both go through this one adapter.
     */
    private val listModel = lazy {
        JigsawAdapter(this)
    }


    fun getNetData() {

        val existingJson = intent.getStringExtra("data")
        val params = RequestParams()
        if (existingJson != null) {

            // Forward the key=value pairs of the "query" field as request parameters
            if (existingJson.contains("query", false)) {
                val query =
                    JsonUtil.getValue(existingJson, "query")?.asString
                // Each pair is split on '=': an item without '=' is skipped, and anything after a
                // second '=' is ignored, so "size=20" passes "20" and "size" in the same argument
                // order as the pageCount line below.
                query?.split("&")?.forEach { item ->
                    item.split("=")
                        .takeIf { it.size > 1 }
                        ?.let { parts -> params.put(parts[1], parts[0]) }
                }
            }
        }
        val adapter = listModel.value
        params.put(adapter.pageCount, "pageCount")
        // Asks for ten times the adapter's page size in a single request.
        params.put(adapter.pageSize * 10, "pageSize")
        launchRequest<ArrayList<JigsawItem>>(
            request     = { suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.listRecommendJigsawDesigns(params.buildSignedParams(), it) } },
            success     = { data ->
                var list = ArrayList<JigsawItem>()
                data.forEach {
                    // Every other type is dropped here.
                    if (it.type == "poster" || it.type == "free") {
                        list.add(it)
                    }
                }
                // Posters come first
                list.sortedWith(
                    Comparator { o1, o2 ->
                        compareValues(
                            if (o1.type == "poster") 0 else 1,
                            if (o2.type == "poster") 0 else 1
                        )
                    }).run {
                    // sortedWith returns a new, stably sorted list, so the original is cleared and
                    // refilled from it; for example, [free A, poster B, free C] becomes [poster B,
                    // free A, free C].
                    list.clear()
                    list.addAll(this)
                }

                listModel.value.setData(list)
            },
            error       = {
                NetErrorLogger.log(it)
            },
        )
    }


    override fun init() {
        getNetData()
        binding.rcList.addItemDecoration(object : DividerDecoration() {

            // Returns the same styles for every position: the fourth slot gets a transparent
            // spacer sized by the x20 dimension, and the other three get a style with a false flag
            // and zero size.
            override fun getItemStyle(position: Int): DividerConfig {
                val context = requireActivity()
                val fa =
                    DividerStyle(
                        true,
                        ContextCompat.getColor(context, R.color.transparent),
                        context.resources.getDimension(R.dimen.x20)
                    )

                val fb =
                    DividerStyle(false, -10066330, 0f)
                return DividerConfig(fb, fb, fb, fa)
            }
        })


    }

    companion object {
        const val START_PAGE = 0

        // Opens the editor for the template item that matches the chosen jigsaw entry
        @JvmStatic
        fun selectTemplate(activity: MoreJigsawActivity, jigsawItem: JigsawItem, template: PuzzleTemplate) {
            for (item in template.list) {
                if (item.id != jigsawItem.id) {
                    continue
                }
                // Free puzzles always get nine cells; other types use as many cells as the item
                // has fill options.
                val count = if (jigsawItem.type == "free") 9 else item.fillCellOptions.size
                item.puzzleType = if (jigsawItem.type == "free") {
                    PuzzleType.free
                } else if (jigsawItem.type == "poster") {
                    PuzzleType.poster
                } else {
                    // Any type other than free or poster falls back to layout.
                    PuzzleType.layout
                }
                ContestNavigator.openEditor(activity.requireActivity(), "0302", count, item)
                MobclickAgent.onEvent(activity.requireActivity(), "design_cell_puzzle")
                // Only the first item with a matching id is opened; if nothing matches, nothing
                // happens.
                break
            }
        }
    }
}
