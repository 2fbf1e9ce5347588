/*
 * Supplies the standard toolbar row: a back button that calls the activity's onBackPressed, a
 * background image, a title taken from the activity, and a right-side container to which icons,
 * text or any view can be added. Every lookup after creation goes through root, so these helpers
 * need createView to have run. getRightContainer, getBackButton and every add helper throw instead
 * of returning null when it has not.
 */
package app.toolbar

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.easy.core.AppConfig
import com.easy.core.R
import app.screen.ResourceUtils

class DefaultToolbar : AbstractToolbar() {
    override var toolbarBgView: ImageView? = null
    val titleColor: Int = AppConfig.Instance.getInstance().toolbarTextColor

    override fun createToolbar(screen: Activity, parent: LinearLayout): Toolbar {
        // The row is inflated against the parent for its layout parameters but not attached,
        // because createView adds it itself.
        val toolbar = LayoutInflater.from(screen.baseContext)
            .inflate(R.layout.layout_def_toolbar, parent, false) as Toolbar
        toolbar.findViewById<View>(R.id.iv_bar_back)?.setOnClickListener { screen.onBackPressed() }
        val bgView = toolbar.findViewById<ImageView>(R.id.iv_toolBar_Bg)
        toolbarBgView = bgView
        // iconRes fills the background image, and the view is kept so applyDefaultTheme can
        // repaint it later.
        bgView?.setImageResource(iconRes)
        (toolbar.findViewById<View>(R.id.tv_bar_title) as TextView).text = screen.title
        (toolbar.findViewById<View>(R.id.tv_bar_title) as TextView)
            .setTextColor(ContextCompat.getColor(toolbar.context, titleColor))
        return toolbar
    }

    override fun applyDefaultTheme() {
        // The status bar and the toolbar background both switch to the same color; iconRes is
        // stored as well, so a later createView uses it.
        setBackgroundRes(R.color.num_color_view_bg)
        iconRes = R.color.num_color_view_bg
        toolbarBgView?.setImageResource(iconRes)
    }

    fun getTitleView(): TextView? {
        return root?.findViewById(R.id.tv_bar_title)
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is ignored rather than clearing the text, and nothing happens before
        // createView.
        title?.let { getTitleView()?.text = it }
    }

    fun getRightContainer(): LinearLayout {
        return root?.findViewById<View>(R.id.ll_right) as LinearLayout
    }

    fun getBackButton(): ImageView {
        return root?.findViewById<ImageView>(R.id.iv_bar_back)!!
    }

    fun setBackIcon(resId: Int)  {
        getBackButton().setImageResource(resId)
    }

    fun addDefaultRightIcon(resId: Int, listener: View.OnClickListener?) {
        addRightIcon(resId, ResourceUtils.getAppDimension(R.dimen.x20).toInt(), listener)
    }

    fun addRightIcon(resId: Int, marginRight: Int, listener: View.OnClickListener?) : ImageView{
        val image = ImageView(root?.context)
        image.adjustViewBounds = true
        image.setImageResource(resId)
        image.scaleType = ImageView.ScaleType.CENTER
        image.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The right margin is applied as end padding inside the icon, so the gap is part of its
        // click area.
        image.setPadding(0, 0, marginRight, 0)
        image.setOnClickListener(listener)
        addRightView(image)
        return image
    }

    fun addRightText(text: String, color: Int, listener: View.OnClickListener?): TextView {
        val textView = TextView(root?.context)
        textView.text = text
        textView.setPadding(0, 0, ResourceUtils.getAppDimension(R.dimen.x20).toInt(), 0)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The text size is the dimension's value in raw pixels, matching the padding taken from
        // the same helper.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.x28))
        textView.setOnClickListener(listener)
        textView.setTextColor(ResourceUtils.getAppColor(color))
        addRightView(textView)
        return textView
    }

    fun addRightView(view: View?) {
        val rightLayout = root?.findViewById<View>(R.id.ll_right) as LinearLayout
        rightLayout.addView(view)
    }
}
