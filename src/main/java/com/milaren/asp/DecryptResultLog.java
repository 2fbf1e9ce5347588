/*
 * Supplies the fixed Chinese label for a decryption result as a zero-argument function, shared
 * through the single INSTANCE.
 */
package com.milaren.asp;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DecryptResultLog extends Lambda<Object> implements Function0<Object> {
    public static final DecryptResultLog INSTANCE = new DecryptResultLog();

    public DecryptResultLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "解密结果: ";
    }
}
