/*
 * A view model that asks how many background tasks are pending and suspends the caller until an
 * answer arrives. getApiTaskNum wraps the caller's continuation and launches the request in this
 * view model's scope. It hands that continuation to TaskCountHandler for a response and to
 * ErrorResultSetter for a failure. TaskCountHandler then writes taskNum, lastTaskNum and
 * currentJob back into this object.
 */
package app.task.request;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import ui.base.BaseViewModel;

import androidx.lifecycle.ViewModelKt;

public final class BackgroundTaskRepository extends BaseViewModel {
    /**
     * Latest total posted by TaskCountHandler; it starts at 0 until the first response arrives.
     */
    public final MutableLiveData<Integer> taskNum;
    /**
     * TaskCountHandler cancels this job and sets it to null when a response reports no pending
     * tasks.
     */
    public Job currentJob;
    public int lastTaskNum;
    public BackgroundTaskRepository() {
        super();
        final Integer value = 0;
        this.taskNum = new MutableLiveData<>(value);
        // Starting at -1 means the first response always differs from it, so even a first total of
        // 0 posts AppState.isRunning.
        this.lastTaskNum = value-1;
    }
    // Suspends until the task count request resumes with true (tasks pending) or false (request failed).
    public static final Object getApiTaskNum(final BackgroundTaskRepository repository, final Continuation<Boolean> startTaskCoroutine) {
        // Resume mode 1 makes the wrapper cancellable; intercepting the caller's continuation
        // makes a resume run on the caller's dispatcher.
        final CancellableContinuationImpl<Boolean> cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(startTaskCoroutine), 1);
        // Cancellability has to be set up before the continuation is handed to the handlers below.
        cancellableContinuationImpl.initCancellability();
        final CoroutineScope scope = ViewModelKt.getViewModelScope(repository);
        final TaskCountHandler taskCountHandler = new TaskCountHandler(repository, cancellableContinuationImpl);
        final ErrorResultSetter errorResultSetter = new ErrorResultSetter(cancellableContinuationImpl);
        // Whichever handler the request invokes decides how, and whether, this continuation is
        // resumed.
        ApiTaskNumRequestKt.launchApiTaskNumRequest(scope, taskCountHandler, errorResultSetter);
        // Yields COROUTINE_SUSPENDED while neither handler has resumed yet, or the Boolean itself
        // if one already did.
        final Object s = cancellableContinuationImpl.getResult();
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        return s;
    }
}
