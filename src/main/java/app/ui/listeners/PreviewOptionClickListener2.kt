/*
 * Serves one dialog listener for three preview screens, choosing the screen by kind. Each branch
 * follows the same path: it casts the activity, closes the dialog and checks storage permission
 * with a screen-specific action built from the view. If the check passes, it loads the item's path
 * with -1 for both size arguments and a screen-specific callback.
 */
package app.ui.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.DialogInterface
import android.view.View
import ui.base.BaseViewBindingActivity
import com.milaren.asp.ui.index.Preview4Activity
import com.milaren.asp.ui.index.Preview5Activity
import com.milaren.asp.ui.index.PreviewActivity
import app.permission.PermissionUtils
import app.image.ImageLoader

class PreviewOptionClickListener2(
    private val activityRef: BaseViewBindingActivity<*>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val view: View,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // kind 0 means Preview4Activity and 1 means Preview5Activity; any other value, including
        // negatives, falls to PreviewActivity.
        when (kind) {
            0 -> {
                // The cast runs before dismiss, so a kind that does not match the activity's class
                // throws ClassCastException while the dialog is still open.
                val actRef = activityRef as Preview4Activity
                dialog.dismiss()
                if (PermissionUtils.ensureStoragePermission(actRef, Preview4Activity.LongClickAction(view))) {
                    // The adapter must hold String paths at this position, or this cast throws.
                    val bitmapPath: String = adapter.getItem(position) as String
                    ImageLoader.loadBitmap(
                        actRef.requireActivity(),
                        bitmapPath,
                        -1,
                        -1,
                        Preview4Activity.SaveBitmapCallback(actRef)
                    )
                }
            }

            1 -> {
                // This branch passes LongClickTask and ImageDownloadListener, not the
                // LongClickAction and ImageDownloadCallback pair that Preview5ClickListener uses
                // for the same activity.
                val actRef = activityRef as Preview5Activity
                dialog.dismiss()
                if (PermissionUtils.ensureStoragePermission(actRef, Preview5Activity.LongClickTask(view))) {
                    val bitmapPath: String = adapter.getItem(position) as String
                    ImageLoader.loadBitmap(
                        actRef.requireActivity(),
                        bitmapPath,
                        -1,
                        -1,
                        Preview5Activity.ImageDownloadListener(actRef)
                    )
                }
            }

            else -> {
                // Because this is the fallback, any unexpected kind also requires the activity to
                // be a PreviewActivity.
                val actRef = activityRef as PreviewActivity
                dialog.dismiss()
                if (PermissionUtils.ensureStoragePermission(actRef, PreviewActivity.LongClickRunnableCopy(view))) {
                    val bitmapPath: String = adapter.getItem(position) as String
                    ImageLoader.loadBitmap(
                        actRef.requireActivity(),
                        bitmapPath,
                        -1,
                        -1,
                        PreviewActivity.SaveCallbackCopy(actRef)
                    )
                }
            }
        }
    }
}
