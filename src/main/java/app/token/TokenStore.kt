package app.token

import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import model.QiniuConfig
import model.QiniuConfigs

/**
 * Holds the Qiniu upload token (the QiniuConfig of the last uploadToken.htm answer) and fetches a
 * new one. Callers clear [cachedToken] when an upload answers "expired token".
 */
object TokenStore {

    @JvmField
    @Volatile
    var cachedToken: QiniuConfig? = null

    /** Requests a new upload token, caches it, then passes the answer on to [callback] (may be null). */
    @JvmStatic
    fun fetchToken(callback: NetCallback<QiniuConfigs>?) {
        ApiClient.client.getUploadToken(RequestParams().buildSignedParams()).enqueue(object : NetCallback<QiniuConfigs>() {
            override fun onSuccess(data: QiniuConfigs?) {
                if (data != null) {
                    cachedToken = data.qiniuConfig
                }
                callback?.onSuccess(data)
            }

            override fun onError(code: String?, message: String?, response: NetResponseBody<*>?) {
                callback?.onError(code, message, response)
            }
        })
    }
}
