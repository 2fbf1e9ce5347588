/*
 * Reacts to a dialog option for the adapter item at position. It dismisses the dialog, checks
 * storage permission, and only if that passes loads the item as a bitmap into a
 * Preview3BitmapListener bound to the activity.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.image.ImageLoader
import com.milaren.asp.ui.index.Preview3Activity
import com.milaren.asp.ui.index.Preview3BitmapListener
import app.permission.PermissionUtils

class PreviewOptionClickListener(
    private val position: Int,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>,
    private val activity: Preview3Activity,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        // When the check returns false, nothing loads here. The lambda, which long-clicks the view
        // again, is handed to PermissionUtils.
        if (PermissionUtils.ensureStoragePermission(activity) { view.performLongClick() }) {

            // The cast throws if the adapter item at position is not a String.
            ImageLoader.loadBitmap(
                activity.requireActivity(),
                adapter.getItem(position) as String,
                -1,
                -1,
                Preview3BitmapListener(activity)
            )
        }
    }

}
