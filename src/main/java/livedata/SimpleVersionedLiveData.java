/*
 * Public version of the versioned LiveData that exposes postValue and setValue for writers and
 * marks both final.
 */
package livedata;

public final class SimpleVersionedLiveData<T> extends VersionedLiveData<T> {
    public SimpleVersionedLiveData() {
    }

    public SimpleVersionedLiveData(T value) {
        super(value);
    }

    /**
     * LiveData.postValue is protected, so this override makes it public. The posted value later
     * reaches setValue on the main thread, which bumps the version.
     */
    @Override
    public final void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public final void setValue(T value) {
        super.setValue(value);
    }
}
