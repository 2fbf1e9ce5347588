/*
 * Deferred call that forwards two strings to a StringPairCallback: the request's key first, then
 * the key given at construction. request.key is read when the action runs, not when it is built.
 */
package app.photo.adjust;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveImageAction extends Lambda implements Function0 {
    public final StringPairCallback saver;
    public final SaveRequest request;
    public final String key;

    @Override
    public final Object invoke() {
        String key2 = request.key;
        String key3 = key;
        saver.onStringPair(key2, key3);
        return Unit.INSTANCE;
    }

    public SaveImageAction(StringPairCallback saver, SaveRequest request, String key) {
        super(0);
        this.saver = saver;
        this.request = request;
        this.key = key;
    }
}
