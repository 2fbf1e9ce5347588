/*
 * Captures the full generic type NetResponseBody<HomeV8> so that Gson can deserialize into it.
 */
package com.milaren.asp.ui.index.fragment;

import com.google.gson.reflect.TypeToken;
import com.milaren.asp.bean.HomeV8;
import com.milaren.asp.net.NetResponseBody;

public final class HomeV8TypeToken extends TypeToken<NetResponseBody<HomeV8>> {
}
