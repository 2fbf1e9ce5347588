package app.click

import android.view.View
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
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
import com.google.common.util.concurrent.ListenableFuture
import com.milaren.asp.App
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.user.LoginActivity
import app.click.g0_2
import app.click.h0_2
import app.click.i0_2
import app.click.j0_2
import app.click.k0_2
import app.click.l0_2
import app.click.m0_2

/**
 * owner and target are cast per callback: k0_2 and its i_2 request for the future resolver,
 * LensSelectDialog and its Adapter for item clicks.
 */
class PhotoLensActionHandler(
    private val owner: Any,
    private val target: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, OnItemChildClickListener {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        val capture = owner as k0_2
        val captureRequest = target as k0_2.i_2
        capture.q.h(am.a_2(0, completer), CameraXExecutors.mainThreadExecutor())
        val state = k0_2.p_2()
        // When x_3 is false and y_3 is nonzero the chain starts from an already completed null
        // future; otherwise it waits on the l.d call.
        val chain = (if (!capture.x_3 && capture.y_3 != 0) {
            Futures.immediateFuture(null)
        } else {
            capture.l.d(m0_2(), 0L, null)
        } as ListenableFuture<Any?>).let { FutureChain.from(it) }
        // The steps run in order on capture.j: h0_2, i0_2, a j0_2 transform, then g0_2; l0_2
        // receives the final result together with the shared state and the completer.
        val future = h0_2(capture, state).let { issueFn ->
            chain.transformAsync(issueFn, capture.j)
        }.transformAsync(
            i0_2(capture, state),
            capture.j
        ).let { FutureChain.from(Futures.transform(it, j0_2(0), capture.j)).transformAsync(g0_2(capture, captureRequest), capture.j) }.also {
            Futures.addCallback(it, l0_2(capture, state, completer), capture.j) }
        // Cancelling the completer cancels the whole chain through this listener, run on the
        // direct executor.
        val cancelTask = c.d_2(2, future)
        completer.addCancellationListener(cancelTask, CameraXExecutors.directExecutor())
        // The returned string is only a debug tag for the adapter.
        return "takePictureInternal"
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val dialog = owner as LensSelectDialog
        val lensAdapter = target as LensSelectDialog.FilterAdapter
        when (view.getId()) {
            R.id.iv_close ->  {
                if (lensAdapter.getItem(i) is PhotoLensDto) {
                    var alert = AlertParams()
                    val s = "确定删除滤镜: " + (lensAdapter.getItem(i) as PhotoLensDto).getLensName() + "?"
                    val dimAppDimension = ResourceUtils.getAppDimension(R.dimen.x36)
                    // The title text and size are set only when AlertParams already has a title
                    // object.
                    if (alert.title != null) {
                        alert.title!!.str = s
                        alert.title!!.fontSize = dimAppDimension
                    }
                    // Deletion itself happens in the confirm listener; this only asks the user.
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
                // Without an access token the user is sent to login instead, and only when Q() is
                // non-null.
                if (App.accessToken.isNullOrEmpty()) {
                    if (dialog.activity != null) {
                        ActivityNavigator.startActivity(dialog, LoginActivity::class.java, null, LoginRequiredCheck(dialog)::invoke)
                    }
                } else if (lensAdapter.getItem(i) is PhotoLensDto) {
                    val lens: PhotoLensDto = lensAdapter.getItem(i) as PhotoLensDto
                    // The flag is flipped locally before the request, so the item shows the new
                    // state at once; the request sends that new value.
                    lens.setFavorite(lens.isFavorite.not())
                    val isFavorite: Boolean = lens.isFavorite
                    val lensId: String = lens.id
                    val alertDialog = dialog.loadingDialog
                    alertDialog?.show()
                    val callback = LoadingResponseCallback(dialog)
                    val photoApi = ApiClient.client
                    var transform = RequestParams()
                    transform.put(lensId, "lensId")
                    transform.put(isFavorite, "isFavorite")
                    val call = photoApi.setLensFavorite(
                        transform.buildSignedParams()
                    )
                    call.enqueue(callback)
                }
            }
        }
    }
}
