/*
 * Network callback for the photo settings upload; onSuccess and onError both do nothing, so any
 * reply, success or error, is dropped.
 */
package com.milaren.asp.ui.pat;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import com.google.gson.JsonElement;

public final class SizeResponseCallback extends NetCallback<JsonElement> {
    @Override
    public final void onSuccess(JsonElement obj) {
        JsonElement response = obj;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody error) {
    }
}
