/*
 * A two-step continuation built on RestrictedContinuationImpl, whose context is
 * EmptyCoroutineContext, so it carries no dispatcher or job. Label 0 starts the receiver block
 * with this object as its continuation. Label 1 returns the value the block resumed with. Later
 * resumes fail.
 */
@file:Suppress("INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

//首次恢复时执行代码块，再次恢复时返回其结果
class BlockCoroutine<R, T>(
    val receiver: R,
    completion: Continuation<T>,
    val block: suspend R.() -> T
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
