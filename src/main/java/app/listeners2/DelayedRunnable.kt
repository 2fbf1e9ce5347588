/*
 * Runs one deferred UI action, picked by the integer kind given at construction, and is meant to
 * be handed to a Handler or a thread and run later. The branches recreate an activity, reset a
 * video folder filter, show the keyboard, poll playback progress, give tabs equal widths and load
 * puzzle images. Any kind that matches no branch falls through to the image-loading branch. Most
 * branches cast target without a check, so a kind paired with the wrong target fails with a
 * ClassCastException when it runs.
 */
package app.listeners2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.album.ActivityResultRunnable
import app.image.ImageLoader
import app.screen.StatusBarUtil
import app.tasks.NoOpListener
import app.tasks.NullTask
import com.google.android.material.tabs.TabLayout
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityMainSearchBinding
import com.milaren.asp.ui.album.SelectVideoActivity
import com.milaren.asp.ui.solvoRia.AIChatActivity
import com.milaren.asp.ui.index.MainSearchActivity
import com.milaren.asp.ui.pat.video.PreviewActivity
import androidx.core.app.ActivityCompat
import puzzle2.PuzzleBitmapCollector
import puzzle2.PuzzleLayoutEditFragment
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Runnable that performs one of several deferred actions, chosen by [kind].
 */
class DelayedRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                // Recreate the activity: androidx ActivityCompat.recreate (the relaunch-method path
                // on API 26/27 and the plain recreate() fallback live in its ActivityRecreator)
                val activity = target as Activity
                // Skips the recreate when the activity is already finishing, so a closing activity
                // is left to finish.
                if (!activity.isFinishing) {
                    ActivityCompat.recreate(activity)
                }
            }
            6 -> {
                (target as NullTask).javaClass
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            7 -> {
                // The annotation menu's pages, laid out by now, take its callbacks.
                if (target is app.ui.menu.AnnotationFragment) {
                    target.pushCallbacksToPages()
                    return
                }
                (target as NoOpListener).javaClass
                throw NullPointerException()
            }
            8 -> {
                // Reset the folder selection, reload the videos after a short delay and close the folder list
                val activity = target as SelectVideoActivity
                val folderAdapter = activity.folderAdapter!!
                // The index is reset and the adapter refreshed only when some folder other than
                // index 0 is selected, which spares a full rebind when it is already 0.
                if (folderAdapter.selectedIndex != 0) {
                    folderAdapter.selectedIndex = 0
                    folderAdapter.notifyDataSetChanged()
                }
                // The folder name shown becomes the all-videos label, to go with the reset
                // selection.
                activity.currentFolder = activity.getString(R.string.label_all_videos)
                val folderAdapter2 = activity.folderAdapter!!
                if (folderAdapter2.selectedIndex != 0) {
                    folderAdapter2.selectedIndex = 0
                    folderAdapter2.notifyDataSetChanged()
                }
                // The no-argument Handler binds to the calling thread's Looper, so this branch
                // must run on a thread that has one, such as the main thread.
                val handler = Handler()
                val loadVideos = ActivityResultRunnable(activity, 0, true)
                // The reload is posted 100 ms later rather than run inline, so it starts only
                // after this runnable has returned.
                handler.postDelayed(loadVideos, 100L)
                // folderPopup may be null, and then nothing is dismissed.
                activity.folderPopup?.dismiss()
            }
            9 -> {
                val activity = target as AIChatActivity
                // The static refreshFallback receives the activity and does all the work for this
                // kind.
                AIChatActivity.refreshFallback(activity)
            }
            10 -> {
                // Show the keyboard for the search field
                val activity = target as MainSearchActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The soft input is requested for the searchInfo view of the binding, with flags
                // 0, so no extra show behaviour is asked for.
                imm.showSoftInput((activity.binding as ActivityMainSearchBinding).searchInfo, 0)
            }
            11 -> {
                // Until released, request a progress update every 200 ms while playing
                val activity = target as PreviewActivity
                // This loop blocks its thread until released is set, so the runnable must run on a
                // worker thread and not the main one. The flag is checked about every 200 ms, so
                // shutdown can lag by up to that much.
                while (!activity.released) {
                    if (activity.playing) {
                        // Message 2 goes to the activity's handler, which does the progress update
                        // on its own thread. Nothing is sent while paused, but the loop keeps
                        // polling.
                        activity.messageHandler.sendEmptyMessage(2)
                    }
                    try {
                        Thread.sleep(200L)
                    } catch (e: InterruptedException) {
                        // An interrupt is only logged and does not end the loop. Only released
                        // stops it.
                        e.printStackTrace()
                    }
                }
            }
            12 -> {
                // Give every tab an equal share of the layout width
                val tabLayout = target as TabLayout
                // The first child of a TabLayout is the strip that holds one view per tab, so
                // child i of the strip is tab i.
                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                val tabCount = tabLayout.tabCount
                // Guards against dividing by zero when there are no tabs.
                if (tabCount > 0) {
                    // Integer division drops the remainder: 1000 px over 3 tabs gives 333 each and
                    // leaves 1 px unused. If the layout has not been measured yet, width is 0 and
                    // every tab gets width 0.
                    val tabWidth = tabLayout.width / tabCount
                    for (i in 0 until tabCount) {
                        val tabView = tabStrip.getChildAt(i)
                        val params = tabView.layoutParams
                        params.width = tabWidth
                        tabView.layoutParams = params
                    }
                    // A single layout request on the strip, after all the widths are set, applies
                    // the changes together.
                    tabStrip.requestLayout()
                }
            }
            else -> {
                // Load every selected image and collect the bitmaps
                val fragment = target as PuzzleLayoutEditFragment
                // Results are keyed by image index, so callbacks that finish in any order still
                // land in the right slot. The collector gets this map, its index and the fragment.
                val mutableList = LinkedHashMap<Int, Bitmap>()
                val imageCount = fragment.layoutConfig.filePathList.size
                val index = 0 until imageCount
                for (i in index) {
                    // When the fragment is detached, activity is null and that image is skipped,
                    // so the map can end up with fewer entries than there are paths.
                    val requireContext = fragment.activity
                    if (requireContext != null) {
                        val paths = fragment.layoutConfig.filePathList
                        val samplePath = paths[i] as String
                        // Both size arguments are the screen width, for example 1080 and 1080 on a
                        // screen 1080 px wide.
                        ImageLoader.loadBitmap(
                            requireContext,
                            samplePath,
                            StatusBarUtil.getScreenWidth(requireContext),
                            StatusBarUtil.getScreenWidth(requireContext),
                            PuzzleBitmapCollector(mutableList, i, fragment)
                        )
                    }
                }
            }
        }
    }
}
