/*
 * Fixed log text that FeatureUseUpdater hands to Logger2.infoLazy once the batch database update
 * is done.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateDoneLabel extends Lambda<String> implements Function0<String> {
    public static final UpdateDoneLabel INSTANCE = new UpdateDoneLabel();

    public UpdateDoneLabel() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "数据库更新完毕";
    }
}
