package com.milaren.asp.ui.pat;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import entity.ApiResponse;

/**
 * Handles the reply to submitting photo settings on back. Both success and error are ignored.
 */
public final class SizeResponseCallback extends NetCallback {
    @Override
    public final void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody error) {
    }
}
