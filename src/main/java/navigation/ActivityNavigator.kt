package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import result.DispatchHost
import result.ResultCallbackOwner

/**
 * Starts an activity from a screen, a fragment or a dialog, with an optional extras bundle and an
 * optional result callback (delivered through the owner's result dispatcher), and hands a result
 * bundle back to the screen that started the current one.
 */
object ActivityNavigator {

    /**
     * Starts [target] from [owner] (an Activity, a Fragment, a dialog that owns a result callback, or
     * any Context). With a [callback] the start goes through the owner's ResultCallbackWrapper, and
     * the callback gets the ActivityResult; owners without one start plainly.
     */
    @JvmStatic
    @JvmOverloads
    fun startActivity(
        owner: Any,
        target: Class<*>,
        bundle: Bundle? = null,
        callback: ((ActivityResult) -> Unit)? = null
    ) {
        val context = contextOf(owner)
        val intent = Intent(context, target)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        val dispatcher = when (owner) {
            is DispatchHost -> owner.dispatcher
            is ResultCallbackOwner -> owner.resultCallback
            else -> null
        }
        if (callback != null && dispatcher != null) {
            dispatcher.launch(intent) { result -> callback.invoke(result) }
            return
        }
        if (context is Activity) {
            // Started for a result, so a screen that hands one back reaches the starter's
            // onActivityResult (as the profile fields' edit screen does).
            context.startActivityForResult(intent, REQUEST_CODE)
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The request code of the starts without a callback. */
    const val REQUEST_CODE = 0x4e41

    /** Sets RESULT_OK with [bundle] as the result extras on [activity]; the caller finishes it. */
    @JvmStatic
    fun setResult(activity: Activity, bundle: Bundle?) {
        val intent = Intent()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Leaves [activity] by back: its result becomes RESULT_CANCELED with no extras, so a start
     * callback sees no result; the caller decides when it finishes.
     */
    @JvmStatic
    fun pop(activity: Activity) {
        activity.setResult(Activity.RESULT_CANCELED)
    }

    private fun contextOf(owner: Any): Context = when (owner) {
        is Context -> owner
        is Fragment -> owner.requireActivity()
        is ResultCallbackOwner -> owner.hostContext
        else -> throw IllegalArgumentException("cannot start an activity from " + owner.javaClass.name)
    }
}
