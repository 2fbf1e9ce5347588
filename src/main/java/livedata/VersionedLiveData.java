/*
 * LiveData that never replays values set before an observer registered. A counter, bumped on every
 * setValue, is stamped onto each observer's wrapper when it registers. The wrapper forwards a
 * value only after the counter has moved past that stamp. Every observe path wraps the observer,
 * and removal works through wrapper equality on the inner observer.
 */
package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class VersionedLiveData<T> extends LiveData<T> {
    /**
     * Starts at -1, so after the first setValue it is 0. A value passed to the constructor does
     * not bump it, so that initial value is never delivered to wrapped observers.
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Stamps the current version. Example: after three setValue calls the version is 2. A new
        // observer gets 2, the sticky replay fails 2 > 2, and the observer only sees the next set,
        // when the version is 3.
        super.observe(owner, new VersionedObserver(observer, version.get()));
    }

    @Override
    public final void observeForever(Observer<? super T> observer) {
        super.observeForever(new VersionedObserver(observer, version.get()));
    }

    @Override
    public final void removeObserver(Observer<? super T> observer) {
        if (observer.getClass().isAssignableFrom(VersionedObserver.class)) {
            super.removeObserver(observer);
        } else {
            // A new wrapper with a -1 stamp still equals the registered one, since equality
            // compares only the wrapped observer.
            super.removeObserver(new VersionedObserver(observer, -1));
        }
    }


    /**
     * Stamps -1, so the current value is delivered as long as setValue has been called at least
     * once and the value is not null.
     */
    public final void observeDirect(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new VersionedObserver(observer, -1));
    }

    public VersionedLiveData() {
    }

    public VersionedLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        // The version is raised before the dispatch inside super.setValue, so wrappers compare
        // against the new number.
        version.getAndIncrement();
        super.setValue(value);
    }

    public final void clearValue() {
        // Calls super directly, so the version is not bumped; wrappers also drop nulls, so
        // observers never see the cleared value.
        super.setValue(null);
    }

    // Delivers only values set after the version it was registered with; null values are skipped.
    public final class VersionedObserver implements Observer<T> {
        public int lastVersion = -1;
        public final Observer<? super T> observer;

        public VersionedObserver(Observer<? super T> observer, int currentVersionCode) {
            this.observer = observer;
            this.lastVersion = currentVersionCode;

        }

        @Override
        public final void onChanged(T t) {
            // lastVersion keeps its registration stamp and is not advanced after a delivery, so
            // once any newer value exists, later redeliveries of the current value also pass.
            if (VersionedLiveData.this.version.get() > lastVersion){
                if (t != null) {
                    observer.onChanged(t);
                }
            }
        }

        /**
         * Two wrappers are equal when they wrap equal observers, which lets removeObserver find a
         * registration by a freshly built wrapper; hashCode follows the same rule.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj != null && VersionedObserver.class == obj.getClass()) {
                VersionedObserver that = (VersionedObserver) obj;
                return Objects.equals(observer, that.observer);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(observer);
        }
    }

}
