/*
 * Builds a Renderer for the given Context when the holder is created and declares a callback type
 * that receives a Result with an int code.
 */
package app.mapdata;

import android.content.Context;

import app.render.Renderer;

import app.geo.MapException;

import com.easy.core.msa.Result;

public final class EngineHolder {
    public Renderer engine;

    public EngineHolder(Context ctx) {
        if (engine == null) {
            try {
                engine = new Renderer(ctx);
            } catch (Exception e) {
                e.printStackTrace();
                // A MapException leaves the constructor unchanged in type; any other exception is
                // only printed, leaving engine null.
                if (e instanceof MapException) {
                    throw EngineHolder.<RuntimeException>sneakyThrow(e);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it on the constructor
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original exception propagates as is.
        throw (T) thrown;
    }

    public interface ResultCallback {
        void onResult(Result result, int code);
    }
}
