package app.click

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.easy.core.R.dimen
import com.milaren.asp.R
import com.milaren.asp.bean.VideoInfo
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.bean.TrendGroup
import com.milaren.asp.response.AgentItem
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.agent.AgentManagementActivity.AgentUpgradeCallback
import com.milaren.asp.ui.agent.OrderLogActivity
import com.milaren.asp.ui.index.ExhibitionHallActivity
import com.milaren.asp.ui.index.PreviewActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.TrendsMyLikesActivity
import com.milaren.asp.ui.index.TrendsMyLikesActivity.RefreshAfterSuccess
import com.milaren.asp.ui.index.TrendsMyLikesActivity.RefreshAfterSuccess2
import com.milaren.asp.ui.index.TrendsMyLikesActivity.ShareImageCallback
import com.milaren.asp.ui.index.TrendsMyLikesActivity.RefreshAfterSuccess3
import com.milaren.asp.ui.index.TrendsMyLikesActivity.RefreshAfterSuccess4
import com.milaren.asp.ui.index.TrendsMyLikesActivity.RefreshAfterSuccess5
import com.milaren.asp.ui.index.TrendsMyLikesActivity.RefreshAfterSuccess6
import com.milaren.asp.ui.user.BluetoothDeviceActivity
import com.milaren.asp.weight.MultiImageView
import bluetooth.gatt.RingThingState
import app.agent.handlers.DialogClickListener
import app.agent.handlers.DialogClickHandler
import ixlalor.DeleteItemDialogClick
import app.dialog.DialogClickListenerGrade
import app.dialog.GradeSelectDialog
import dialog.AlertParams
import dialog.MessageDialog
import app.draw.DismissDialogListener
import adapters.OrderDetailAdapter
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import app.screen.ToastUtil
import tr.TextUtil
import app.image.ImageLoader
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Shared listener; [kind] selects the agent list (1), the liked trends list (2)
 * or the Bluetooth device list (any other value) for item child clicks.
 */
class AdapterClickListener(
    val owner: Any,
    val kind: Int,
    val payload: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, OnItemChildClickListener, MultiImageView.OnImageClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                owner as AgentManagementActivity
                payload as AgentManagementActivity.AgentListAdapter
                val builder: MessageDialog.Builder
                val listener: DialogInterface.OnClickListener
                when (view.id) {
                    R.id.btn_delete -> {
                        builder = MessageDialog.Builder()
                        builder.setMessage("是否取消代理商")
                        listener = DialogClickHandler(position, 0, owner, payload)
                    }

                    R.id.btn_edit, 2131232617 -> {
                        val callback = AgentUpgradeCallback(owner, payload, position)
                        val bundle = Bundle()
                        val dialog = GradeSelectDialog()
                        dialog.listener = callback
                        dialog.arguments = bundle
                        dialog.showDialog(owner.supportFragmentManager)
                        return
                    }

                    R.id.btn_log -> {
                        val bundle = Bundle()
                        bundle.putString("", (payload.getItem(position) as AgentItem).agentId)
                        ActivityNavigator.start(
                            owner,
                            OrderLogActivity::class.java,
                            bundle,
                            null,
                            4
                        )
                        return
                    }

                    R.id.btn_refuse -> {
                        builder = MessageDialog.Builder()
                        builder.setMessage("是否拒绝申请")
                        listener = DialogClickListener(owner, payload, position, 0)
                    }

                    else -> return
                }
                builder.setConfirm("", listener)
                val dialog = builder.build()
                dialog.showDialog(owner.supportFragmentManager)
            }

            2 -> {
                owner as TrendsMyLikesActivity.LikesAdapter
                payload as TrendsMyLikesActivity
                when (view.id) {
                    R.id.ll_copy -> {
                        val bundle = Bundle()
                        bundle.apply {
                            putString("", (owner.getItem(position) as MultiItemEntity).let {
                                if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                            }.id)
                            putString("type", "typeCopy")
                        }
                        ActivityNavigator.startForResult(
                            payload,
                            PublishProductActivity::class.java,
                            bundle,
                            RefreshAfterSuccess4(payload, adapter)
                        )
                    }

                    R.id.ll_delete -> {
                        val item = adapter.getItem(position) as MultiItemEntity
                        val trendId = Ref.ObjectRef<String>()
                        trendId.element = item.let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }.id
                        AlertParams().apply {
                            content.text = ""
                            val onConfirmClick = DialogClickListenerGrade(
                                position, 1, payload, trendId
                            )
                            confirmText = ""
                            onConfirm = onConfirmClick
                        }.also { params ->
                            val dialog = MessageDialog<Any>()
                            dialog.params = params
                            dialog.showDialog(payload.supportFragmentManager)
                        }
                    }

                    R.id.ll_update -> {
                        val bundle = Bundle()
                        bundle.apply {
                            putString("", (owner.getItem(position) as MultiItemEntity).let {
                                if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                            }.id)
                            putString("type", "typeUpdate")
                        }
                        ActivityNavigator.startForResult(
                            payload,
                            PublishProductActivity::class.java,
                            bundle,
                            RefreshAfterSuccess3(payload, adapter)
                        )
                    }

                    R.id.ll_phone -> {
                        val phone = (owner.getItem(position) as MultiItemEntity).let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }.userInfo.phone
                        if (TextUtil.isNotEmpty(phone)) {
                            try {
                                val intent = Intent(Intent.ACTION_DIAL)
                                val data = Uri.parse("" + phone)
                                intent.data = data
                                payload.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            ToastUtil.show("该用户没有填写联系方式")
                        }
                    }

                    2131231186 -> {
                        payload.loadingDialog.show()
                        val userUid = (owner.getItem(position) as MultiItemEntity).let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }.userInfo.uid
                        payload.follow(userUid, "0")
                    }

                    2131231190 -> {
                        val item = owner.getItem(position) as MultiItemEntity
                        val params = AlertParams()
                        val textSize = ResourceUtils.getDimension(dimen.x36)
                        val title = params.title
                        title?.text = ""
                        title?.textSize = textSize
                        params.content.text = ""
                        val onConfirmClick = DeleteItemDialogClick(payload, item, 1)
                        params.confirmText = ""
                        params.onConfirm = onConfirmClick
                        params.onCancel = DismissDialogListener(1)
                        params.cancelText = ""
                        val dialog = MessageDialog<Any>()
                        dialog.params = params
                        dialog.showDialog(payload.supportFragmentManager)
                    }

                    R.id.ll_share -> {
                        val item = adapter.getItem(position) as MultiItemEntity
                        val product = Ref.ObjectRef<ProductInfo>()
                        product.element = item.let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }
                        payload.loadingDialog.show()
                        ImageLoader.loadBitmap(
                            payload.hostActivity,
                            (product.element.pictureList[0] as VideoInfo).url,
                            -1,
                            -1,
                            ShareImageCallback(payload, product)
                        )
                    }

                    R.id.ll_statistics -> {
                        val item = owner.getItem(position) as MultiItemEntity
                        if (item.itemType == 1) {
                            val group = item as TrendGroup
                            if (group.trends.isMyProduct) {
                                ActivityNavigator.startForResult(
                                    payload,
                                    ExhibitionHallActivity::class.java,
                                    Bundle().apply {
                                        putBoolean("user_tag", true)
                                        putParcelable("item", group.trends)
                                    },
                                    RefreshAfterSuccess5(payload, adapter)
                                )
                            } else {
                                ActivityNavigator.startForResult(
                                    payload,
                                    ExhibitionHallActivity::class.java,
                                    Bundle().apply {
                                        putBoolean("user_tag", false)
                                        putString("user_uid", group.trends.userInfo.uid)
                                    },
                                    RefreshAfterSuccess6(payload, adapter)
                                )
                            }
                        } else {
                            val product = item as ProductInfo
                            if (!product.isMyProduct) {
                                ActivityNavigator.startForResult(
                                    payload,
                                    ExhibitionHallActivity::class.java,
                                    Bundle().apply {
                                        putBoolean("user_tag", false)
                                        putString("user_uid", product.userInfo.uid)
                                    },
                                    RefreshAfterSuccess2(payload, adapter)
                                )
                            } else {
                                ActivityNavigator.startForResult(
                                    payload,
                                    ExhibitionHallActivity::class.java,
                                    Bundle().apply {
                                        putBoolean("user_tag", true)
                                        putParcelable("item", item as Parcelable)
                                    },
                                    RefreshAfterSuccess(payload, adapter)
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                owner as BluetoothDeviceActivity.DeviceListAdapter
                payload as BluetoothDeviceActivity
                val device = owner.getItem(position) as BluetoothDevice
                val addressList = payload.cachedAddresses
                if (view.id == R.id.btn_readRing) {
                    payload.loadingDialog.show()
                    val address = device.address
                    payload.connectDevice(address, adapter)
                    if (!addressList.contains(device.address)) {
                        addressList.add(device.address)
                        RingThingState.getInstance().saveCachedAddresses(addressList)
                    }
                    owner.remove(device)
                    payload.findViewById<View>(R.id.ll_cached_devices).visibility = View.VISIBLE
                    payload.cachedDeviceAdapter.apply {
                        addData(device)
                        notifyDataSetChanged()
                    }
                    if (owner.data.size == 0) {
                        payload.findViewById<View>(R.id.ll_available_devices).visibility = View.GONE
                    }
                } else if (view.id == R.id.ll_delete) {
                    if (RingThingState.getInstance().getConnectedAddress() == device.address) {
                        val gatt: BluetoothGatt? = RingThingState.getInstance().gatt
                        gatt?.disconnect()
                        RingThingState.getInstance().saveConnectedAddress("")
                    }
                    addressList.remove(device.address)
                    RingThingState.getInstance().saveCachedAddresses(addressList)
                    owner.remove(device)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        owner as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
        payload as String
        owner.set(completer)
        return payload + "-" + "Surface"
    }

    override fun openPreview(position: Int) {
        owner as OrderDetailAdapter
        payload as ArrayList<*>
        val context: Context = owner.context
        PreviewActivity.PreviewStarter.start(
            context as Activity,
            payload,
            position
        )
    }
}
