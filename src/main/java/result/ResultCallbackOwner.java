package result;

import android.content.Context;

/** A dialog that starts activities for a result through its ResultCallbackWrapper. */
public interface ResultCallbackOwner {
    ResultCallbackWrapper getResultCallback();

    Context getHostContext();
}
