/*
 * Shared Marker that sends each of its thirteen methods to one StateMonitor, built the first time
 * any of them runs, and returns the monitor's answer unchanged.
 */
package proxy;

import ble.scan.StateMonitor;
import threading.AppContext;
import location.SdkServices;
import marker.JsonListener;
import placeholder.Marker;

public final class LazyMarkerProxy extends LazyDelegate<StateMonitor> implements Marker {

    public static final LazyMarkerProxy INSTANCE = new LazyMarkerProxy();

    @Override
    public final StateMonitor create() {
        // getClass() throws NullPointerException while providerFactory is null, so no monitor is
        // created and instance stays null until a later call succeeds.
        SdkServices.providerFactory.getClass();
        return new StateMonitor();
    }

    @Override
    public final boolean isVisible() {
        // Even this plain query creates the StateMonitor on first use.
        return getDelegate().isVisible();
    }

    @Override
    public final boolean isClickable() {
        return getDelegate().isClickable();
    }

    @Override
    public final boolean isDraggable() {
        return getDelegate().isDraggable();
    }

    /**
     * applyMarker and hasMarker both take a JsonListener and reach the same monitor object, so
     * applying and checking go to one place.
     */
    @Override
    public final boolean applyMarker(JsonListener listener, AppContext context) {
        return getDelegate().applyMarker(listener, context);
    }

    @Override
    public final boolean isSelected() {
        return getDelegate().isSelected();
    }

    @Override
    public final boolean isFlat() {
        return getDelegate().isFlat();
    }

    @Override
    public final boolean isAnimated() {
        return getDelegate().isAnimated();
    }

    @Override
    public final boolean isExpanded() {
        return getDelegate().isExpanded();
    }

    @Override
    public final boolean isValid() {
        return getDelegate().isValid();
    }

    @Override
    public final boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    @Override
    public final boolean hasMarker(JsonListener listener) {
        return getDelegate().hasMarker(listener);
    }

    @Override
    public final int getMarkerCount() {
        return getDelegate().getMarkerCount();
    }

    @Override
    public final boolean isHidden() {
        return getDelegate().isHidden();
    }
}
