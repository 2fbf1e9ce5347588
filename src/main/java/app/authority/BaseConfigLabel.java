/*
 * Returns fixed text saying findBaseConfig found accessToken null, as a no-argument Function0
 * shared through the single INSTANCE.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseConfigLabel extends Lambda<String> implements Function0<String> {
    public static final BaseConfigLabel INSTANCE = new BaseConfigLabel();

    public BaseConfigLabel() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "findBaseConfig   accessToken  is null ";
    }
}
