/*
 * Turns an activity result into an image path and sends it to one of two consumers. The
 * no-argument form, also shared as INSTANCE, forwards the "path" extra to the listener held by
 * ChangeBgFragment.ListenerHolder. The fragment-bound form starts a crop delay for its
 * BgPaneSingleFragment. invoke chooses between them on every call by checking whether the fragment
 * field is null, so one class serves both registration sites.
 */
package app.ui.menu;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Activity result callback that passes the picked image path to the listener registered on
 * ChangeBgFragment; built with a BgPaneSingleFragment, it hands the path to that fragment's
 * CropDelayCoroutine instead.
 */
public final class PathResultHandler extends Lambda implements Function1 {
    public static final PathResultHandler INSTANCE = new PathResultHandler();
    private final BgPaneSingleFragment fragment;

    public PathResultHandler() {
        super(1);
        this.fragment = null;
    }

    public PathResultHandler(BgPaneSingleFragment f) {
        super(1);
        this.fragment = f;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        // A bound fragment takes precedence, so the listener branch below runs only for an
        // instance built without a fragment.
        if (this.fragment != null) {
            return invokeSingleBg(it);
        }
        // This branch does not check the result code: any result that carries a "path" extra is
        // forwarded, and a missing intent or extra makes the call a no-op.
        Intent result = it.getData();
        String path = result != null ? result.getStringExtra("path") : null;
        if (path != null) {
            ChangeBgFragment.BgChangeListener bgChangeListener = ChangeBgFragment.listener;
            ChangeBgFragment.ListenerHolder.getListener().onImagePicked(path);
        }
        return Unit.INSTANCE;
    }

    private Object invokeSingleBg(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        if (result.getResultCode() == -1 /*Activity.RESULT_OK*/) {
            ObjectRef<String> objectRef = new ObjectRef<>();
            // String.valueOf turns a missing intent or extra into text, so launchCropDelay never
            // receives a Java null here.
            objectRef.element = String.valueOf(result.getData() == null ? null : result.getData().getStringExtra("path"));

            CropDelayCoroutineKt.launchCropDelay(fragment, objectRef.element);
        }
        return Unit.INSTANCE;
    }
}
