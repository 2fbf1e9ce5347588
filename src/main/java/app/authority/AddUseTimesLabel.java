/*
 * Returns a fixed dashed banner text naming addUseTimes from a no-argument Function0, shared as
 * the single INSTANCE so no new object is needed per use.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddUseTimesLabel extends Lambda<String> implements Function0<String> {
    public static final AddUseTimesLabel INSTANCE = new AddUseTimesLabel();

    public AddUseTimesLabel() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "-------------  添加使用次数  addUseTimes  ----------";
    }
}
