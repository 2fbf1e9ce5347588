/*
 * Inflates the fragment's root view by calling the static inflate(LayoutInflater, ViewGroup,
 * boolean) of its ViewBinding type argument reflectively, then stores the result in binding.
 */
package ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseFragment() {


    final override fun createRootView(container: ViewGroup?): View {
        // Only the direct superclass is read, so the subclass must extend BaseViewBindingFragment
        // directly with a concrete binding class. A generic class in between makes these casts
        // throw ClassCastException.
        val type = javaClass.genericSuperclass
        val cls = (type as ParameterizedType).actualTypeArguments[0] as Class<T>
        try {
            binding =
                cls.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(null, layoutInflater, container, false) as T

        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()                       //以反射的方式会出错并抛出异常
        } catch (e: InvocationTargetException) {
            e.printStackTrace()                        //如果这首函数有异常也会抛出异常
        }
        return binding.root
    }


    final override fun getLayoutRes(): Int = 0

    lateinit var binding: T

}
