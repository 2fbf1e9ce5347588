package com.milaren.asp.ui.index.fragment

import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import kotlin.jvm.internal.Ref

// Stores the decoded resource data in the shared holder, or reports the error.
class ResourceResultHandler(
    private val body: NetResponseBody<*>?,
    private val fragment: DesignStudioFragment,
    private val styleId: String,
    private val styleName: String,
    private val unused: Any?,
    private val handler: suspend (Throwable) -> Unit,
    private val resultRef: Ref.ObjectRef<ResourceValue?>
) {
    /**
     * Exactly one outcome per call: the holder is set, or the handler gets one error.
     */
    suspend fun invoke() {
        val responseBody: NetResponseBody<*>? = body
        if (responseBody == null) {
            handler(Throwable("响应解析失败"))
            return
        }

        // Both status and code must equal "200"; either alone counts as an error.
        if ("200" == responseBody.getStatus() && "200" == responseBody.getCode()) {
            // A body of another type is stored as null rather than throwing.
            val data: ResourceValue? = responseBody.getBody() as? ResourceValue
            resultRef.element = data
        } else {
            val errorMessage: String = responseBody.getMessage()
            val errorCode: String = responseBody.getCode()
            handler(CustomException(errorMessage, errorCode, null))
        }
    }
}
