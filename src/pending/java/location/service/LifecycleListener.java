/*
 * Bridges database lifecycle callbacks to the owning ServiceHandler, flushing it on create and
 * resume while stop does nothing.
 */
package location.service;

import callback.DatabaseCallback;

public final class LifecycleListener implements DatabaseCallback {
    public final ServiceHandler owner;

    public LifecycleListener(ServiceHandler outer) {
        owner = outer;
    }

    @Override
    public void onResume() {
        owner.flush();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onCreate() {
        owner.flush();
    }

}
