/*
 * A loading dialog that shows a message and a spinner image. Constructors store the message,
 * onCreate inflates the layout and writes it, and setMessage or showText update the text once the
 * view exists. If AppConfig is enabled and has a non-empty message, that value is loaded as the
 * image through Glide; otherwise the configured loading image spins forever. dismiss notifies the
 * listener before closing.
 */
package app.ui.loading

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.screen.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.easy.core.AppConfig
import com.easy.core.R

class LoadingDialog : Dialog {

    private var messageView: TextView? = null
    var dismissListener: DismissListener? = null
    private var message: String? = null
    constructor(context: Context) : this(context, R.style.LoadingDialogStyle)

    constructor(mContext: Context, i: Int) : super(mContext, i) {
        ResourceUtils.getAppDimension(R.dimen.x200)
        // Every constructor reaches this one, so the default message is set first, and the message
        // constructor overwrites it afterwards.
        message = "正在加载中"
    }

    constructor(context: Context, message: String?) : this(context, R.style.LoadingDialogStyle) {
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_layout)
        messageView = findViewById(R.id.tv_msg)
        // messageView is assigned only here. A setMessage call before onCreate therefore only
        // stores the text, and this line applies it.
        messageView!!.text = message
        val mIvLoading = findViewById<ImageView>(R.id.iv_loading)
        val config = AppConfig.Instance.getInstance()
        // config.message serves as the image source here, not as text. DiskCacheStrategy.RESOURCE
        // caches the decoded result on disk.
        if (config.enabled && !config.message.isNullOrEmpty()) {
            Glide.with(mIvLoading!!)
                .load(config.message)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(mIvLoading)
        } else {
            mIvLoading!!.setBackgroundResource(config.loadingImage)
            // Makes one full turn every 2000 ms. A repeatCount of -1 loops it without end, and the
            // linear interpolator keeps the speed constant.
            val circleAnim = ObjectAnimator.ofFloat(mIvLoading, "rotation", 0f, 360f)
            circleAnim.duration = 2000
            circleAnim.repeatCount = -1
            circleAnim.interpolator = LinearInterpolator()
            circleAnim.start()
        }
    }

    fun setMessage(message: String?) {
        this.message = message
        if (messageView != null) {
            messageView!!.text = message
        }
    }

    override fun dismiss() {
        // The listener runs before super.dismiss, while the dialog is still showing, and it runs
        // again on every dismiss call.
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
        super.dismiss()
    }

    /**
     * Unlike setMessage, this changes only the view, so text passed before onCreate is lost.
     */
    fun showText(text: String?) {
        if (messageView != null) {
            messageView!!.text = text
        }
    }

    interface DismissListener {
        fun onDismiss()
    }
}
