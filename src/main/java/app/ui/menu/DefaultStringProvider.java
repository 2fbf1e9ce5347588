/*
 * Kotlin zero-argument function that returns an empty string on each call; the static instance
 * lets callers share one object.
 */
package app.ui.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 文件作用：默认字符串提供者 - 调用时返回空字符串。
 */
public final class DefaultStringProvider extends Lambda<Object> implements Function0<Object> {

    public static final DefaultStringProvider instance = new DefaultStringProvider();

    public DefaultStringProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "";
    }
}
