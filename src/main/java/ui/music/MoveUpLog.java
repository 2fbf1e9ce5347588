/*
 * Supplies a fixed log message that the progress listener built in MusicDialog.startPlaying logs
 * when a drag on a row's bar ends.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoveUpLog extends Lambda<Object> implements Function0<Object> {
    public static final MoveUpLog INSTANCE = new MoveUpLog();

    public MoveUpLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "--------onMoveUp------------";
    }
}
