/*
 * Turns connection and capture-ready events from a RingThingState into UI and capture steps on a
 * Photo3DActivity. onConnectResult hops to the main dispatcher. On success it marks the camera
 * ready and shows a hint dialog unless the "RingThingHitDialog" preference is true. On failure it
 * clears the listener, disconnects and resets the session. onReady advances captureIndex for each
 * event and takes the next picture while the loading dialog is showing and no capture is in
 * progress. Once the index reaches rotateType.count it starts uploads; otherwise it ends the flow.
 */
package app.photo.ring

import app.dialog2.HintDialog
import logging.Logger2
import prefs.PreferenceStore
import app.screen.ToastUtil
import bluetooth.gatt.ConnectionListener
import bluetooth.gatt.RingThingState
import com.easy.core.AppConfig
import com.milaren.asp.ui.photo.ringthing.Photo3DActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingThingCallback(
    val activity: com.milaren.asp.ui.photo.ringthing.Photo3DActivity,
    val connection: RingThingState
) : ConnectionListener {


    override fun onConnectResult(success: Boolean) {
        CoroutineScope(Dispatchers.Main).launch() {
            activity.loadingDialog.dismiss()
            if (success) {
                ToastUtil.show("连接成功")
                activity.progressView?.setProgress(100)
                activity.cameraReady = true
                //连接成功时，如果没提示过，则弹窗
                val isHit = PreferenceStore.get(
                    AppConfig.instance.application.applicationContext,
                    "RingThingHitDialog",
                    false
                ) as Boolean
                if (!isHit) {
                    HintDialog().showDialog(activity.supportFragmentManager)
                }
            } else {
                Logger2.log { "---  断开连接" }
                connection.listener = null
                activity.cameraReady = false
                RingThingState.getInstance().disconnect()
                activity.showConnectionDialog()
                activity.resetSession()
                activity.showSuperMenu()
            }
        }

    }

    //拍照回调
    override fun onReady() {
        // A negative captureIndex turns every ready event into a no-op, with nothing incremented.
        if (activity.captureIndex < 0) return
        activity.captureIndex += 1
        if (activity.loadingDialog.isShowing && !activity.captureInProgress) {
            Logger2.log { "------onTackPhoto------------s        ${activity.captureIndex}       ----------" }
            // With count 4, an event at index 2 raises it to 3 and takes picture 3. The next event
            // raises it to 4 and starts uploads instead of taking a picture.
            if (activity.captureIndex >= activity.rotateType.count) {
                Logger2.log { "拍照完成" }
                activity.photoSession?.let { it ->
                    it.startUploads()
                }
                return
            }
            if (activity.captureIndex >= 0) {
                // tryTakePicture ends up running on the main dispatcher; the outer IO launch only
                // starts the inner Main launch.
                CoroutineScope(Dispatchers.IO).launch() {
                    CoroutineScope(Dispatchers.Main).launch() {
                        Logger2.log { "---------------- initConnect  onTackPhoto  ${activity.captureIndex}   --------------------------- " }
                        activity.tryTakePicture(activity.captureIndex)
                    }
                }
            } else {
                Logger2.log { "---------------- initConnect 错误  onTackPhoto  ${activity.captureIndex}   --------------------------- " }
            }
        } else {

            Logger2.log { "当前流程结束 onTackPhoto  ${activity.captureInProgress}    ${!activity.loadingDialog.isShowing} " }
            // Once this is true, the check above fails on every later event, so each later event
            // lands here again and only repeats the reset.
            activity.captureInProgress = true
            activity.resetSession()
            // Only these view updates are posted to Main; resetSession above runs on the calling
            // thread.
            CoroutineScope(Dispatchers.Main).launch() {
                activity.progressView?.setProgress(100)
                activity.showSuperMenu()
            }
        }


    }

}
