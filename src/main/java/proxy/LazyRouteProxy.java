/*
 * Shared Source that forwards every call to one CellInfoCollector and returns its results
 * unchanged. The collector is built on the first call of any method, so even getCapacity or
 * getPriority creates it.
 */
package proxy;

import app.source.Callback;
import app.source.Source;
import ble.scan.CellInfoCollector;
import cells.CellRecord;
import threading.AppContext;
import location.SdkServices;

import java.util.List;

public final class LazyRouteProxy extends LazyDelegate<CellInfoCollector> implements Source {

    public static final LazyRouteProxy INSTANCE = new LazyRouteProxy();

    @Override
    public final CellInfoCollector create() {
        // Fails with NullPointerException while providerFactory is null; creation is then retried
        // on the next call because instance is still null.
        SdkServices.providerFactory.getClass();
        return new CellInfoCollector();
    }

    @Override
    public final int getCapacity() {
        return getDelegate().getCapacity();
    }

    @Override
    public final int getPriority() {
        return getDelegate().getPriority();
    }

    @Override
    public final String getLabel() {
        return getDelegate().getLabel();
    }

    @Override
    public final boolean accept(Callback callback) {
        return getDelegate().accept(callback);
    }

    @Override
    public final boolean handle(Callback callback, AppContext context) {
        return getDelegate().handle(callback, context);
    }

    @Override
    public final List<CellRecord> getItems() {
        return getDelegate().getItems();
    }

    @Override
    public final int getCount() {
        return getDelegate().getCount();
    }

    @Override
    public final boolean isReady() {
        return getDelegate().isReady();
    }
}
