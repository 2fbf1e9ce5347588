package com.milaren.asp.ui.photo.ringthing

import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import app.dialog2.ConnectDialog
import app.photo.ring.AddPhotoLog
import app.photo.ring.ConnectCallback
import app.screen.ToastUtil
import app.solvoria.ActionDialogClickListener
import bluetooth.gatt.RingThingState
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.ui.pat.BasePatFilterActivity
import com.milaren.asp.weight.CircularProgressView
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import logging.Logger2
import model.AdjustParams
import spin.SpinType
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

    /** The turntable is connected: the turn may start. */
    @JvmField var cameraReady = false
    /** Position of the photo being taken in the turn; negative while no turn runs. */
    @JvmField var captureIndex = -1
    /** Set once a turn has ended, so later ready callbacks end it too. */
    @JvmField var captureInProgress = false
    @JvmField var rotateType = SpinType(DEFAULT_COUNT)
    /** Uploads the photos of the current turn and builds the show. */
    @JvmField var photoSession: Photo3dRepository? = null

    val progressView: CircularProgressView? get() = binding.progressCircular

    /** Connects the bound turntable once Bluetooth is there; the take button starts a turn. */
    override fun initViews() {
        RingThingState.observe(this, ConnectCallback(this))
        binding.btTakePicture.setOnClickListener {
            resetSession()
            captureInProgress = false
            photoSession = Photo3dRepository(rotateType, loadingDialog, intent.getLongExtra("galleryId", 0L), this)
            tryTakePicture(0)
        }
    }

    /** Asks to connect the turntable again; confirming retries the connection. */
    fun showConnectionDialog() {
        ConnectDialog { ConnectCallback(this).onGattReady(RingThingState.getInstance()) }.showDialog(supportFragmentManager)
    }

    /** Takes the photo at [index] of the turn; [onBitmapReady] adds it to the session. */
    fun tryTakePicture(index: Int) {
        if (!cameraReady) {
            showConnectionDialog()
            return
        }
        captureIndex = index
        takePicture()
    }

    /** The photo joins the turn and the dialog stays up, waiting for the turntable's next ready. */
    override fun onBitmapReady(params: AdjustParams, src: Bitmap) {
        val session = photoSession ?: return
        val entry = PhotoEntry(captureIndex, params.path)
        images.add(entry)
        session.images.add(entry)
        Logger2.log(AddPhotoLog(session, captureIndex))
        progressView?.setProgress(images.size * 100 / rotateType.count)
        loadingDialog.show()
        loadingDialog.showText("拍摄中 " + images.size + "/" + rotateType.count)
    }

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

    /** Back asks before leaving; its confirm (ActionDialogClickListener 4) drops the turn's photos. */
    override fun onBackPressed() {
        val params = AlertParams()
        params.message.str = "确定退出拍摄吗？"
        params.positiveListener = ActionDialogClickListener(this, 4)
        MessageDialog<DetachableView>().apply {
            this.params = params
            showDialog(supportFragmentManager)
        }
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
        /** Photos in one turn. */
        const val DEFAULT_COUNT = 24

        /** Leaving was confirmed: the dialog closes, the session is dropped and the screen finishes. */
        @JvmStatic
        fun onExitConfirmed(activity: Photo3DActivity, dialog: DialogInterface) {
            dialog.dismiss()
            activity.resetSession()
            activity.finish()
        }
    }
}
