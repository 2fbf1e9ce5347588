/*
 * Routes UI and upload callbacks for several screens through one class whose owner and target are
 * untyped and cast inside each callback. Item child clicks switch on kind, covering filter
 * configuration rows, exhibition product rows or otherwise the Bluetooth device list. The other
 * callbacks ignore kind and expect fixed pairings: custom lens deletion on long click, the
 * statistics date filter on tag click, and recording or retrying a finished Qiniu upload.
 * attachCompleter puts a future's completer into a shared AtomicReference so other code can finish
 * that future.
 */
package app.click

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ui.listeners.DialogClickHandler as ConfirmDeleteListener
import app.draw.DismissDialogListener as DismissAction
import app.ui.listeners.ShareCallback
import app.agent.handlers.StatisticsCallback
import adapters.TagImageAdapter
import bluetooth.gatt.RingThingState
import dialog.AlertParams
import dialog.BaseDialogFragment
import dialog.DetachableView
import dialog.MessageDialog
import app.dialog.SelectTimeDialog
import app.image.ImageLoader
import json.JsonUtil
import logging.Logger2
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import app.token.TokenStore
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.http.ResponseInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.easy.core.R
import com.milaren.asp.bean.ExhibitionProduct
import com.milaren.asp.bean.ProductImage
import com.milaren.asp.databinding.ActivityStatisticsBinding
import com.milaren.asp.filtertools.AddFilterActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.net.ApiRequests
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.agent.StatisticsActivity
import com.milaren.asp.ui.agent.DateRangeCallback
import com.milaren.asp.ui.index.ExhibitionCompilationActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.photo.ringthing.FailFrequencyMessage
import com.milaren.asp.ui.photo.ringthing.Photo3DActivity
import com.milaren.asp.ui.photo.ringthing.Photo3dRepository
import com.milaren.asp.ui.photo.ringthing.UploadFailLogMessage
import com.milaren.asp.ui.photo.ringthing.UploadFailMessage
import com.milaren.asp.ui.photo.ringthing.UploadInfoMessage
import com.milaren.asp.ui.photo.view.FilterFragment
import com.milaren.asp.ui.user.BluetoothDeviceActivity
import com.milaren.asp.weight.flowlayout.TagFlowLayout
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Each instance must pair owner and target with the types the invoked callback casts to, or the
 * first cast throws ClassCastException. Only onItemChildClick reads kind.
 */
class ClickDispatcher(
    private val owner: Any,
    private val kind: Int,
    private val target: Any
) : CallbackToFutureAdapter.Resolver<Any?>, OnItemChildClickListener, TagFlowLayout.OnTagClickListener,
    UpCompletionHandler, OnItemChildLongClickListener {

    /**
     * Stores the completer in the owner AtomicReference and returns key plus "-status".
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        val update = owner as AtomicReference<Any?>
        val key = target as String
        update.set(completer)
        // CallbackToFutureAdapter uses the returned string only as a label in the future's
        // toString; for example, key upload-1 gives upload-1-status.
        return key + "-status"
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            // For kind 2, owner is the configuration FilterAdapter and target is the
            // FilterToolsIndexActivity that launches the editor.
            2 -> {
                val configAdapter = owner as AddFilterConfigurationActivity.FilterAdapter
                val activity = target as FilterToolsIndexActivity
                when (view.id) {
                    // The row goes to the editor as JSON with isPreprocessing set, and
                    // ConfigItemPickCallback receives the adapter and the row position i.
                    R.id.iv_edit -> {
                        val bundle = Bundle()
                        bundle.putString("data", JsonUtil.toJson(configAdapter.getItem(i)))
                        bundle.putBoolean("isPreprocessing", true)
                        ActivityNavigator.startActivity(activity, AddFilterActivity::class.java, bundle,
                            FilterToolsIndexActivity.ConfigItemPickCallback(configAdapter, i)
                        )
                    }
                    R.id.iv_remove -> configAdapter.removeAt(i)
                }
            }
            // For kind 4, owner is the exhibition activity and target is its TagImageAdapter,
            // which is handed to the refresh callback.
            4 -> {
                val exhibitionActivity = owner as ExhibitionCompilationActivity
                val tagAdapter = target as TagImageAdapter
                val product = adapter.getItem(i) as ExhibitionProduct
                // These are declared without values. The shared navigation below compiles because
                // the copy and edit branches assign both and every other branch returns first.
                val intentBundle: Bundle
                val returnCallback: Function1<*, *>
                when (view.id) {
                    R.id.iv_delete -> {
                        val alert = AlertParams()
                        val dimAppDimension = ResourceUtils.getAppDimension(R.dimen.x36)
                        // The custom title text and size are applied only when AlertParams already
                        // carries a title object; otherwise both are skipped.
                        if (alert.title != null) {
                            alert.title!!.str = "确定要删除当前展示的产品吗？"
                            alert.title!!.fontSize = dimAppDimension
                        }
                        alert.positiveText = "确定"
                        // The confirm listener is given the position and the product, and nothing
                        // is deleted here before the user confirms.
                        alert.positiveListener = ConfirmDeleteListener(i, 0, exhibitionActivity, product)
                        val messageDialog = MessageDialog<DetachableView>()
                        messageDialog.params = (alert)
                        messageDialog.showDialog(exhibitionActivity.supportFragmentManager)
                        return
                    }
                    R.id.iv_copy -> {
                        val bundle = Bundle()
                        bundle.putString("id", product.id)
                        // Copy and edit open the same publish screen and differ only in the type
                        // value, typeCopy versus typeUpdate.
                        bundle.putString("type", "typeCopy")
                        bundle.putString("publish_type", "exhibit")
                        intentBundle = bundle
                        returnCallback = exhibitionActivity.refreshResultCallback(tagAdapter)
                    }
                    R.id.iv_eidt -> {
                        val bundle = Bundle()
                        bundle.putString("id", product.id)
                        bundle.putString("type", "typeUpdate")
                        bundle.putString("publish_type", "exhibit")
                        intentBundle = bundle
                        returnCallback = exhibitionActivity.refreshResultCallback(tagAdapter)
                    }
                    R.id.iv_public -> {
                        // This needs at least one product image. The first thumbnail URL, the id
                        // and the content are boxed in ObjectRefs for ShareCallback.
                        val urlRef = Ref.ObjectRef<String>().apply {
                            element = (product.images.get(0) as ProductImage).thumbnailUrl
                        }
                        val idRef = Ref.ObjectRef<String>().apply { element = product.id }
                        val titleRef = Ref.ObjectRef<String>().apply { element = product.content }
                        // The loading dialog is shown before the asynchronous bitmap load, and
                        // this branch does not dismiss it.
                        exhibitionActivity.getLoadingDialog().show()
                        ImageLoader.loadBitmap(
                            exhibitionActivity, urlRef.element, -1, -1,
                            ShareCallback(exhibitionActivity, idRef, urlRef, titleRef)
                        )
                        return
                    }
                    else -> return
                }
                ActivityNavigator.startActivity(
                    exhibitionActivity, PublishProductActivity::class.java, intentBundle, returnCallback
                )
            }
            else -> {
                // Any kind other than 2 or 4 lands here, so owner must be a
                // BluetoothDeviceActivity and target its DeviceListAdapter.
                val deviceInfo = owner as BluetoothDeviceActivity
                val bluetoothAdapter = target as BluetoothDeviceActivity.DeviceListAdapter
                val list = deviceInfo.cachedAddresses
                if (view.id == R.id.ll_connect) {
                    // The loading dialog appears only for launchType 1, but the connection attempt
                    // is made for every launch type.
                    if (deviceInfo.launchType == 1) {
                        deviceInfo.getLoadingDialog().show()
                    }
                    val address = (bluetoothAdapter.getItem(i) as BluetoothDevice).getAddress()
                    deviceInfo.connectDevice(address, adapter)
                    // The address is appended and saved only when it is absent, so reconnecting to
                    // a known device adds no duplicate and writes nothing.
                    if (list.contains((bluetoothAdapter.getItem(i) as BluetoothDevice).getAddress()).not()) {
                        list.add((bluetoothAdapter.getItem(i) as BluetoothDevice).getAddress())
                        RingThingState.getInstance().saveAddresses(list)
                    }
                } else if (view.getId() == R.id.iv_delete) {
                    // Deleting the connected device first disconnects its gatt, if one exists, and
                    // clears the stored connected address. Deleting any other device leaves the
                    // connection alone.
                    if (RingThingState.getInstance().getConnectedAddress() == (bluetoothAdapter.getItem(i) as BluetoothDevice).getAddress()) {
                        RingThingState.getInstance().gatt?.disconnect()
                        RingThingState.getInstance().setConnectedAddress("")
                    }
                    // The cache entry is removed and saved before the adapter row is removed, so
                    // the saved list and the shown list shrink together.
                    list.remove((bluetoothAdapter.getItem(i) as BluetoothDevice).getAddress())
                    RingThingState.getInstance().saveAddresses(list)
                    bluetoothAdapter.remove(bluetoothAdapter.getItem(i))
                    if (adapter.data.size == 0) {
                        deviceInfo.findViewById<View>(R.id.tv_add_device)!!.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only PhotoLensDto items with category code custom get a delete confirmation. This method
     * returns true in every case, so the long press is always consumed.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        val valuesHub = owner as FilterFragment.FilterAdapter
        val filterFragment = target as FilterFragment
        if (valuesHub.getItem(i) is PhotoLensDto && (valuesHub.getItem(i) as PhotoLensDto).getCategoryCode() == "custom") {
            val params = AlertParams()
            val titleText = "确定删除滤镜: " + (valuesHub.getItem(i) as PhotoLensDto).getLensName() + "?"
            val dimAppDimension = ResourceUtils.getAppDimension(R.dimen.x36)
            if (params.title != null) {
                params.title!!.str = titleText
                params.title!!.fontSize = dimAppDimension
            }
            params.positiveText = "确定"
            params.positiveListener = ConfirmDeleteListener(i, 3, filterFragment, valuesHub)
            params.negativeListener = DismissAction(4)
            params.negativeText = "取消"
            val messageDialog = MessageDialog<DetachableView>()
            messageDialog.params = (params)
            messageDialog.showDialog(filterFragment.childFragmentManager)
        }
        return true
    }

    /**
     * The last tag opens a date-range picker that reports to the statistics activity. Any other
     * tag clears the custom range and queries with a preset code.
     */
    override fun onTagClick(i: Int) {
        val filterList = owner as Ref.ObjectRef<*>
        val statisticsActivity = target as StatisticsActivity
        if (i == (filterList.element as ArrayList<*>).size - 1) {
            val dateDialog = SelectTimeDialog() as BaseDialogFragment
            dateDialog.callback = DateRangeCallback(statisticsActivity)
            dateDialog.showDialog(statisticsActivity.supportFragmentManager)
        } else {
            (statisticsActivity.binding as ActivityStatisticsBinding).tvTime.text = ""
            statisticsActivity.startDate = ""
            statisticsActivity.endDate = ""
            // The tag index maps to the query code like this: index 0 gives -1, index 1 gives 4
            // and index 2 gives 5.
            val time = if (i == 0) i - 1 else i + 3
            ApiRequests.queryStatistics(time, StatisticsCallback(statisticsActivity), "", "")
        }
    }

    /**
     * Runs when one photo's upload finishes; owner is that photo entry and target is the
     * repository shared by the whole upload.
     */
    override fun complete(uploadKey: String?, status: ResponseInfo, response: JSONObject) {
        val photo = owner as Photo3DActivity.PhotoEntry
        val repo = target as Photo3dRepository
        if (status.isOK) {
            // On success the photo gets scale 2 and its local file is deleted, but photo.path is
            // still used below as the lookup key.
            photo.scale = 2
            File(photo.path).delete()
            val key = response.getString("key")
            // fsize comes in bytes and is floored to kilobytes. For example, 204800 becomes 200,
            // so the URL ends in key?imageMogr2/200k!, and files under 1024 bytes give 0k!.
            val fsize = response.getInt("fsize") / 1024
            val uploadConfig = TokenStore.cachedToken!!
            val cloudReturnUrl = uploadConfig.qiniuUrl + "/" + key + "?imageMogr2/" + fsize + "k!"
            Logger2.logLazy(UploadInfoMessage(photo))
            // The show-photo upload runs only when updateImageUrl returns true for this path.
            if (repo.updateImageUrl(photo.path, cloudReturnUrl)) {
                repo.uploadShowPhoto(photo)
            }
        } else {
            Logger2.logLazy(UploadFailMessage(status))
            // The failure counter lives on the repository, so failures from every photo add up.
            repo.uploadFailures++
            Logger2.logLazy(FailFrequencyMessage(repo))
            // With maxFailures set to 3, failures 1 and 2 retry the photo, failure 3 shows the
            // network error once, and later failures do nothing more.
            if (repo.uploadFailures >= repo.maxFailures) {
                if (repo.uploadFailures == repo.maxFailures) {
                    repo.activity?.showNetError()
                }
            } else if (repo.updateImageUrl(photo.path, "")) {
                // A retry goes ahead only after updateImageUrl accepts the emptied URL, and it
                // sets scale to 1 instead of the 2 used on success.
                photo.scale = 1
                Logger2.logLazy(UploadFailLogMessage.INSTANCE)
                repo.uploadImage(photo)
            }
        }
    }
}
