/*
 * Selects the first ViewPager page of the credential selection screen after a 50 ms suspension,
 * run as a coroutine through invoke.
 */
package app.credential

import com.milaren.asp.ui.CredentialPhoto.SelectCredentialActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

//初始化ViewPager
internal class SelectInitViewJob(
    private val activity: SelectCredentialActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::execute.startCoroutineUninterceptedOrReturn(completion)
    suspend fun execute() {
        // delay suspends without blocking, and setCurrentItem then runs on whatever dispatcher
        // resumes the coroutine, so the caller's context decides the thread.
        delay(50)
        activity.binding.viewPage.setCurrentItem(0)
    }
}
