/*
 * Handles the two child buttons of a lens row in the lens selection dialog. The close button opens
 * a confirmation whose listener acts on the row. The like button sends users without an access
 * token to login; otherwise it flips the lens favorite flag locally and sends it to the server
 * while the loading dialog shows.
 */
package app.click

import android.view.View
import dialog.AlertParams
import app.dialog.DialogClickListener
import app.dialog.DismissClickListener
import app.dialog.Overlay as LensSelectDialog
import app.dialog.LoadingResponseCallback
import app.dialog.LoginRequiredCheck
import dialog.DetachableView
import dialog.MessageDialog
import navigation.ActivityNavigator
import app.screen.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.easy.core.R
import com.milaren.asp.App
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.user.LoginActivity

/**
 * owner and target are cast to LensSelectDialog and its Adapter for item clicks.
 */
class PhotoLensActionHandler(
    private val owner: Any,
    private val target: Any,
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val dialog = owner as LensSelectDialog
        val lensAdapter = target as LensSelectDialog.FilterAdapter
        when (view.getId()) {
            R.id.iv_close ->  {
                // Only PhotoLensDto items get the delete dialog, and taps on any other item type
                // are ignored.
                if (lensAdapter.getItem(i) is PhotoLensDto) {
                    var alert = AlertParams()
                    val s = "确定删除滤镜: " + (lensAdapter.getItem(i) as PhotoLensDto).getLensName() + "?"
                    val dimAppDimension = ResourceUtils.getAppDimension(R.dimen.x36)
                    if (alert.title != null) {
                        alert.title!!.str = s
                        alert.title!!.fontSize = dimAppDimension
                    }
                    // The confirm listener receives the position, the dialog and the adapter, so
                    // nothing is removed until the user confirms.
                    var confirmListener = DialogClickListener(i, 0, dialog, lensAdapter)
                    alert.positiveText = "确定"
                    alert.positiveListener = confirmListener
                    alert.negativeListener = DismissClickListener(0)
                    alert.negativeText = "取消"
                    var messageDialog = MessageDialog<DetachableView>()
                    messageDialog.params = (alert)
                    messageDialog.showDialog(dialog.childFragmentManager)
                }
            }
            R.id.iv_like ->  {
                // A null or empty access token counts as not logged in. Login opens only while the
                // dialog is still attached to an activity, with LoginRequiredCheck as the result
                // callback.
                if (App.accessToken.isNullOrEmpty()) {
                    if (dialog.activity != null) {
                        ActivityNavigator.startActivity(dialog, LoginActivity::class.java, null, LoginRequiredCheck(dialog)::invoke)
                    }
                } else if (lensAdapter.getItem(i) is PhotoLensDto) {
                    val lens: PhotoLensDto = lensAdapter.getItem(i) as PhotoLensDto
                    // The flag is flipped on the local item before the request, so the new value
                    // is sent; for example, a lens that was not a favorite is sent with isFavorite
                    // true.
                    lens.setFavorite(lens.isFavorite.not())
                    val isFavorite: Boolean = lens.isFavorite
                    val lensId: String = lens.id
                    val alertDialog = dialog.loadingDialog
                    alertDialog?.show()
                    val callback = LoadingResponseCallback(dialog)
                    val photoApi = ApiClient.client
                    var transform = RequestParams()
                    // put takes the value first and the key second, and buildSignedParams turns
                    // the collected pairs into the request argument.
                    transform.put(lensId, "lensId")
                    transform.put(isFavorite, "isFavorite")
                    val call = photoApi.setLensFavorite(
                        transform.buildSignedParams()
                    )
                    // The request runs asynchronously, and its response goes to
                    // LoadingResponseCallback for this dialog.
                    call.enqueue(callback)
                }
            }
        }
    }
}
