/*
 * Shows places of interest around the device's current position and returns the one the user
 * picks. init sets up the toolbar, binds poiAdapter to the list and starts a single-shot location
 * request whose listener gets this activity. Search results arrive in onPoiSearched, which fills
 * the adapter only when the result belongs to searchQuery. Picking a row, or getting RESULT_OK
 * back from LocalAroundSearchActivity, puts a LocationInfo under the key "data" in the result and
 * finishes. The location client is stopped in onPause and released in onDestroy.
 */
package com.milaren.asp.ui.index

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SimpleTextAdapter
import ui.base.BaseViewBindingActivity
import com.milaren.asp.R
import com.milaren.asp.bean.LocationInfo
import com.milaren.asp.databinding.ActivityLocalAroundBinding
import app.ui.listeners.LocalAroundLocationListener
import com.amap.api.location.AMapLocationClient as LocationHelper
import com.amap.api.location.AMapLocationClientOption as LocationOptions
import navigation.ActivityNavigator
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.poisearch.PoiResult as PoiSearchResult
import app.toolbar.DefaultToolbar

/**
 * 所在位置
 * @ClassName:      LocalAroundActivity
 * @PackageName:    com.milaren.asp.ui.index
 */
class LocalAroundActivity : BaseViewBindingActivity<ActivityLocalAroundBinding>(),
    PoiSearch.OnPoiSearchListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    //构建当前定位
    var currentLatitude: Double = 0.0
    var currentLongitude: Double = 0.0

    //定位服务
    private var locationHelper: LocationHelper? = null

    //当前搜索关键字
    var searchQuery: PoiSearch.Query? = null
    val keyword: String = ""

    //周边兴趣点搜索结果
    private var searchResult: PoiSearchResult? = null

    private var locationOptions: LocationOptions? = null

    //周边结果列表
    private val poiAdapter = SimpleTextAdapter().apply {
        // Tapping a row ends the screen with that row's LocationInfo as the result. The cast
        // relies on the adapter holding LocationInfo items, as onPoiSearched supplies.
        setOnItemClickListener { _, _, position ->
            val data = getItem(position) as LocationInfo
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            ActivityNavigator.setResult(this@LocalAroundActivity, bundle)
            finish()
        }
    }

    /**
     * 回调周边搜索结果
     */
    override fun onPoiSearched(poiResult: PoiSearchResult?, resultCode: Int) {
        // Only result code 1000 is handled; any other code leaves the list as it was.
        if (resultCode == 1000) {
            //搜索poi的结果
            if (poiResult == null) {
                return
            }
            if (poiResult.query != null) {
                // A result for any query other than the current searchQuery is dropped, so a reply
                // to an earlier search cannot overwrite the list.
                if (poiResult.query == searchQuery) {
                    searchResult = poiResult
                    val result = ArrayList<LocationInfo>()
                    val poiItems = searchResult!!.pois
                    val suggestionCities = searchResult!!.searchSuggestionCitys
                    for (item in poiItems) {
                        val lat = item.latLonPoint.latitude
                        val lng = item.latLonPoint.longitude
                        val name = item.title
                        // Coordinates are stored as strings. A null snippet, adName or title
                        // throws at its !! before setList, so the list is not updated.
                        val location = LocationInfo(
                            lat.toString(),
                            lng.toString(),
                            item.snippet!!,
                            item.adName!!,
                            name!!
                        )
                        result.add(location)
                    }
                    poiAdapter.setList(result)
                }
            }
        }
    }

    override fun init() {
        (getOverlay() as DefaultToolbar).setBackIcon(R.drawable.base_back_icon)
        (getOverlay() as DefaultToolbar).setTitle("所在位置")
        (getOverlay() as DefaultToolbar).addDefaultRightIcon(R.drawable.rebuild_index_call, View.OnClickListener {
            ActivityNavigator.startActivity(
                this@LocalAroundActivity,
                LocalAroundSearchActivity::class.java,
            ) {
                // Only a confirmed pick from the search screen is passed on; cancelling there
                // keeps this screen open.
                if (it.resultCode == Activity.RESULT_OK) {
                    val data = it.data?.getParcelableExtra<LocationInfo>("data")
                    val bundle = Bundle()
                    bundle.putParcelable("data", data)
                    ActivityNavigator.setResult(this@LocalAroundActivity, bundle)
                    finish()
                }
            }
        })
        //绑定周边兴趣点回执
        binding.rcList.adapter = poiAdapter
        binding.rcList.layoutManager = LinearLayoutManager(this)
        //开启定位
        locationHelper = LocationHelper(this)
        locationOptions = LocationOptions().apply {
            // Single-shot mode: the client reports one fix instead of updating continuously.
            setOnceLocation(true)
        }
        locationHelper!!.setLocationOption(locationOptions)
        locationHelper!!.setLocationListener(
            LocalAroundLocationListener(
                this
            )
        )
        //开始定位
        locationHelper!!.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationHelper?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while the screen is paused, but the client is kept until onDestroy releases
        // it.
        locationHelper?.stopLocation()
    }
}
