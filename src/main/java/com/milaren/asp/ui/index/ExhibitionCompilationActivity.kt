/*
 * Lists the works grouped under one duration, which is read from the launching intent as a value
 * and a unit. The unit decides both the toolbar title and which list is filled. For "month", every
 * page of the timeline is fetched in sequence, and the topics of all nodes go into
 * exhibitionAdapter. For "year", the nodes themselves replace the contents of compilationAdapter.
 * The two result callbacks and openFlashPage use an "isFlash" boolean: a returning screen can ask
 * for a reload, and this screen can report the same flag back to whatever opened it.
 */
package com.milaren.asp.ui.index

import app.featureusage.user as signedInUser
import adapters.ProductGroupAdapter
import adapters.TagImageAdapter
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewBindingActivity
import app.toolbar.DefaultToolbar
import com.milaren.asp.bean.ExhibitionProduct
import com.milaren.asp.bean.ProductCompilationByDuration
import com.milaren.asp.databinding.ActivityExhibitionCompilationBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.ui.dispatch.ListenerDispatcher
import app.click.ClickDispatcher
import logging.Logger2
import navigation.ActivityNavigator

/**
 * 编号作品合拼转发展示
 */
class ExhibitionCompilationActivity : BaseViewBindingActivity<ActivityExhibitionCompilationBinding>() {

    /**
     * Both stay null when the intent lacks the extras, and loadCompilations then does nothing.
     */
    private var duration: String? = null
    private var durationUnit: String? = null

    val exhibitionAdapter = TagImageAdapter().apply {
        setOnItemChildClickListener(ClickDispatcher(this@ExhibitionCompilationActivity, 4, this))
    }
    private val compilationAdapter = ProductGroupAdapter().apply {
        setOnItemClickListener(ListenerDispatcher(3, this@ExhibitionCompilationActivity))
    }
    /**
     * Tracks the month page last requested; it changes only in the month paging branch.
     */
    private var page = 1

    /** Reloads the first page when the returned intent asks for a refresh. */
    val flashResultCallback: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result intent yields null here, which is not equal to true, so no reload
            // happens.
            if (result.data?.getBooleanExtra("isFlash", false) == true) {
                loadCompilations(1)
            }
        }
    }

    /** Reloads the first page, redraws [adapter] and opens the flash page after an OK result. */
    fun refreshResultCallback(adapter: TagImageAdapter): (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadCompilations(1)
            // This redraw runs at once, before the asynchronous reload has returned data.
            adapter.notifyDataSetChanged()
            // Sends back the same "isFlash" extra that flashResultCallback reads, so the screen
            // that opened this one can reload too.
            openFlashPage()
        }
    }

    override fun init() {
        duration = intent.getStringExtra("compilation_duration")
        durationUnit = intent.getStringExtra("compilation_duration_unit")
        // A year duration is used whole as the title. Otherwise the last two characters of
        // duration become the title: a duration ending in "05" gives "05月". This assumes duration
        // has at least two characters.
        if (durationUnit == "year") {
            (overlay as DefaultToolbar).setTitle(("${duration}年"))
        } else {
            if (duration != null) {
                (overlay as DefaultToolbar).setTitle((duration!!.substring(duration!!.length - 2, duration!!.length) + "月"))
            }
        }
        binding.rcList.adapter = exhibitionAdapter
        binding.rcList.layoutManager = LinearLayoutManager(this)
        binding.rcCompilationList.adapter = compilationAdapter
        binding.rcCompilationList.layoutManager = LinearLayoutManager(this)
        loadCompilations(page)
    }

    fun loadCompilations(currentPage: Int) {
        if (duration != null && durationUnit != null) {
            // The page number is sent under "pageCount", and the signed-in user's uid may be null
            // when no user is set.
            ApiClient.client.getTimelineDuration(RequestParams().apply {
                put(duration, "duration")
                put(durationUnit!!, "durationUnit")
                put(signedInUser?.uid, "id")
                put(currentPage, "pageCount")
            }.buildSignedParams()).enqueue(object : NetCallback<ProductCompilationByDuration>() {
                override fun onSuccess(result: ProductCompilationByDuration?) {
                    val data = result
                    if (durationUnit == "month") {
                        val durationItemList = ArrayList<ExhibitionProduct>()
                        // Null data, null nodes or an empty node list leave durationItemList
                        // empty, so the adapter is set or appended with nothing.
                        if (data != null && data.durationNodes != null && data.durationNodes.size > 0) {
                            for (compilationByDuration in data.durationNodes) {
                                durationItemList.addAll(compilationByDuration.topics)
                            }
                        }
                        if (data != null) {
                            // While the server reports more pages, each response triggers the next
                            // page, so all month pages are fetched one after another; page 1
                            // replaces the list, later pages append, and a last page after the
                            // first appends without recursing.
                            if (data.durationCurrentPage < data.durationPages) {
                                if (data.durationCurrentPage == 1) {
                                    exhibitionAdapter.setList(durationItemList)
                                } else {
                                    exhibitionAdapter.addData(durationItemList)
                                }
                                // The next page follows the one just loaded, so a reload started
                                // with loadCompilations(1) walks the pages again from the first.
                                page = currentPage + 1
                                loadCompilations(page)
                            } else if (data.durationCurrentPage == 1) {
                                exhibitionAdapter.setList(durationItemList)
                            } else {
                                exhibitionAdapter.addData(durationItemList)
                            }
                        }
                        // Runs even when data is null, after setList or addData has already
                        // updated the list.
                        exhibitionAdapter.notifyDataSetChanged()
                    } else if (durationUnit == "year") {
                        // In year mode there is no paging, so each response replaces the whole
                        // compilation list, and null data passes null to setList.
                        val products = if (data != null) data.durationNodes else null
                        compilationAdapter.setList(products)
                    }
                    Logger2.logLazy { data }
                }

                // A failure only logs the time and message. Neither adapter is changed, and in
                // month mode the paging chain stops at the failed page.
                override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                    Logger2.log(System.currentTimeMillis())
                    Logger2.logLazy {
                        message
                    }
                }
            })
        }
    }

    fun openFlashPage() {
        val bundle = Bundle()
        bundle.putBoolean("isFlash", true)
        ActivityNavigator.setResult(this, bundle)
    }
}
