@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * A suspend function that runs in its given continuation class (a "frame": its state kept in the
 * frame's fields, its invokeSuspend calling the function again with the sign bit of its label set):
 * a first call starts the body with the frame as its continuation; the call from the resumed frame
 * answers what the frame was resumed with.
 */

/** Starts [body] in [frame]; answers its value, or COROUTINE_SUSPENDED until it resumes [frame]. */
fun runInFrame(frame: Continuation<Any?>, body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(frame)

/** The value a resumed frame was given; a failure is thrown. */
fun frameResult(result: Any?): Any? {
    if (result is Result.Failure) throw result.exception
    return result
}
