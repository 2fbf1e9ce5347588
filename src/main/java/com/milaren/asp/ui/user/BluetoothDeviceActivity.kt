/*
 * Scans for Bluetooth LE devices, lists them in two adapters, and connects to devices whose
 * address was saved earlier. Construction builds both adapters and loads the saved address list.
 * initView then waits for RingThingState to report readiness, which starts the GPS check and, once
 * location is on, the scan. Each scan runs for ten seconds on a main-thread coroutine, and
 * searchCallback routes each found device into the saved-device list or the new-device list. The
 * scanner, scan callback, found-device listener and connected address all live on the
 * RingThingState singleton, so this screen reads and writes shared state rather than owning its
 * own.
 */
package com.milaren.asp.ui.user

import com.chad.library.adapter.base.BaseQuickAdapter
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import app.click.ClickDispatcher
import app.dialog.MultiActionClickListener
import app.screen.ToastUtil
import app.ui.listeners.ClickDispatcher3
import app.user.SettingsClickListener
import bluetooth.gatt.ConnectionListener
import bluetooth.gatt.DeviceFoundListener
import bluetooth.gatt.GattDeviceListener
import bluetooth.gatt.RingThingState
import bluetooth.gatt.StopBluetoothLog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easy.core.AppConfig
import com.milaren.asp.R
import dialog.NavClickListener
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import recycler.BasePagedListView
import prefs.PreferenceStore

/**
 * launchType selects the mode. In SCAN_MODE, devices with a saved address are connected
 * automatically and the rest go to scanAdapter. In RE_SCAN_MODE, every found device goes to
 * cachedDeviceAdapter and none is connected automatically.
 */
class BluetoothDeviceActivity: BasePagedListView() {
    // 缓存设备列表
    lateinit var cachedAddresses: ArrayList<String>
    // 可手动添加设备列表
    private lateinit var scanAdapter: DeviceListAdapter

    // 要连接的设备列表
    lateinit var cachedDeviceAdapter: DeviceListAdapter
    // 依据传入的类型，判断是主动搜索设备，还是进行设备连接
    var launchType = SCAN_MODE

    override fun getLayoutRes(): Int {
        return R.layout.activity_scan_bluetooth_device
    }

    override fun initView() {
        // A missing "type" extra falls back to SCAN_MODE. Any value other than 0 or 1 matches
        // neither branch in searchCallback, so devices found in that case are never listed.
        launchType = intent.getIntExtra("type", SCAN_MODE)
        if (launchType == RE_SCAN_MODE) {
            val title = findViewById<TextView>(R.id.connected_title)!!
            title.setText("设备连接")
            val connectTitle = findViewById<TextView>(R.id.connected_title)!!
            connectTitle.visibility = View.GONE
        }

        val scanLayout = findViewById<TextView>(R.id.start_bluetooth_scanTv)!!
        val startBluetoothScan = MultiActionClickListener(3)
        scanLayout.setOnClickListener(startBluetoothScan)

        val devListView = findViewById<RecyclerView>(R.id.rlv)!!
        devListView.setLayoutManager(LinearLayoutManager(this))
        // Only scanAdapter is attached to this RecyclerView. getAdapter returns
        // cachedDeviceAdapter to the base class instead.
        devListView.setAdapter(scanAdapter)
        // 注册设备信息
        val listener: GattDeviceListener = object : GattDeviceListener {
            override fun onGattReady(state: RingThingState?) {
                // isLoading defaults to true, so a caller must pass false to land directly on the
                // reset view. A null state also resets.
                if (state != null && getIntent().getBooleanExtra("isLoading", true)) {
                    // 检测GPS设备是否打开;
                    checkLocationAndScan()
                } else {
                    // 重置状态;
                    resetScanView()
                }
            }
        }
        // initView does not start a scan itself. Readiness reported through this observer is what
        // triggers the first scan.
        RingThingState.observe(this, listener)
    }

    private var scanJob: Job? = null
    /**
     * The scanner is stopped only when both it and the adapter exist and the adapter is enabled
     * and reports STATE_ON. Cancelling scanJob keeps the ten-second timeout from touching views
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val state = RingThingState.getInstance()
        val bleScanner = state.leScanner
        val bluetoothAdapter = state.bluetoothAdapter
        if (bleScanner != null && bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            val isEnabled = bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON
            if (isEnabled) {
                bleScanner.stopScan(state.scanCallback)
            }
        }

        scanJob?.cancel()
    }

    /// 开始设备扫描
    private fun connectBluetooth() {
        // searchCallback is installed as the shared found-device listener before the scan starts,
        // so the first results already go through it. The scanner is fetched once and then reused
        // from RingThingState.
        val state = RingThingState.getInstance()
        val listener = searchCallback
        val bluetoothAdapter = state.bluetoothAdapter
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            state.deviceFoundListener = listener
            if (state.leScanner == null) {
                state.leScanner = bluetoothAdapter.getBluetoothLeScanner()
            }
            state.leScanner!!.startScan(state.scanCallback)
            // 清空设备信息和重新扫描;
            val found = cachedDeviceAdapter.emptyLayout
            found?.removeAllViews()
            val refreshSearch = ArrayList<BluetoothDevice>()
            scanAdapter.setList(refreshSearch)
            findViewById<View>(R.id.rl_add)!!.setVisibility(View.GONE)
            // Cancelling the earlier job restarts the ten-second window, so an older timer cannot
            // stop the new scan early.
            if (scanJob != null) {
                scanJob!!.cancel()
            }
            // The job runs on Dispatchers.Main, so the view updates after the delay happen on the
            // UI thread. This scope is not tied to the lifecycle, which is why onDestroy cancels
            // scanJob.
            scanJob = CoroutineScope(Dispatchers.Main).launch {
                // 设置设备扫描时间 10s;
                delay(10000L)
                // 停止搜索蓝牙
                val state = RingThingState.getInstance()
                // Errors from stopScan are caught and printed so the UI reset below still runs.
                try {
                    val scanner = state.leScanner
                    scanner?.stopScan(state.scanCallback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger2.log(StopBluetoothLog.INSTANCE)
                Logger2.log { "协程暂停" }
                // 10 秒停止搜索之后，重置按钮;
                val reScanView = findViewById<TextView>(R.id.restart_bluetooth_scanTv)!!
                reScanView.setText("搜索新设备")

                val scanButton = findViewById<View>(R.id.ll_isbluetooth)
                scanButton?.setOnClickListener(ClickDispatcher3(27, this@BluetoothDeviceActivity))
                val loadImgView = findViewById<ProgressBar>(R.id.searchProgressBar)!!
                loadImgView.visibility = View.GONE
                val findDevIcon =  findViewById<ImageView>(R.id.img_finddev)!!
                findDevIcon.visibility = View.VISIBLE
                val devices = cachedDeviceAdapter.data
                // 10s后没有设备选项;
                if (devices == null || devices.isEmpty()) {
                    val cacheDev = findViewById<View>(R.id.connected_title)!!
                    cacheDev.visibility = View.GONE
                    resetScanView()
                }
            }
        } else {
            // With Bluetooth off, no scan starts; the system enable-Bluetooth prompt opens
            // instead, and its result is not awaited here.
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivity(intent)
            Logger2.log { "蓝牙打开失败 ...  " }
        }
    }

    // 设备连接结果回调
    private class ConnectResultCallback(
        private val adapter: BaseQuickAdapter<*, *>,
        private val activity: BluetoothDeviceActivity
    ) : ConnectionListener {


        override fun onReady() {

        }

        /**
         * Only a successful result has an effect; a failure leaves the loading dialog showing.
         * notifyDataSetChanged makes convert re-mark the newly connected row.
         */
        override fun onConnectResult(success: Boolean) {
            if (success) {
                val mainScope = CoroutineScope(Dispatchers.Main)
                mainScope.launch {
                    ToastUtil.show("连接成功")
                    adapter.notifyDataSetChanged()
                    activity.loadingDialog.dismiss()
                    activity.showRetryButton()
                }
            }
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *>? {
        return cachedDeviceAdapter
    }

    /**
     * Does nothing in SCAN_MODE. In RE_SCAN_MODE it reveals txt_searchcheck, either when a device
     * matching the connected address is listed or when a connection succeeds.
     */
    private fun showRetryButton() {
        if (launchType == RE_SCAN_MODE) {
            val searchView = findViewById<TextView>(R.id.txt_searchcheck)!!
            searchView.visibility = View.VISIBLE
            searchView.setOnClickListener(SettingsClickListener(this, 0))
        }
    }

    /// 检查定位服务后开始扫描
    fun checkLocationAndScan() {
        // The scan controls switch to the searching state before the GPS check. As a result, they
        // already show as searching while the location settings screen is open.
        if (cachedDeviceAdapter.data.size <= 0) {
            val firstLayout = findViewById<View>(R.id.connected_title)!!
            firstLayout.visibility = View.GONE
        }
        val gpsOpenSettingLayout = findViewById<View>(R.id.gpssetting)!!
        gpsOpenSettingLayout.visibility = View.GONE
        val resetView = findViewById<TextView>(R.id.restart_bluetooth_scanTv)!!
        resetView.setText("设备搜索中")
        val scanLayout = findViewById<LinearLayout>(R.id.ll_isbluetooth)!!
        scanLayout.setOnClickListener(NavClickListener(4))
        val loadImgView = findViewById<ProgressBar>(R.id.searchProgressBar)!!
        loadImgView.visibility = View.VISIBLE
        val findDevIcon =  findViewById<ImageView>(R.id.img_finddev)!!
        findDevIcon.visibility = View.GONE
        Logger2.log { "开始搜索" }
        // GPS must be on before scanning. If it is off, location settings open with request code
        // 200, and onActivityResult continues from there.
        val locMgr = getSystemService(LOCATION_SERVICE) as LocationManager
        val gpsProvider = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!gpsProvider) {
            ToastUtil.show("未开启GPS定位服务")
            val intent = Intent()
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 200)
        } else {
            connectBluetooth()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If GPS is still off on return, the screen closes instead of asking again. If it is on,
        // connectBluetooth runs directly, since checkLocationAndScan already set up the views.
        if (requestCode == 200) {
            // 检测GPS设备是否打开;
            val locMgr = getSystemService(LOCATION_SERVICE) as LocationManager
            val gpsProvider = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gpsProvider) {
                finish()
            } else {
                connectBluetooth()
            }
        }
    }

    // 处理页面返回结果
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1001 reruns the full check-and-scan path; all other codes are ignored here.
        if (requestCode == 1001) {
            checkLocationAndScan()
        }
    }

    // 蓝牙扫描结果回调
    private val searchCallback = object : DeviceFoundListener {
        // In SCAN_MODE, a device goes to scanAdapter by default. If its address appears in
        // cachedAddresses, it goes to cachedDeviceAdapter instead and a connection starts
        // immediately. For example, with one saved address, a device reporting that address is
        // connected and listed under the saved header, while every other device goes to the
        // new-device list.
        override fun onDeviceFound(device: BluetoothDevice) {
            if (launchType == SCAN_MODE) {
                // 自动搜索;
                val manualDevAdapter = cachedDeviceAdapter
                var deviceAdapter: DeviceListAdapter = scanAdapter
                if (cachedAddresses.size > 0) {
                    val addressDev = device.address
                    for (addr in cachedAddresses) {
                        if (addr == addressDev) {
                            deviceAdapter = manualDevAdapter

                            connectDevice(addressDev, deviceAdapter)
                            break
                        }
                    }
                }
                addDevice(
                    device,
                    deviceAdapter
                )
                // 可手动搜索设备 ;
                if (manualDevAdapter.data.size > 0) {
                    val cacheDev = findViewById<View>(R.id.connected_title)!!
                    cacheDev.visibility = View.VISIBLE
                }
                if (scanAdapter.data.size > 0) {
                    val newDevView = findViewById<View>(R.id.rl_add)!!
                    newDevView.visibility = View.VISIBLE
                    val scanView = findViewById<View>(R.id.rlv)!!
                    scanView.visibility = View.VISIBLE
                }
            } else if (launchType == RE_SCAN_MODE) {
                // 手动搜索;
                val cacheDev = findViewById<View>(R.id.connected_title)!!
                cacheDev.visibility = View.VISIBLE
                addDevice(
                    device,
                    cachedDeviceAdapter
                )
            }
        }
    }

    // 添加设备，已存在同名设备时忽略;
    private fun addDevice(
        device: BluetoothDevice,
        adapter: DeviceListAdapter
    ) {

        // Duplicates are detected by name, not address. If two devices share a name, or both
        // report a null name, only the first one is kept.
        val devices = adapter.data
        for (dev in devices) {
            if (dev.name == device.name) {
                // 已经添加了的设备，则忽略;
                return
            }
        }
        val mac = device.address
        // A device whose address equals the connected address is logged and reveals the retry
        // button, but it is still added to the list.
        val curAddress = RingThingState.getInstance().getConnectedAddress()

        if (mac == curAddress) {
            Logger2.log(SavedDeviceFoundLog)
            showRetryButton()
        }
        adapter.addData(device)
    }

    /**
     * Starts the connection through RingThingState. ConnectResultCallback receives the adapter so
     * the list can be redrawn after a successful connection.
     */
    fun connectDevice(address: String, adapter: BaseQuickAdapter<*, *>) {
        // 设备连接操作
        val state = RingThingState.getInstance()
        state.connect(requireActivity(), address, ConnectResultCallback(adapter, this))
    }

    // 设备管理刷新界面;
    private fun resetScanView() {
        // gpssetting is hidden first. In SCAN_MODE with an empty scanAdapter it is shown again at
        // the end, so it appears only when a scan found no new devices.
        val fingLayout = findViewById<LinearLayout>(R.id.gpssetting)!!
        fingLayout.visibility = View.GONE
        val type = launchType
        val cacheAdapter = cachedDeviceAdapter
        if (type == SCAN_MODE) {
            // 初始化启动搜索;
            val restartSearch = findViewById<TextView>(R.id.restart_bluetooth_scanTv)!!
            restartSearch.setText("搜索灯箱")
            if (scanAdapter.data.size == 0) {
                val loadingProgressBar = findViewById<ProgressBar>(R.id.searchProgressBar)!!
                loadingProgressBar.visibility = View.GONE
                val findDev = findViewById<ImageView>(R.id.img_finddev)!!
                findDev.visibility = View.VISIBLE
                val renewLayout = findViewById<View>(R.id.rl_add)!!
                renewLayout.visibility = View.GONE
                // The find-device placeholder is set on cachedDeviceAdapter, so it appears
                // wherever that adapter is bound while it has no items.
                cacheAdapter.setEmptyView(R.layout.placeholder_find_device)
                cacheAdapter.notifyDataSetChanged()
                val scanDevActivity = findViewById<LinearLayout>(R.id.gpssetting)!!
                scanDevActivity.visibility = View.VISIBLE
            }
        } else {
            // 手动启动搜索;
            // 重新搜索;
            val reScanText = findViewById<TextView>(R.id.restart_bluetooth_scanTv)!!
            reScanText.setText("重新搜索")
            val loadingProgressBar = findViewById<ProgressBar>(R.id.searchProgressBar)!!
            loadingProgressBar.visibility = View.GONE
            val findDev = findViewById<ImageView>(R.id.img_finddev)!!
            findDev.visibility = View.GONE
            // 搜索设备后的处理逻辑;
            cacheAdapter.setEmptyView(R.layout.placeholder_device_panel)
            cacheAdapter.notifyDataSetChanged()
        }
        // Both modes end by rebinding the scan button, which replaces the listener set while
        // searching.
        val scanDev = findViewById<View>(R.id.ll_isbluetooth)
        if (scanDev != null) {
            scanDev.setOnClickListener(app.photo.adjust.ClickHandler(21, this))
        }
    }

    class DeviceListAdapter : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_choose_device, null) {
        /**
         * Each row compares its address with the connected address at bind time. The connected row
         * shows the selected markers and hides the bind button, and every other row does the
         * reverse. Rows update only when the adapter is notified, as ConnectResultCallback does
         * after a successful connection.
         */
        override fun convert(baseViewHolder: BaseViewHolder, bluetoothDevice: BluetoothDevice) {
            val deviceName = bluetoothDevice.name
            val mac = bluetoothDevice.address
            val address = RingThingState.getInstance().getConnectedAddress()
            if (mac == address) {
                baseViewHolder.setGone(R.id.select_staus, false)
                baseViewHolder.setGone(R.id.selected, false)
                baseViewHolder.setGone(R.id.btn_bindbject, true)
            } else {
                baseViewHolder.setGone(R.id.select_staus, true)
                baseViewHolder.setGone(R.id.selected, true)
                baseViewHolder.setGone(R.id.btn_bindbject, false)
            }
            baseViewHolder.setText(R.id.device_name, deviceName)
        }

        /**
         * Registers both buttons for child clicks. The listener that handles these clicks is
         * attached to each instance in the activity's init block.
         */
        init {
            //自定义view的监听事件
            addChildClickViewIds(R.id.btn_bindbject, R.id.btn_unbind)
        }
    }


    /**
     * Runs during construction, before onCreate, so both adapters and cachedAddresses exist before
     * initView or searchCallback use them. The application context is used because the activity
     * has no context of its own yet.
     */
    init {
        val manualDevAdapter = DeviceListAdapter()
        manualDevAdapter.setOnItemChildClickListener(ClickDispatcher(this, 7, manualDevAdapter))
        cachedDeviceAdapter = manualDevAdapter

        // 读取缓存设备列表;
        RingThingState.getInstance()
        val cachePath = "BluetoothLocalCacheAddress"
        val preferenceCache = PreferenceStore[AppConfig.instance!!.application.applicationContext, cachePath, ""] as String
        var cachedAddress: ArrayList<String>? = null
        // An empty preference string or a null parse result both give an empty list, which makes
        // SCAN_MODE send every device to scanAdapter.
        if (preferenceCache.isNotEmpty()) {
            cachedAddress = JsonUtil.fromJson(preferenceCache, ArrayList::class.java) as ArrayList<String>?
        }
        cachedAddresses = cachedAddress ?: ArrayList()

        // 手动搜索设备列表;
        val onScanAdapter = DeviceListAdapter()

        onScanAdapter.setOnItemChildClickListener(AdapterClickListener(
            onScanAdapter,
            4,
            this
        ))
        scanAdapter = onScanAdapter
    }

    // 各种启动模式处理
    companion object {
        // 启动设备搜索
        const val SCAN_MODE: Int = 0
        // 重新搜索
        const val RE_SCAN_MODE:Int = 1
        // Read by the shared click listeners' default branches.
        const val DEFAULT_MODE: Int = SCAN_MODE
    }

    /** Log line for a scanned device whose address is the saved one. */
    private object SavedDeviceFoundLog : () -> String {
        /**
         * addDevice passes this object to Logger2.log as the message supplier; it always returns
         * the same text.
         */
        override fun invoke(): String = "环拍  找到已保存的设备"
    }
}
