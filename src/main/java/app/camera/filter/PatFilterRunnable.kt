/*
 * Runs one of two actions against a filter activity, chosen by mode. Mode 0 restarts the camera by
 * stopping the preview and reopening whichever camera isFrontCamera selects. Any other mode starts
 * a pending recording. It resets the record state, swaps the visible controls, starts the media
 * recorder and schedules a once-a-second countdown task.
 */
package app.camera.filter

import android.view.View
import app.toolbar.DefaultToolbar
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.ui.pat.BasePatFilterActivity
import ui.base.BaseActivity

class PatFilterRunnable(private val activity: BasePatFilterActivity<ActivityPatFilterBinding>, private val mode: Int) : Runnable {

    override fun run() {
        when(mode){
            0 ->{
                activity.stopPreview()
                if (activity.isFrontCamera){
                    activity.openFrontCamera()
                }else{
                    activity.openBackCamera()
                }
            }
            else ->{
                // Starts only when a start was requested and no recording is running. The pending
                // flag is cleared first, so a second post of this runnable does nothing.
                if (activity.pendingRecordStart && !activity.isRecording){
                    activity.pendingRecordStart = false
                    activity.stopRecordRequested = false
                    activity.recordSeconds = 0
                    activity.recordCompleted = false
                    activity.isRecording = true
                    activity.binding.btTakePicture.visibility = View.VISIBLE
                    activity.binding.btTakePicture.isEnabled = true
                    activity.showRecordingControls()
                    activity.binding.btTakePicture.isEnabled = true
                    activity.binding.tvTakePicture.visibility = View.VISIBLE
                    activity.binding.viewPoint.visibility = View.GONE
                    activity.binding.tbMoreType.visibility = View.GONE
                    activity.binding.flFilterContent.visibility = View.GONE
                    activity.binding.tvPatPhotoAlbum.visibility = View.GONE
                    // The toolbar's right container is hidden only when the host is a
                    // BaseActivity, and its overlay is assumed to be a DefaultToolbar.
                    if (activity.requireActivity() is BaseActivity){
                        (((activity.requireActivity()) as BaseActivity).getOverlay() as DefaultToolbar).getRightContainer().visibility = View.GONE
                    }
                    // A null mediaRecorder throws here, so the recorder must already be set up and
                    // prepared.
                    activity.mediaRecorder!!.start()
                    // The countdown starts at the maximum time and the displayed elapsed time
                    // restarts at zero.
                    activity.countdown = activity.maxRecordTime
                    activity.updateRecordTime(0)
                    // Tick once a second while recording
                    val tickTask = CountdownTask(activity)
                    // The first tick comes one second after scheduling, then one follows every
                    // second.
                    activity.countdownTimer.schedule(tickTask,1000,1000)
                }
            }
        }

    }
}
