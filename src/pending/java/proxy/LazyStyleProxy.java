package proxy;

import app.sensor2.SensorInfo;
import ble.scan.SensorRegistry;
import common.TaskQueue;
import core.CoroutineLauncher;
import indoor.location.FpsMonitor.FpsSensorListener;
import render.Style;
import style.StyleProvider;

/**
 * Every StyleProvider call forwards to a single SensorRegistry that is built on first use.
 */
public final class LazyStyleProxy extends LazyDelegate<SensorRegistry> implements StyleProvider {

    public static final LazyStyleProxy INSTANCE = new LazyStyleProxy();

    @Override
    public final SensorRegistry create() {
        // Throws if the shared factory is still null, so no registry gets created before it
        // exists.
        CoroutineLauncher.factory.getClass();
        return new SensorRegistry();
    }

    @Override
    public final SensorInfo getStyleAt(int index) {
        // index is not range-checked here.
        return getDelegate().getStyleAt(index);
    }

    @Override
    public final float computeDistance(float[] x, float[] y) {
        // The arrays are handed over as they are, with no length check or copy.
        return getDelegate().computeDistance(x, y);
    }

    @Override
    public final void applyStyle(Style style) {
        getDelegate().applyStyle(style);
    }

    @Override
    public final void setLayer(FpsSensorListener fpsSensorListener, int index) {
        getDelegate().setLayer(fpsSensorListener, index);
    }

    @Override
    public final boolean checkBounds(Style style, int width, int height, TaskQueue taskQueue) {
        return getDelegate().checkBounds(style, width, height, taskQueue);
    }
}
