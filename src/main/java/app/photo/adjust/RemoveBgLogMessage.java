/*
 * Singleton lazy log supplier that returns a fixed message about clearing the select view.
 * INSTANCE avoids allocating a new supplier per log call.
 */
package app.photo.adjust;

public final class RemoveBgLogMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final RemoveBgLogMessage INSTANCE = new RemoveBgLogMessage();

    public RemoveBgLogMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "removeBgTypeFragment clearSelectView";
    }
}
