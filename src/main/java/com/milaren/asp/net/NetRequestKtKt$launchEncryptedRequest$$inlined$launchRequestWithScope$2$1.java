/*
 * Gson type token that keeps the generic type NetResponseBody<Object> available at runtime.
 */
package com.milaren.asp.net;

import com.google.gson.reflect.TypeToken;

public final class NetRequestKtKt$launchEncryptedRequest$$inlined$launchRequestWithScope$2$1 extends TypeToken<NetResponseBody<Object>> {
}
