/*
 * Handles a choice in a dialog shown for an adapter item. The dialog is closed, and only when the
 * storage permission check passes is the item's path loaded as a bitmap and handed to the
 * activity's download callback.
 */
package app.ui.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.DialogInterface
import android.view.View
import com.milaren.asp.ui.index.Preview5Activity
import app.permission.PermissionUtils
import app.image.ImageLoader

class Preview5ClickListener(
    private val position: Int,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>,
    private val activity: Preview5Activity,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // When the check returns false, nothing is loaded here; the check receives a
        // LongClickAction built from the pressed view.
        if (PermissionUtils.ensureStoragePermission(activity, Preview5Activity.LongClickAction(view))) {
            // The cast requires the adapter to hold String paths; any other item type throws
            // ClassCastException.
            val bitmapPath: String = adapter.getItem(position) as String
            ImageLoader.loadBitmap(
                activity.requireActivity(),
                bitmapPath,
                -1,
                -1,
                Preview5Activity.ImageDownloadCallback(activity)
            )
        }
    }
}
