package app.listeners2

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import app.click.CameraUseCase
import app.click.CaptureException
import app.click.CapturedImage
import app.click.SaveImageTask
import app.click.StillCapture
import app.featureusage.PushJumpHelper
import app.tasks.NullTask
import app.ui.menu.AnnotationFragment
import app.ui.menu.AnnotationTextFragment
import camerastate.AttachRegistry
import com.milaren.asp.databinding.FragmentAnnotationTextBinding
import com.milaren.asp.ui.index.MainActivity
import java.util.ArrayList

/**
 * Runnable that performs one of several deferred actions, chosen by [kind].
 */
class TaskRunnable(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : Runnable {
    /**
     * Each kind casts target and payload to fixed types, so a mismatched pair fails with
     * ClassCastException when run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Mark the use case as active and refresh the session configuration
                val attacher = target as BoundCamera
                val useCase = payload as CameraUseCase
                val attachState = attacher.attachState
                attacher.debugLog("Use case $useCase ACTIVE", null)
                try {
                    // The key joins name and hash code, so two use cases with the same name stay
                    // separate; a name "Preview" with hash 12345 gives "Preview12345".
                    val key = useCase.name() + useCase.hashCode()
                    val config = useCase.sessionConfig
                    val entries = attachState.entries
                    // A missing entry is created from the current session config before being
                    // marked active, so a first activation also registers the use case.
                    var entry = entries[key] as AttachRegistry.Entry?
                    if (entry == null) {
                        entry = AttachRegistry.Entry(config)
                        entries[key] = entry
                    }
                    entry.active = true
                    attachState.update(useCase.name() + useCase.hashCode(), useCase.sessionConfig)
                    attacher.updateSessionConfig()
                } catch (e: NullPointerException) {
                    attacher.debugLog("Failed to set already detached use case active", null)
                }
            }
            1 -> {
                // Report that the capture is not bound to a camera
                val camera = target as StillCapture
                val session = payload as StillCapture.RequestCallback
                // The failure goes to the request's own callback instead of being thrown, so the
                // caller hears of it through onError.
                session.capturedCallback.onError(CaptureException("Not bound to a valid Camera [$camera]", null))
            }
            2 -> {
                // Hand the captured image over to the save task
                val attacher = target as StillCapture.PendingRequest
                val session = payload as CapturedImage
                val outer = (attacher.requestCallback as StillCapture.RequestCallback)
                // Saving runs on the callback's executor, with the rotation read from the captured
                // image's info.
                outer.outer.executor.execute(
                    SaveImageTask(
                        session, outer.capturedA, session.imageInfo().rotationDegrees(), outer.capturedB, outer.capturedC
                    )
                )
            }
            3 -> {
                (target as NullTask).javaClass
                ArrayList<Any>(0)
                throw NullPointerException()
            }
            4 -> {
                // Forward the intent to the push jump handling
                val activity = target as MainActivity
                val intent = payload as Intent
                PushJumpHelper.handleIntent(activity, intent)
            }
            else -> {
                // Put the text into the text page and show the keyboard for it
                val dialogFragment = target as AnnotationFragment
                val tag = payload as String
                // Callbacks are pushed to the pages before page 1 is looked up; if page 1 is
                // absent or of another type, nothing else happens.
                dialogFragment.pushCallbacksToPages()
                val textFragment = dialogFragment.adapter.findFragment(1) as? AnnotationTextFragment
                textFragment?.apply {
                    showText(tag, null, null)
                    (viewBinding() as FragmentAnnotationTextBinding).edtAnnotationText.requestFocus()
                    val ctx = requireContext()
                    val currentFocus = (viewBinding() as FragmentAnnotationTextBinding).edtAnnotationText.apply {
                        // The field is made focusable in touch mode and focused again, so
                        // showSoftInput has a focused view to attach the keyboard to.
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                    ctx.getSystemService(Context.INPUT_METHOD_SERVICE).let { imeManager ->
                        imeManager as InputMethodManager
                        imeManager.showSoftInput(currentFocus, 0)
                    }
                }
            }
        }
    }
}
