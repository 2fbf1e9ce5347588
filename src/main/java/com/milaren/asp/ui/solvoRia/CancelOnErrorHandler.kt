/*
 * Cancels the held Retrofit call whenever it is invoked, ignoring the passed throwable, which may
 * be null.
 */
package com.milaren.asp.ui.solvoRia

import com.milaren.asp.bean.EncodeResponseBody
import retrofit2.Call

class CancelOnErrorHandler : Function1<Throwable?, Unit> {
    private val call: Call<EncodeResponseBody>

    constructor(call: Call<EncodeResponseBody>) {
        this.call = call
    }

    override fun invoke(e: Throwable?) {
        call.cancel()
    }
}
