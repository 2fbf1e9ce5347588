/*
 * Handles a dialog button click for two preview screens, chosen by kind: 0 for Preview3Activity
 * and any other value for PreviewActivity. Both branches dismiss the dialog first. They load the
 * image only if CoroutineLauncher.runWithPermission returns true. The URL is the adapter item at
 * position, and that screen's SaveCallback receives the bitmap.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.view.View
import app.image.ImageLoader
import app.task.CoroutineLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.base.BaseViewBindingActivity
import com.milaren.asp.ui.index.Preview3Activity
import com.milaren.asp.ui.index.PreviewActivity

class DialogConfirmListener(
    private val host: BaseViewBindingActivity,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val view: View,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                host as Preview3Activity
                di.dismiss()
                // A LongClickRunnable built from the clicked view is passed with the host. When
                // runWithPermission returns false, nothing is loaded here.
                if (CoroutineLauncher.runWithPermission(
                        host,
                        Preview3Activity.LongClickRunnable(view)
                    )
                ) {
                    // The adapter item must be a String, or the cast throws before any load
                    // starts.
                    val url = adapter.getItem(position) as String
                    ImageLoader.loadBitmap(
                        host.requireActivity(),
                        url,
                        -1,
                        -1,
                        Preview3Activity.SaveCallback(host)
                    )
                }
            }


            else -> {
                host as PreviewActivity
                di.dismiss()
                // Mirrors the kind 0 branch using PreviewActivity's own LongClickRunnable and
                // SaveCallback.
                if (CoroutineLauncher.runWithPermission(
                        host,
                        PreviewActivity.LongClickRunnable(view)
                    )
                ) {
                    val url = adapter.getItem(position) as String
                    ImageLoader.loadBitmap(
                        host.requireActivity(),
                        url,
                        -1,
                        -1,
                        PreviewActivity.SaveCallback(host)
                    )
                }
            }
        }
    }
}
