/*
 * Zero-argument Kotlin function returning an empty string every time it is invoked, exposed
 * through one shared static instance.
 */
package app.ui.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 文件作用：空字符串提供者 2 - 调用时返回空字符串。
 */
public final class EmptyStringProvider2 extends Lambda<Object> implements Function0<Object> {

    public static final EmptyStringProvider2 instance = new EmptyStringProvider2();

    public EmptyStringProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "";
    }
}
