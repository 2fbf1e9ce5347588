package bridge

import android.util.Base64
import android.webkit.WebView
import app.screen.ToastUtil
import com.milaren.asp.R
import com.milaren.asp.ui.web.WebActivity
import compress.CompressCallback
import java.io.File
import org.json.JSONObject

/** Hands the compressed picked picture to the page of [activity] as a base64 data URL, through the page's gallery callback. */
class ImagePickCallback(private val activity: WebActivity) : CompressCallback {
    override fun onStart() {
    }

    override fun onSuccess(file: File) {
        val data = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        val json = JSONObject()
        json.put("url", "data:image/jpeg;base64,$data")
        val url = "javascript:getNativeGalleryImg($json)"
        activity.runOnUiThread {
            activity.findViewById<WebView>(R.id.new_web)?.loadUrl(url)
        }
    }

    override fun onError(e: Throwable) {
        ToastUtil.show("图片处理失败")
    }
}
