/*
 * Base view model that talks to its screen only through four LiveData fields: the loading flag,
 * toast text, open-activity events and go-back events, which ViewModelActivity and
 * ViewModelFragment observe. It is also a lifecycle observer of its screen, but its callbacks and
 * the instance initializer only log.
 */
package ui.base;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import logging.Logger2;

public abstract class BaseViewModel extends ViewModel implements androidx.lifecycle.DefaultLifecycleObserver {

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<OpenActivityEvent> openActivityEvent = new MutableLiveData<>();
    public final MutableLiveData<GoBackEvent> goBackEvent = new MutableLiveData<>();

    /**
     * Carries the finish decision both as a field and as its own LiveData value. goBack passes
     * (true, 2); 2 & 1 is 0, so shouldFinish is true. The no-arg constructor passes (false, 3) and
     * yields false. Both constructors leave resultExtras null.
     */
    static public final class GoBackEvent extends LiveData<Boolean> {
        public final boolean shouldFinish;
        public final Bundle resultExtras;

        public GoBackEvent(boolean shouldFinish, int mode) {
            // bit 0 of mode makes shouldFinish fall back to false
            super(Boolean.valueOf((mode & 1) == 0 && shouldFinish));
            this.shouldFinish = (mode & 1) == 0 && shouldFinish;
            this.resultExtras = null;
        }

        public GoBackEvent() {
            this(false, 3);
        }
    }

    static public final class OpenActivityEvent {
        public OpenActivityEvent() {
        }
    }

    public final void setLoading(boolean loading) {
        Boolean boxed = loading;
        // LiveData.setValue may only be called on the main thread, so other threads use postValue,
        // which delivers the value later on the main thread.
        if (kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            loadingState.setValue(boxed);
        } else {
            loadingState.postValue(boxed);
        }
    }

    public final void goBack() {
        // Uses setValue, so goBack must be called on the main thread.
        goBackEvent.setValue(new GoBackEvent(true, 2));
    }

    public void initData(Bundle bundle) {
        Logger2.log(null, "liveTag", () -> BaseViewModel.this + " BaseViewModel           initData ", 1);
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        Logger2.log(null, "liveTag", () -> BaseViewModel.this + " BaseViewModel           onCrete ", 1);
    }
    {
        Logger2.log(null, "liveTag", () -> BaseViewModel.this + " BaseViewModel  init ", 1);
    }


}
