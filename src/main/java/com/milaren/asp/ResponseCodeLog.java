/*
 * Formats an OkHttp response's status code into a "Response Code: " line only when invoked, so the
 * code is read at invoke time, not at construction.
 */
package com.milaren.asp;

import okhttp3.Response;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ResponseCodeLog extends Lambda<Object> implements Function0<Object> {
    public final Response $response;

    public ResponseCodeLog(Response response) {
        super(0);
        this.$response = response;
    }

    @Override
    public final Object invoke() {
        return "Response Code: " + this.$response.code();
    }
}
