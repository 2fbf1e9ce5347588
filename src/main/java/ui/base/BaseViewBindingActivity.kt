/*
 * Inflates the activity's root view from the ViewBinding class given as its type argument, found
 * by reflection at runtime. createRootView walks up the generic superclass chain from the concrete
 * class and records what each type variable is bound to. resolveType follows those records, so the
 * binding type can be passed through generic base classes in between. The binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) is then invoked and the result is stored in binding.
 */
package ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import logging.Logger2

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {

    final override fun createRootView(container: ViewGroup?): View {
        val clazz = this::class.java
        var rawType: Class<*>? = clazz
        val bindings = java.util.LinkedHashMap<Type, Type>()
        // Example: with Main : Mid<MainBinding>() and Mid<B> : BaseViewBindingActivity<B>(), the
        // first step maps B to MainBinding. The next step reaches BaseViewBindingActivity<B>,
        // resolves B to MainBinding and inflates it.
        while (rawType != Any::class.java) {
            val superType = rawType?.genericSuperclass ?: break
            if (superType is ParameterizedType) {
                rawType = superType.rawType as? Class<*> ?: break
                val typeParameters = rawType.typeParameters
                val actualTypeArguments = superType.actualTypeArguments
                val count = minOf(typeParameters.size, actualTypeArguments.size)
                typeParameters.take(count).zip(actualTypeArguments.take(count))
                    .forEach { (typeParam, actual) ->
                        bindings[typeParam] = resolveType(actual, bindings)
                    }
                if (rawType == BaseViewBindingActivity::class.java) {
                    val actualType = resolveType(
                        superType.actualTypeArguments.firstOrNull() ?: break,
                        bindings
                    )
                    val clz = rawClass(actualType)
                    if (clz != null && ViewBinding::class.java.isAssignableFrom(clz)) {
                        // Boolean::class.java is the primitive boolean, which matches the
                        // generated inflate signature. Reflection failures are printed and logged
                        // rather than rethrown.
                        try {
                            binding =
                                clz.getMethod(
                                    "inflate",
                                    LayoutInflater::class.java,
                                    ViewGroup::class.java,
                                    Boolean::class.java
                                ).invoke(null, layoutInflater, container, false) as T

                        } catch (e: NoSuchMethodException) {
                            e.printStackTrace()
                            Logger2.d { e }
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()                       //以反射的方式会出错并抛出异常
                            Logger2.d { e }

                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()                        //如果这首函数有异常也会抛出异常
                            Logger2.d { e }

                        }
                        return binding.root
                    }
                    // The base class was reached but its argument is not a ViewBinding class, so
                    // the search stops and the exception below is thrown.
                    break
                }


            } else if (superType is Class<*>) {
                // A non-generic superclass carries no bindings; the walk simply climbs past it.
                rawType = superType
            } else {
                break
            }
        }
        throw IllegalStateException("Unable to resolve ViewBinding type for ${clazz.name}")
    }

    // The class behind a resolved type: itself, or the raw class of a parameterized type.
    private fun rawClass(type: Type): Class<*>? = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as? Class<*>
        else -> null
    }

    // 沿已记录的类型变量映射解析到具体类型，遇到循环引用时停止
    private fun resolveType(type: Type, bindings: Map<Type, Type>): Type {
        // A type variable with no recorded binding is returned as it is. visited stops a cycle
        // such as A to B to A instead of looping forever.
        val visited = LinkedHashSet<Type>()
        var current = type
        while (current is TypeVariable<*> && visited.add(current)) {
            current = bindings[current] ?: break
        }
        return current
    }


    final override fun getLayoutRes(): Int = 0

    lateinit var binding: T

}
