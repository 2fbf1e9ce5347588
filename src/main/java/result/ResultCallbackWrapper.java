package result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Holds a screen's activity-result launcher (registered when the screen is built) and hands each
 * result to the callback given with the launch that asked for it.
 */
public final class ResultCallbackWrapper {
    private final ActivityResultLauncher<Intent> launcher;
    private ActivityResultCallback<ActivityResult> pending;

    public ResultCallbackWrapper(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    /** Starts [intent]; its result goes to [callback] once. */
    public void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        this.pending = callback;
        this.launcher.launch(intent);
    }

    /** Called by the registered launcher callback with each result. */
    public void dispatch(ActivityResult result) {
        ActivityResultCallback<ActivityResult> callback = this.pending;
        this.pending = null;
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }
}
