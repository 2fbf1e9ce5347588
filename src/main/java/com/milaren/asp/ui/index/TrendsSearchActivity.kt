/*
 * Search screen with two modes, chosen by the communityTag extra: a linear list of friend trends
 * or a two-column grid of hot community results. Submitting a keyword resets pageNumber to 1,
 * starts the loader for the mode, and moves the keyword to the front of a history list. That list
 * is kept as JSON in PreferenceStore under a key for each mode. Each loader callback dismisses
 * loadingDialog, shows the results list, and replaces or appends adapter data depending on
 * pageNumber. Paging, item clicks and tag clicks go to helper listeners built with this activity.
 */
package com.milaren.asp.ui.index

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AddressAdapter
import adapters.OrderDetailAdapter
import app.listeners2.ActionDispatcher
import app.listeners2.OverlayContext as TagClickListener
import ui.base.BaseViewBindingActivity
import com.google.gson.reflect.TypeToken
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.PagedList
import com.milaren.asp.bean.PagedResourceList
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.databinding.ActivityTrendsSearchBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.weight.flowlayout.TagAdapter
import app.agent.handlers.EventRouter
import json.JsonUtil
import com.google.gson.JsonElement
import app.toolbar.DefaultToolbar
import app.ui.listeners.SearchEditorActionListener2
import app.ui.listeners.SearchRefreshListener
import app.ui.listeners.SearchSubmitAction
import media.AppState
import app.geo.Enums
import prefs.PreferenceStore

class TrendsSearchActivity : BaseViewBindingActivity<ActivityTrendsSearchBinding>() {
    /**
     * Keyword of the current search; loadTrends reads this field, while loadSearchResults gets it
     * as an argument.
     */
    var searchKeyword: String? = null
    /**
     * Set in init from the intent; it chooses the adapter, layout manager, loader and preference
     * keys.
     */
    var isCommunityTag = false
    /**
     * Search history, newest first. Each search replaces it with a new list; only the clear button
     * empties it in place.
     */
    var historyList = ArrayList<String>()
    private var everyoneSearchList = ArrayList<String>()
    @JvmField val trendsAdapter = OrderDetailAdapter()
    /**
     * Set to true after a successful follow status change in submitTrendStatus.
     */
    val refreshTrigger = MutableLiveData(false)
    val communityAdapter = AddressAdapter().apply { setOnItemChildClickListener(EventRouter(5,this@TrendsSearchActivity)) }
    /**
     * Page sent to the loaders. At 1 or less, results replace the adapter data; above 1, they are
     * appended.
     */
    var pageNumber = 1

    companion object {
        const val DEFAULT_PAGE_INDEX = 1
    }

    /**
     * super runs first, so these settings win: the status bar is hidden and the toolbar shown.
     */
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = true
    }

    /**
     * Sends uid and status to followFriend. Success raises refreshTrigger and AppState.isFavorite;
     * both outcomes dismiss loadingDialog.
     */
    fun submitTrendStatus(uir: String, status: String) {
        val netCO = object : NetCallback<JsonElement>() {
            override fun onSuccess(res: JsonElement?) {
                refreshTrigger.value = true
                loadingDialog.dismiss()
                AppState.isFavorite.value = true
            }

            override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                loadingDialog.dismiss()
            }
        }
        ApiClient.client.followFriend(Enums.buildParams(uir, "uid", status, "status").buildSignedParams())
            .enqueue(netCO)
    }


    /**
     * Setup order is mode flag, search box focus and keyboard, buttons, saved history, the
     * everyone tags, then the results list for the mode. historyList is loaded before
     * setupHistoricalTags runs.
     */
    override fun init() {
        (overlay as? DefaultToolbar)?.getBackButton()?.visibility = View.GONE
        isCommunityTag = intent.getBooleanExtra("communityTag", false)
        binding.searchCancel.setOnClickListener { binding.searchInfo.setText("") }

        binding.searchInfo.apply {
            isFocusable = true
            requestFocus()
            isFocusableInTouchMode = true
            // Focus is requested before showSoftInput so that the keyboard opens for the search
            // box straight away.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The clear button shows only while the box holds text.
                    binding.searchCancel.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                }
            })
        }

        binding.searchButton.setOnClickListener { submitSearch(binding.searchInfo.text.toString()) }
        binding.back.setOnClickListener { this.finish() }
        // Clearing empties the list, rebinds the now-empty tags and stores an empty string under
        // the key for the mode; that value reads back as an empty list on the next start.
        binding.historicalSearchClean.setOnClickListener { historyList.clear(); setupHistoricalTags(); if (!isCommunityTag) PreferenceStore.put(this, "history", "") else PreferenceStore.put(this, "communityHistory", ""); binding.historicalSearch1.visibility = View.GONE }

        // Stored history is a JSON string array. An empty string gives an empty list, and the
        // TypeToken keeps the element type for parsing.
        historyList = if (isCommunityTag) PreferenceStore.get(this, "communityHistory", "").toString().let { if (it.isNotEmpty()) JsonUtil.fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String> else arrayListOf() } else PreferenceStore.get(this, "history", "").toString().let { if (it.isNotEmpty()) JsonUtil.fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String> else arrayListOf() }
        // The history section is shown only when saved entries exist.
        if (historyList.size > 0) {
            binding.historicalSearch1.visibility = View.VISIBLE
            binding.historicalSearch.visibility = View.VISIBLE
            setupHistoricalTags()
        }

        // Parsed the same way as history, with the preference key chosen by the mode flag.
        everyoneSearchList = if (isCommunityTag) PreferenceStore.get(this, "everyone_search", "").toString().let { if (it.isNotEmpty()) JsonUtil.fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String> else arrayListOf() } else PreferenceStore.get(this, "community_everyone_search", "").toString().let { if (it.isNotEmpty()) JsonUtil.fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String> else arrayListOf() }

        binding.everyoneSearch.setAdapter(object : TagAdapter<String>(everyoneSearchList) {
            override fun getView(t: String): View {
                val view = layoutInflater.inflate(R.layout.layout_main_search_1d7, binding.everyoneSearch, false)
                view.findViewById<TextView>(R.id.title)!!.text = t
                return view
            }
        })

        if (!isCommunityTag) {
            binding.searchTrends.apply {
                // Scrolling to the end hands paging to SearchSubmitAction, which is given the
                // adapter and this activity.
                trendsAdapter.loadMoreModule.setOnLoadMoreListener(SearchSubmitAction(trendsAdapter, this@TrendsSearchActivity, 1))
                adapter = trendsAdapter
                trendsAdapter.setOnItemChildClickListener(ActionDispatcher(6,this@TrendsSearchActivity))
                layoutManager = LinearLayoutManager(this@TrendsSearchActivity)
            }
        } else {
            binding.searchTrends.apply {
                communityAdapter.loadMoreModule.setOnLoadMoreListener(SearchRefreshListener(communityAdapter, this@TrendsSearchActivity))
                adapter = communityAdapter
                val gl = GridLayoutManager(this@TrendsSearchActivity, 2)
                gl.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items of one particular view type span both columns; every other item takes
                    // one of the two.
                    override fun getSpanSize(position: Int): Int = if (communityAdapter.getItemViewType(position) != 268436821) 1 else 2
                }
                layoutManager = gl
            }
        }
    }

    /**
     * Requests 20 trends for pageNumber and searchKeyword, sending an empty keyword when it is
     * null. The signing call is told whether an access token exists.
     */
    fun loadTrends() {
        val netCO = object : NetCallback<PagedList>() {
            override fun onSuccess(res: PagedList?) {
                val pr = res
                loadingDialog.dismiss()
                setResultVisible(true)
                pr?.let { pagedList ->
                    trendsAdapter.apply {
                        val list = ArrayList<ProductInfo>()
                        pagedList.list.forEach {
                            // Items missing minPrice or maxPrice get their reset method called
                            // before display.
                            if (it.minPrice == null) it.resetMinPrice()
                            if (it.maxPrice == null) it.resetMaxPrice()
                            list.add(it)
                        }
                        if (pageNumber <= 1) setNewData(list) else addData(list)
                        // Load more is enabled while the server total exceeds what is loaded; for
                        // example, a total of 45 with 20 loaded enables it.
                        if (pagedList.total > data.size) loadMoreModule.isEnableLoadMore = true
                        // A page of fewer than 10 items ends paging. A page of 10 to 20 marks
                        // loading complete, so more can be requested.
                        if (pagedList.list.size < 10) loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
                    }
                }
                // The empty view appears when the body is null or nothing has been loaded across
                // all pages.
                if (pr == null || trendsAdapter.data.isEmpty()) trendsAdapter.setEmptyView(R.layout.layout_search_filter_handler_1c6)
            }

            // On failure the list is still made visible, so the empty view takes the place of the
            // title.
            override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                loadingDialog.dismiss()
                showMessage(message)
                setResultVisible(true)
                trendsAdapter.setEmptyView(R.layout.layout_search_filter_handler_1c6)
            }
        }
        ApiClient.client.listFriendTrends(RequestParams().apply {
            put(pageNumber, "pageCount")
            put(20, "pageSize")
            put(searchKeyword ?: "", "keyword")
        }.buildSignedParams(!App.accessToken.isNullOrEmpty(), "Android")).enqueue(netCO)
    }

    /**
     * Same flow as loadTrends but for community results, with pages of 10 and no price fix-up. A
     * full page of 10 keeps load more open, and fewer ends it.
     */
    fun loadSearchResults(keyword: String?) {
        val netCO = object : NetCallback<PagedResourceList>() {
            override fun onSuccess(res: PagedResourceList?) {
                val pr = res
                loadingDialog.dismiss()
                setResultVisible(true)
                pr?.let { pagedList ->
                    communityAdapter.apply {
                        if (pageNumber <= 1) setNewData(pagedList.list) else addData(pagedList.list)
                        if (pagedList.total > data.size) loadMoreModule.isEnableLoadMore = true
                        if (pagedList.list.size < 10) loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
                    }
                }
                if (pr == null || communityAdapter.data.isEmpty()) communityAdapter.setEmptyView(R.layout.layout_search_filter_handler_1c6)
            }

            override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                loadingDialog.dismiss()
                showMessage(message)
                setResultVisible(true)
                communityAdapter.setEmptyView(R.layout.layout_search_filter_handler_1c6)
            }
        }
        ApiClient.client.listHotCommunity(RequestParams().apply {
            put(pageNumber, "pageCount")
            put(keyword ?: "", "keyword")
            put(10, "pageSize")
        }.buildSignedParams()).enqueue(netCO)
    }

    /**
     * Rebuilds the history tags from the current historyList and attaches the tag click and editor
     * action listeners. In this class it runs only from init when history is non-empty at start,
     * or from the clear button, so these listeners are attached only from then on.
     */
    fun setupHistoricalTags() {
        binding.historicalSearch.setAdapter(object : TagAdapter<String>(historyList) {
            override fun getView(t: String): View {
                val view = layoutInflater.inflate(R.layout.layout_main_search_1d7, binding.historicalSearch, false)
                view.findViewById<TextView>(R.id.title)!!.text = t
                return view
            }
        })
        binding.historicalSearch.setOnTagClickListener(TagClickListener(7, this))
        binding.searchInfo.setOnEditorActionListener(SearchEditorActionListener2(this))
    }

    /**
     * Null or empty input returns before loadingDialog is shown. Otherwise both modes reset
     * paging, load results and update history under their own key.
     */
    private fun submitSearch(text: String?) {
        searchKeyword = text
        if (searchKeyword.isNullOrEmpty()) return else loadingDialog.show()
        if (!isCommunityTag) {
            pageNumber = 1
            loadTrends()
            val h: String? = historyList.getOrNull(0)
            // History is rewritten unless the keyword already heads it. For example, [a, b, c]
            // searched with b becomes [b, a, c], a new d gives [d, a, b, c], and a leaves the list
            // unchanged. The list has no size cap.
            if (searchKeyword != h) {
                val newList = arrayListOf<String>()
                newList.addAll(historyList)
                var i = 0
                // Only the first match is removed, and the loop stops there.
                while (i < newList.size) {
                    if (newList[i] == text) {
                        newList.remove(text)
                        break
                    } else {
                        i++
                    }
                }
                newList.add(0, searchKeyword!!)
                // The stored preference and historyList are updated; the tags shown keep their
                // old order until the next launch.
                PreferenceStore.put(this, "history", JsonUtil.toJson(newList))
                historyList = newList
            }
        } else {
            pageNumber = 1
            loadSearchResults(searchKeyword)
            val h: String? = historyList.getOrNull(0)
            // Same reordering as in the trends branch, stored under communityHistory.
            if (searchKeyword != h) {
                val newList = arrayListOf<String>()
                newList.addAll(historyList)
                var i = 0
                while (i < newList.size) {
                    if (newList[i] == text) {
                        newList.remove(text)
                        break
                    } else {
                        i++
                    }
                }
                newList.add(0, searchKeyword!!)
                PreferenceStore.put(this, "communityHistory", JsonUtil.toJson(newList))
                historyList = newList
            }
        }
        // Focus is cleared first, and hiding the keyboard is posted so it runs after the work
        // already queued on the view.
        binding.searchInfo.clearFocus()
        binding.searchInfo.post { statusbar.BarUtils.hideKeyboard(this) }
    }

    /**
     * The results list and the title never show together: true shows the list and hides the title,
     * false does the reverse.
     */
    fun setResultVisible(hasResult: Boolean) {
        binding.searchTrends.visibility = if (hasResult) View.VISIBLE else View.GONE
        binding.searchTitle.visibility = if (hasResult) View.GONE else View.VISIBLE
    }
}
