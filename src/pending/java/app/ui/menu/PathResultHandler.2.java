package app.ui.menu;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class PathResultHandler extends Lambda implements Function1 {
    private final BgPaneSingleFragment fragment;

    public PathResultHandler(BgPaneSingleFragment f) {
        super(1);
        this.fragment = f;
    }

    @Override
    public final Object invoke(Object it) {
        ActivityResult result = (ActivityResult) it;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is Activity.RESULT_OK; any other code, including cancel, does nothing.
        if (result.getResultCode() == -1 /*Activity.RESULT_OK*/) {
            ObjectRef<String> objectRef = new ObjectRef<>();
            // String.valueOf turns a missing path into the text "null" rather than a null
            // reference, so the coroutine always gets a non-null string.
            objectRef.element = String.valueOf(result.getData() == null ? null : result.getData().getStringExtra("path"));

            kotlinx.coroutines.BuildersKt.q0(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, 0, new CropDelayCoroutine(fragment, objectRef, null), 3);
        }
        return Unit.INSTANCE;
    }
}
