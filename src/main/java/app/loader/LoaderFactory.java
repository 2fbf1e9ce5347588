/*
 * Hands out a LoaderManager for a lifecycle owner and defines a callback interface for loaders
 * built around a CursorLoader.
 */
package app.loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public abstract class LoaderFactory {
    /**
     * Unlike the library's callbacks, onCreateLoader must return a CursorLoader, while the
     * finished and reset callbacks stay generic in D.
     */
    public interface LoaderCallbacks<D> {
        CursorLoader onCreateLoader(int id, Bundle args);
        void onLoadFinished(Loader<D> loader, D data);
        void onLoaderReset(Loader<D> loader);
    }

    /**
     * The owner must also be a ViewModelStoreOwner, since the cast throws ClassCastException otherwise.
     */
    public static LoaderManager createLoaderManager(LifecycleOwner lifecycleOwner) {
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) lifecycleOwner);
    }
}
