/*
 * Handles a confirm dialog's button press without checking which button was pressed, and picks an
 * action from operation. Operation 0 reads the adapter item at position, sends a signed deleteLens
 * request with that item's id and then dismisses the dialog. Every other value first dismisses the
 * dialog and then sends deleteProduct using the id held in a Ref.ObjectRef. Both requests are
 * enqueued, so their results come back later in the callback given to enqueue.
 */
package app.dialog

import android.content.DialogInterface
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.index.MyLikesLoadCallback
import com.milaren.asp.ui.index.TrendsMyLikesActivity
import kotlin.jvm.internal.Ref

/**
 * 确认对话框的按钮点击监听，根据 operation 分别以 id 发起对应的请求。
 */
class DialogClickListener(
    private val position: Int,
    private val operation: Int,
    private val target: Any,
    private val args: Any
) : DialogInterface.OnClickListener {

    /**
     * 对话框按钮点击回调。
     *
     * @param di   对话框实例
     * @param i 被点击的按钮索引
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        when (operation) {
            0 -> {
                val item = target as Overlay
                val adapter = args as Overlay.FilterAdapter
                // Throws ClassCastException if the item at this position is not a PhotoLensDto.
                val data = adapter.getItem(position) as PhotoLensDto
                val itemId = data.id
                // The response goes to DialogResponseCallback, which is built with the Overlay
                // taken from target.
                ApiClient.client.deleteLens(
                    RequestParams().apply { put(itemId, "id") }
                        .buildSignedParams()
                ).enqueue(DialogResponseCallback(item))
                di?.dismiss()
            }

            else -> {
                val logsActivity = target as TrendsMyLikesActivity
                val idRef = args as Ref.ObjectRef<*>
                // Unlike branch 0, this branch requires di to be non-null; a null di makes !!
                // throw NullPointerException before any request is sent.
                di!!.dismiss()
                // The ref's element is read at click time, so it holds whatever id was stored in
                // it after this listener was created.
                val itemId = idRef.element as String
                ApiClient.client.deleteProduct(
                    RequestParams().apply { put(itemId, "id") }
                        .buildSignedParams()
                ).enqueue(MyLikesLoadCallback(logsActivity))
            }
        }
    }
}
