/*
 * Handles a click in a confirmation dialog by running one of four list-row actions chosen by type:
 * deleting an exhibition product, unfollowing a trend author, unfollowing a fan, or deleting a
 * lens. Every branch dismisses the dialog. position names the row, either passed to the response
 * callback or used to read the row from the adapter. Requests are only enqueued with signed
 * parameters, so results arrive later through callbacks or LiveData.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.blur.ModelLoadCallback
import app.geo.Enums
import app.clicks.FollowCallback
import app.clicks.TrendsFanFragment
import com.milaren.asp.bean.ExhibitionProduct
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.index.ExhibitionCompilationActivity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.FollowOffLambda
import com.milaren.asp.ui.index.LiveDataObserverWrapper
import com.milaren.asp.ui.photo.view.FilterFragment
import kotlin.jvm.internal.Ref.ObjectRef
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * type decides what any1 and any2 must be: 0 is an ExhibitionCompilationActivity with an
 * ExhibitionProduct, 1 a TrendsSearchActivity with an BaseQuickAdapter, 2 a TrendsFanFragment with an
 * ObjectRef<String>, and any other value a FilterFragment with a FilterAdapter. A mismatched pair
 * throws ClassCastException.
 */
class DialogClickHandler(
    private val position: Int,
    private val type: Int,
    private val any1: Any,
    private val any2: Any
) : DialogInterface.OnClickListener {

    /**
     * which is never read, so every button wired to this listener runs the same action chosen by
     * type.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val activity = any1 as ExhibitionCompilationActivity
                val adapter = any2 as ExhibitionProduct
                dialog!!.dismiss()
                val id = adapter.id
                val callback = RemoveExhibitionCallback(activity, position)
                ApiClient.client.deleteProduct(
                    RequestParams().apply {
                        put(id, "id")
                    }.buildSignedParams()
                ).enqueue(callback)
                // deleteProduct is only enqueued, so openFlashPage runs before
                // RemoveExhibitionCallback gets any response.
                activity.openFlashPage()
                return
            }
            1 -> {
                val activity = any1 as TrendsSearchActivity
                val adapter = any2 as BaseQuickAdapter<*, *>
                dialog?.dismiss()
                activity.loadingDialog.show()
                val info = adapter.getItem(position) as ProductInfo
                // The uid comes from the row's ProductInfo. The outcome is read from
                // refreshTrigger rather than from a callback, and it is observed with the activity
                // as lifecycle owner, so LiveData stops delivering to it once the activity is
                // destroyed.
                activity.submitTrendStatus(info.userInfo.uid, "-1")
                val liveData = activity.refreshTrigger
                val lambda = FollowOffLambda(info, adapter)
                liveData.observe(
                    activity,
                    LiveDataObserverWrapper(lambda as (Boolean?) -> Unit)
                )
                return
            }
            2 -> {
                val fragment = any1 as TrendsFanFragment
                val uid = any2 as ObjectRef<String>
                dialog?.dismiss()
                fragment.loadingDialog?.show()
                // element is read at click time, so the uid sent is whatever the ObjectRef holds
                // now, even if it changed after this handler was built.
                val userUid = uid.element
                val callback = FollowCallback(fragment, position)
                ApiClient.client.followFriend(
                    Enums.buildParams(userUid, "uid", "-1", "status").buildSignedParams()
                ).enqueue(callback)
                return
            }
            else -> {
                val fragment = any1 as FilterFragment
                val adapter = any2 as FilterFragment.FilterAdapter
                val item = adapter.getItem(position) as PhotoLensDto
                val lensId = item.id

                val callback = ModelLoadCallback(fragment)
                ApiClient.client.deleteLens(
                    RequestParams().apply { put(lensId, "id") }.buildSignedParams()
                ).enqueue(callback)

                // The row is removed at once, without waiting for the deleteLens response. The
                // item and its id are read first because removeAt shifts later rows down.
                adapter.removeAt(position)
                dialog?.dismiss()
                return
            }
        }
    }
}
