/*
 * Dialog shown after a photo is saved. In init it sets the continue button's text and attaches
 * click listeners, each built from an integer code and this dialog. Unless hideDetail is set, it
 * also builds a detail line with a clickable link. When type is 1, the link asks whether to keep
 * choosing photos and dismisses the dialog when tapped. For any other type, the line says points
 * were used and the link opens IdolBillActivity. Touches on the root do not close the dialog, and
 * its 300 ms helper switches MainActivity to its index tab.
 */
package app.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import app.ui.click.ClickDispatcher
import app.ui.span.SpanTextBuilder
import com.milaren.asp.R
import ui.base.BaseActivity
import com.milaren.asp.databinding.DialogPhotoSaveBinding
import com.milaren.asp.ui.idol.IdolBillActivity
import com.milaren.asp.ui.index.MainActivity
import dialog.BaseBindingDialog
import dialog.ClickHandler
import dialog.ViewClickRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator
import app.screen.ResourceUtils

/**
 * 图片保存弹窗
 * @param hideDetail 是否隐藏详情文本区域
 * @param type 为 1 时提示是否继续选图，否则提示本次使用积分抵扣
 */
class PhotoSaveDialog(
    val hideDetail: Boolean,
    val type: Int,
    val onContinue: ()->Unit
) : BaseBindingDialog<DialogPhotoSaveBinding>() {

    @JvmField var onConfirm: (() -> Unit)? = null

    //按钮文本（默认“再修一张”）
    @JvmField var buttonText: String = "再修一张"

    override fun init() {
        // buttonText is copied to the view only here, so it must be set before init runs; later
        // assignments don't change the text shown.
        binding.tvBeautifyContinue.text = buttonText
        binding.tvSuccess.setOnClickListener(ViewClickRouter(3,this))
        if (hideDetail) {
            binding.tvDetailView.visibility = View.GONE
        } else {
            binding.tvDetailView.visibility = View.VISIBLE
            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan,
            // and the link would not respond.
            binding.tvDetailView.movementMethod = LinkMovementMethod.getInstance()
            val tvDetailView: TextView
            val builder: SpannableStringBuilder
            if (type == 1){
                tvDetailView = binding.tvDetailView
                builder = SpannableStringBuilder()
                builder.append("是否继续选图？")
                val color = ResourceUtils.getAppColor(R.color.num_color_link)
                val click = object : SpanTextBuilder.ClickListener {
                    // Tapping this link only dismisses the dialog; it triggers no navigation.
                    override fun onAction() {
                        dismiss()
                    }
                }
                val underline = UnderlineSpan()
                val highlightParts = "点击继续"
                if (!TextUtils.isEmpty(highlightParts)) {
                    // "是否继续选图？" is 7 characters long, so the link "点击继续" covers offsets 7 to 11.
                    val start = builder.length
                    builder.append(highlightParts)
                    val end = builder.length
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is
                    // not styled by it.
                    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(underline, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(SpanTextBuilder.ClickableTextSpan(highlightParts, color, click), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }else{
                tvDetailView = binding.tvDetailView
                builder = SpannableStringBuilder()
                // Together the two prefix strings are 26 characters, including the newline, so
                // "查看详情" covers offsets 26 to 30.
                builder.append("您今日赠送的次数已经使用完，本次为\n")
                builder.append("您使用积分抵扣,")
                val color = ResourceUtils.getAppColor(R.color.num_color_link)
                val click = object : SpanTextBuilder.ClickListener {
                    override fun onAction() {
                        //积分详情
                        val currentActivity = requireActivity()
                        // Navigation happens only if the host activity is a BaseActivity; with any
                        // other host, the tap does nothing.
                        val activity = currentActivity as? BaseActivity
                        if (activity != null) {
                            ActivityNavigator.startActivity(activity, IdolBillActivity::class.java)
                        }
                    }
                }
                val highlightParts = "查看详情"
                if (!TextUtils.isEmpty(highlightParts)) {
                    val start = builder.length
                    builder.append(highlightParts)
                    val end = builder.length
                    // This branch has only the click span and no separate underline, so it is
                    // styled only by the ClickableTextSpan and the color passed to it.
                    builder.setSpan(SpanTextBuilder.ClickableTextSpan(highlightParts, color, click), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Both branches assign tvDetailView and builder before this point, so the spanned text
            // is set here once.
            tvDetailView.text = builder
        }
        binding.ivClose.setOnClickListener(ClickHandler(5,this))
        binding.tvBeautifyContinue.setOnClickListener(ClickDispatcher(4,this))
        binding.tvReturn.setOnClickListener(FinishActivitiesListener(0))
    }

    override fun getWindowAnimation(): Int {
        return R.style.num_dialog_style
    }

    /**
     * Returning false turns off the base dialog's dismiss-on-root-click for this dialog.
     */
    override fun isRootClickDismissable(): Boolean {
        return false
    }

    // 延迟 300ms 后切回主线程执行
    private suspend fun delayedRefresh(mActivity: Activity) {
        // The delay runs in the caller's coroutine context; only the tab switch is moved to the
        // main thread.
        delay(300)
        withContext(Dispatchers.Main) {
            (mActivity as MainActivity).showIndexTab()
        }
    }


}
