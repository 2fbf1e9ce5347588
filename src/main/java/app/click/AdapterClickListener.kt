/*
 * Routes clicks and future-completion hooks for several screens through one object, using `owner`
 * and `payload` differently in each role. As an item-child listener it branches on `kind`, then on
 * the clicked view id, and either opens a confirmation dialog, starts another activity, or updates
 * Bluetooth device lists. As a `CallbackToFutureAdapter.Resolver` it hands the completer to an
 * `AtomicReference` held in `owner`. As a `MultiImageView` item listener it opens an image
 * preview. Each role casts `owner` and `payload` to the types it expects, so pairing a role with
 * the wrong objects fails with a `ClassCastException` at the first cast.
 */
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
import com.milaren.asp.response.AgentListBean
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
import app.dialog.DialogClickListener as DialogClickListenerGrade
import app.dialog.GradeSelectDialog
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import app.draw.DismissDialogListener
import adapters.OrderDetailAdapter
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import app.screen.ToastUtil
import android.text.TextUtils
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
) : CallbackToFutureAdapter.Resolver<Any?>, OnItemChildClickListener, MultiImageView.ItemClickListener {
    /**
     * The bare `as` statements at the start of each branch act as smart casts, so later lines use
     * activity and adapter members directly without repeated casting.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                owner as AgentManagementActivity
                payload as AgentManagementActivity.AgentListAdapter
                // Declared without a value: only the delete and refuse branches fall through to
                // the shared dialog code below and both assign these, while every other branch
                // returns first.
                val builder: MessageDialog.Builder
                val listener: DialogInterface.OnClickListener
                when (view.id) {
                    R.id.btn_delete -> {
                        builder = MessageDialog.Builder()
                        builder.params.message.str = "是否取消代理商"
                        // The positive button of the cancel-agent confirmation runs
                        // `DialogClickHandler`, which gets the clicked position together with the
                        // activity and adapter.
                        listener = DialogClickHandler(position, 0, owner, payload)
                    }

                    // Both the edit button and the level text open the grade picker;
                    // `AgentUpgradeCallback` captures the position so the chosen grade applies to
                    // that row, and the early return skips the `MessageDialog` tail.
                    R.id.btn_edit, R.id.tv_setLevel -> {
                        val callback = AgentUpgradeCallback(owner, payload, position)
                        val bundle = Bundle()
                        val dialog = GradeSelectDialog()
                        dialog.callback = callback
                        dialog.arguments = bundle
                        dialog.showDialog(owner.supportFragmentManager)
                        return
                    }

                    R.id.tv_agent_audit -> {
                        val bundle = Bundle()
                        // The `agentId` of the tapped `AgentListBean` is the only extra passed to
                        // `OrderLogActivity`.
                        bundle.putString("", (payload.getItem(position) as AgentListBean).agentId)
                        ActivityNavigator.startActivity(
                            owner,
                            OrderLogActivity::class.java,
                            bundle
                        )
                        return
                    }

                    R.id.btn_refuse -> {
                        builder = MessageDialog.Builder()
                        builder.params.message.str = "是否拒绝申请"
                        // Refusing an application uses `DialogClickListener` rather than the
                        // `DialogClickHandler` used for deletion, and its arguments come in a
                        // different order.
                        listener = DialogClickListener(owner, payload, position, 0)
                    }

                    else -> return
                }
                // Shared tail for delete and refuse: attaches the branch's listener to the
                // positive button and shows the dialog on the agent activity's fragment manager.
                builder.setPositiveButton("", listener)
                val dialog = builder.create()
                dialog.showDialog(owner.supportFragmentManager)
            }

            2 -> {
                // For kind 2 the roles swap compared with kind 1: `owner` is the likes adapter and
                // `payload` is the activity.
                owner as TrendsMyLikesActivity.LikesAdapter
                payload as TrendsMyLikesActivity
                when (view.id) {
                    R.id.ll_copy -> {
                        val bundle = Bundle()
                        bundle.apply {
                            // Items with `itemType` 1 are `TrendGroup` wrappers whose `trends`
                            // field holds the `ProductInfo`; other items are `ProductInfo`
                            // themselves, and every branch below unwraps them this way before
                            // reading fields.
                            putString("", (owner.getItem(position) as MultiItemEntity).let {
                                if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                            }.id)
                            // Copy and update differ only in this `type` extra and in the refresh
                            // object handed to the navigator.
                            putString("type", "typeCopy")
                        }
                        // `RefreshAfterSuccess4` receives the activity and the adapter from the
                        // click, so it can act on the list after the publish screen finishes.
                        ActivityNavigator.startActivity(
                            payload,
                            PublishProductActivity::class.java,
                            bundle,
                            RefreshAfterSuccess4(payload, adapter)
                        )
                    }

                    R.id.ll_delete -> {
                        val item = adapter.getItem(position) as MultiItemEntity
                        // The id goes into a `Ref.ObjectRef` holder, and that holder, rather than
                        // the string, is passed to the confirm listener.
                        val trendId = Ref.ObjectRef<String>()
                        trendId.element = item.let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }.id
                        AlertParams().apply {
                            message.str = ""
                            // The confirm listener receives the row position, the literal 1, the
                            // activity and the id holder; nothing is deleted until the positive
                            // button is pressed.
                            val onConfirmClick = DialogClickListenerGrade(
                                position, 1, payload, trendId
                            )
                            positiveText = ""
                            positiveListener = onConfirmClick
                        }.also { params ->
                            val dialog = MessageDialog<DetachableView>()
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
                        ActivityNavigator.startActivity(
                            payload,
                            PublishProductActivity::class.java,
                            bundle,
                            RefreshAfterSuccess3(payload, adapter)
                        )
                    }

                    // The number comes from the poster's `userInfo.mobile`.
                    R.id.ll_phone -> {
                        val phone = (owner.getItem(position) as MultiItemEntity).let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }.userInfo.mobile
                        // `TextUtils.isEmpty` is true for both null and empty strings, so either
                        // case shows the no-contact toast instead of opening the dialer.
                        if (!TextUtils.isEmpty(phone)) {
                            // Any exception from building the intent or starting the dialer is
                            // caught and printed, so the click never crashes the list.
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

                    // The loading dialog is shown before the follow request is sent for the
                    // poster's uid with the flag "0".
                    R.id.follow_false -> {
                        payload.loadingDialog.show()
                        val userUid = (owner.getItem(position) as MultiItemEntity).let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }.userInfo.uid
                        payload.followUser(userUid, "0")
                    }

                    // Unfollowing asks for confirmation first: the positive button runs
                    // `DeleteItemDialogClick` with the whole item and the literal 1, and the
                    // negative button uses `DismissDialogListener(1)`.
                    R.id.follow_true -> {
                        val item = owner.getItem(position) as MultiItemEntity
                        val params = AlertParams()
                        val textSize = ResourceUtils.getAppDimension(dimen.x36)
                        val title = params.title
                        // `title` is nullable, so the safe calls skip both text and size when the
                        // params carry no title; the size comes from the `x36` dimension resource.
                        title?.str = ""
                        title?.fontSize = textSize
                        params.message.str = ""
                        val onConfirmClick = DeleteItemDialogClick(payload, item, 1)
                        params.positiveText = ""
                        params.positiveListener = onConfirmClick
                        params.negativeListener = DismissDialogListener(1)
                        params.negativeText = ""
                        val dialog = MessageDialog<DetachableView>()
                        dialog.params = params
                        dialog.showDialog(payload.supportFragmentManager)
                    }

                    R.id.ll_share -> {
                        val item = adapter.getItem(position) as MultiItemEntity
                        // The `ProductInfo` is held in a `Ref.ObjectRef` so that
                        // `ShareImageCallback` receives the holder along with the activity.
                        val product = Ref.ObjectRef<ProductInfo>()
                        product.element = item.let {
                            if (it.itemType == 1) (it as TrendGroup).trends else it as ProductInfo
                        }
                        // The loading dialog is shown before the bitmap load starts.
                        payload.loadingDialog.show()
                        // The image URL is the first entry of `pictureList`, cast to `VideoInfo`.
                        ImageLoader.loadBitmap(
                            payload,
                            (product.element.pictureList[0] as VideoInfo).url,
                            -1,
                            -1,
                            ShareImageCallback(payload, product)
                        )
                    }

                    // Four outcomes, chosen by wrapper type and ownership. A group whose product
                    // `isMyProduct` sends `user_tag` true plus the product, with
                    // `RefreshAfterSuccess5`. Another user's group sends false plus the uid, with
                    // `RefreshAfterSuccess6`. A plain product not owned sends false plus the uid,
                    // with `RefreshAfterSuccess2`. An owned plain product sends true plus the
                    // item, with `RefreshAfterSuccess`. For example, an `itemType` 1 row posted by
                    // someone else opens `ExhibitionHallActivity` with `user_tag` false and that
                    // poster's uid.
                    R.id.ll_statistics -> {
                        val item = owner.getItem(position) as MultiItemEntity
                        if (item.itemType == 1) {
                            val group = item as TrendGroup
                            if (group.trends.isMyProduct) {
                                ActivityNavigator.startActivity(
                                    payload,
                                    ExhibitionHallActivity::class.java,
                                    Bundle().apply {
                                        putBoolean("user_tag", true)
                                        putParcelable("item", group.trends)
                                    },
                                    RefreshAfterSuccess5(payload, adapter)
                                )
                            } else {
                                ActivityNavigator.startActivity(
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
                                ActivityNavigator.startActivity(
                                    payload,
                                    ExhibitionHallActivity::class.java,
                                    Bundle().apply {
                                        putBoolean("user_tag", false)
                                        putString("user_uid", product.userInfo.uid)
                                    },
                                    RefreshAfterSuccess2(payload, adapter)
                                )
                            } else {
                                ActivityNavigator.startActivity(
                                    payload,
                                    ExhibitionHallActivity::class.java,
                                    Bundle().apply {
                                        putBoolean("user_tag", true)
                                        // The plain product is cast to `Parcelable` so it can
                                        // travel in the bundle under "item".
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
                // For the Bluetooth screen, `owner` is the device list adapter whose rows are
                // `BluetoothDevice` objects, and `payload` is the activity.
                owner as BluetoothDeviceActivity.DeviceListAdapter
                payload as BluetoothDeviceActivity
                val device = owner.getItem(position) as BluetoothDevice
                // This is the activity's own cached address list; it is changed in place and then
                // written back through `RingThingState.saveAddresses`.
                val addressList = payload.cachedAddresses
                // Binding shows the loading dialog, starts the connection, records the address,
                // then moves the device from this list to the cached-devices list.
                if (view.id == R.id.btn_bindbject) {
                    payload.loadingDialog.show()
                    val address = device.address
                    payload.connectDevice(address, adapter)
                    // The `contains` check keeps an address from being added twice when a device
                    // is bound again, and the list is saved only when it actually changes.
                    if (!addressList.contains(device.address)) {
                        addressList.add(device.address)
                        RingThingState.getInstance().saveAddresses(addressList)
                    }
                    owner.remove(device)
                    // The cached section is made visible after the device is added; `!!` throws if
                    // the activity layout lacks this view.
                    payload.findViewById<View>(R.id.ll_cached_devices)!!.visibility = View.VISIBLE
                    payload.cachedDeviceAdapter.apply {
                        addData(device)
                        notifyDataSetChanged()
                    }
                    // Checked after `remove`, so binding the last available device hides the
                    // available-devices section.
                    if (owner.data.size == 0) {
                        payload.findViewById<View>(R.id.ll_available_devices)!!.visibility = View.GONE
                    }
                } else if (view.id == R.id.ll_delete) {
                    // Only the device that is currently connected gets disconnected; the null-safe
                    // call skips the disconnect when no GATT is stored, and the stored connected
                    // address is then replaced.
                    if (RingThingState.getInstance().getConnectedAddress() == device.address) {
                        val gatt: BluetoothGatt? = RingThingState.getInstance().gatt
                        gatt?.disconnect()
                        RingThingState.getInstance().setConnectedAddress("")
                    }
                    // Removing an absent address leaves the list unchanged, but the list is saved
                    // either way before the row is dropped.
                    addressList.remove(device.address)
                    RingThingState.getInstance().saveAddresses(addressList)
                    owner.remove(device)
                }
            }
        }
    }

    /**
     * The `Resolver` role: `owner` must be the `AtomicReference` that receives the completer so
     * another part of the program can finish the future later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        owner as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
        payload as String
        owner.set(completer)
        // `CallbackToFutureAdapter` uses the returned string only as a debug label for the future;
        // a `payload` of "preview" yields "preview-Surface".
        return payload + "-" + "Surface"
    }

    /**
     * The `MultiImageView` role: the tapped index and the image list in `payload` go to
     * `PreviewActivity`, and the adapter's context must be an `Activity`, otherwise the cast below
     * throws.
     */
    override fun onItemClick(position: Int) {
        owner as OrderDetailAdapter
        payload as ArrayList<String>
        val context: Context = owner.context
        PreviewActivity.PreviewStarter.start(
            context as Activity,
            payload,
            position
        )
    }
}
