package com.milaren.asp.ui.photo.ringthing

import android.content.DialogInterface
import android.view.View
import app.screen.ToastUtil
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.ui.pat.BasePatFilterActivity
import java.io.File

/**
 * Camera screen of the 3D show: it takes the photos of one turn, which Photo3dRepository uploads
 * and turns into the show. [images] holds the photos of the current session.
 */
class Photo3DActivity : BasePatFilterActivity<ActivityPatFilterBinding>() {

    /**
     * One photo of the turn: its position [index], the local [path], the uploaded URL in [label]
     * (empty until uploaded) and its upload state in [scale]: 1 waiting, 2 uploading, 3 task id
     * received.
     */
    class PhotoEntry(@JvmField val index: Int, @JvmField val path: String) {
        @JvmField var label: String = ""
        @JvmField var scale: Int = 1
    }

    @JvmField val images = ArrayList<PhotoEntry>()

    /** The failure budget is spent: the loading dialog closes, the user is told, and the menu returns. */
    fun showNetError() {
        runOnUiThread {
            loadingDialog.dismiss()
            ToastUtil.show("网络异常，3D合成失败")
            showSuperMenu()
            resetSession()
        }
    }

    /** Drops the photos of the session, deleting the ones still on disk, so the next turn starts afresh. */
    fun resetSession() {
        for (entry in images) {
            File(entry.path).delete()
        }
        images.clear()
    }

    /** Brings back the menu row and an enabled capture button after a run has ended. */
    fun showSuperMenu() {
        runOnUiThread {
            restoreMenu()
            binding.btTakePicture.visibility = View.VISIBLE
            binding.btTakePicture.isEnabled = true
        }
    }

    companion object {
        /** Leaving was confirmed: the dialog closes, the session is dropped and the screen finishes. */
        @JvmStatic
        fun onExitConfirmed(activity: Photo3DActivity, dialog: DialogInterface) {
            dialog.dismiss()
            activity.resetSession()
            activity.finish()
        }
    }
}
