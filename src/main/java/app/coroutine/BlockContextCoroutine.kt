/*
 * A one-shot continuation that runs a suspend receiver block under the given context and passes
 * the block's result on to completion. The first resume starts the block with this object as its
 * continuation. The block's later resume re-enters with label 1 and hands its value on. Any third
 * resume fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

//带上下文的版本：首次恢复时执行代码块，再次恢复时返回其结果
class BlockContextCoroutine<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    val block: suspend R.() -> T,
    val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // A failure passed to the first resume is thrown before the block starts.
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
