/*
 * Gson type token that keeps the generic type NetResponseBody<Object> available at runtime.
 */
package com.milaren.asp.net;

import com.google.gson.reflect.TypeToken;

public final class NetRequestKtKt$launchRequestWithScope$1$2$type$1 extends TypeToken<NetResponseBody<Object>> {
}
