/*
 * Gives dialog fragments a base whose content comes from the ViewBinding class named as the
 * subclass's type argument, not from a layout id. inflateContent finds that class by reflection
 * and calls its static inflate method to build the view into the ll_rootView container. It then
 * applies getGravity to the container and wires clicks so that only taps outside the content can
 * dismiss.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.easy.core.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialog<T : ViewBinding> : BaseDialogFragment() {

    lateinit var binding: T

    final override fun getLayoutId(): Int = 0

    override fun init() {}

    final override fun inflateContent() {
        val rootView = rootView!!
        val container = rootView.findViewById<LinearLayout>(R.id.ll_rootView)!!
        // The subclass must extend BaseBindingDialog directly with a concrete binding type, e.g.
        // BaseBindingDialog<SomeDialogBinding>. If it doesn't, genericSuperclass is not a
        // ParameterizedType and this cast throws.
        val type = javaClass.genericSuperclass as ParameterizedType
        val cls = type.actualTypeArguments[0] as Class<*>
        try {
            val method = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            @Suppress("UNCHECKED_CAST")
            binding = method.invoke(null, layoutInflater, container, false) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        val contentView = binding.root
        container.gravity = getGravity()
        container.addView(contentView)

        // Consume clicks on the content view so they don't propagate to the root dismiss listener
        contentView?.setOnClickListener { /*消费点击事件 */ }

        if (isRootClickDismissable()) {
            container.setOnClickListener { dismiss() }
        }
    }
}
