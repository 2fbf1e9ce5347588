/*
 * Starts SceneGraphActivity on the main dispatcher with a "path" extra of "cacheBitmap", and in
 * the navigator's trailing lambda passes the string held in pathRef to App.setAuthCode.
 */
package app.dialog

import android.os.Bundle
import com.milaren.asp.App
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在主线程打开 SceneGraphActivity，返回后回调。
 */
suspend fun SavePhotoDialog.cacheBitmapCoroutine(pathRef: Ref.ObjectRef<String>) {
    withContext(Dispatchers.Main) {
        navigation.ActivityNavigator.startActivity(
            this@cacheBitmapCoroutine, SceneGraphActivity::class.java, Bundle().apply {
                putString("path", "cacheBitmap")
            }
        ) {
            // pathRef.element is read when the lambda runs, so any value written through the Ref
            // before then is the one used.
            App.setAuthCode(pathRef.element)
        }
    }
}
