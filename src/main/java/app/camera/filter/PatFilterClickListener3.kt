/*
 * Click handler whose behavior is fixed by action when it is built. A value of 0 toggles the lens
 * info panel and swaps the clicked icon; any other value advances the progress step by one.
 */
package app.camera.filter

import android.view.View
import android.widget.ImageView
import com.milaren.asp.R
import com.milaren.asp.ui.pat.BasePatFilterActivity

class PatFilterClickListener3(private val activity: BasePatFilterActivity<*>, private val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val flag = activity.panelView?.visibility==View.VISIBLE
                (v as ImageView).let {
                    // A null panelView counts as not visible, so the icon flips to open while no
                    // panel is shown.
                    if (flag) {
                        it.setImageResource(R.drawable.pat_lens_info_close)
                        activity.panelView?.visibility = View.GONE
                    }else{
                        it.setImageResource(R.drawable.pat_lens_info_open)
                        activity.panelView?.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                activity.progressBar!!.apply {
                    // For example, progress 4 requests step 5. Any upper bound is left to
                    // setProgressStep.
                    activity.setProgressStep(this.progress + 1)
                }
            }
        }
    }

}
