/*
 * Log label for mirror mode 2 that always returns the string "2"; it holds no state, so a single
 * shared INSTANCE is used.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MirrorStepTwoLabel extends Lambda<Object> implements Function0<Object> {
    public static final MirrorStepTwoLabel INSTANCE = new MirrorStepTwoLabel();

    public MirrorStepTwoLabel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "2";
    }
}
