/*
 * A stateless activity-result callback whose shared INSTANCE accepts any ActivityResult, ignores
 * it and returns Unit, for launches where a result callback is required but the result is not
 * used.
 */
package app.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.activity.result.ActivityResult;

public final class IgnoreResultCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    public IgnoreResultCallback() {
        super(1);
    }

    @Override
    public Unit invoke(ActivityResult result) {
        return Unit.INSTANCE;
    }
}
