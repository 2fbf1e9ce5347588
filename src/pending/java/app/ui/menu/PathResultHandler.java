package app.ui.menu;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Activity result callback that passes the picked image path to the listener registered on
 * ChangeBgFragment.
 */
public final class PathResultHandler extends Lambda implements Function1 {
    public static final PathResultHandler INSTANCE = new PathResultHandler();

    public PathResultHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        Intent result = it.getData();
        // A missing intent or a missing "path" extra is ignored without effect.
        String path = result != null ? result.getStringExtra("path") : null;
        if (path != null) {
            ChangeBgFragment.BgChangeListener bgChangeListener = ChangeBgFragment.listener;
            ChangeBgFragment.ListenerHolder.getListener().onImagePicked(path);
        }
        return Unit.INSTANCE;
    }
}
