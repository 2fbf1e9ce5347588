/*
 * An empty subclass of Gson's TypeToken whose generic superclass keeps the full type
 * NetResponseBody<String> at runtime.
 */
package com.milaren.asp.repository;

import com.google.gson.reflect.TypeToken;
import com.milaren.asp.net.NetResponseBody;

public final class ResourceNumToken extends TypeToken<NetResponseBody<String>> {
}
