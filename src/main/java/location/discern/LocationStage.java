/*
 * Abstract base for discern stages; it keeps the AppContext it is built with and makes onStop do
 * nothing.
 */
package location.discern;

import threading.AppContext;

import location.command.StageLifecycle;

public abstract class LocationStage implements StageLifecycle {
    public final AppContext handler;

    public LocationStage(AppContext appContext, int i, int i2) {
        this.handler = appContext;
    }

    @Override
    public final void onStop() {
    }
}
