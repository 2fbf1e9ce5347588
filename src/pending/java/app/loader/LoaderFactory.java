package app.loader;

import android.os.Bundle;

import androidx.lifecycle.t_2;
import androidx.lifecycle.y0_2;

import f4.CursorLoader;
import f4.Loader;

/**
 * Holds the loader callback contract and a factory that builds a LoaderManager for a lifecycle
 * owner.
 */
public abstract class LoaderFactory {
    public interface LoaderCallbacks<D> {
        CursorLoader onCreateLoader(int id, Bundle args);
        void onLoadFinished(Loader<D> loader, D data);
        void onLoaderReset(Loader<D> loader);
    }

    /**
     * The owner must also be a y0_2, since the cast throws ClassCastException otherwise.
     */
    public static LoaderManager createLoaderManager(t_2 lifecycleOwner) {
        return new LoaderManager(lifecycleOwner, ((y0_2) lifecycleOwner).u());
    }
}
