/*
 * Waits 800 ms, then on the main thread applies scripted exposure if the auth check passes, and
 * selects and applies the given lens. The exposure step runs before the lens is applied.
 */
package app.camera.filter

import com.milaren.asp.App
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.pat.BasePatFilterActivity
import app.dialog.ResponseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 应用初始的滤镜效果，包括曝光和滤镜信息
 */
suspend fun applyInitialFilterCoroutine(
    lensDto: PhotoLensDto,
    activity: BasePatFilterActivity<*>
) {
    delay(800)
    kotlinx.coroutines.withContext(Dispatchers.Main){
        val isAuthCodeValid = ResponseUtils.isAuthCodeValid(App, "0215")
        if(isAuthCodeValid){
            activity.applyExposureFromScript()
        }
        activity.selectLens(lensDto)
        // The lens value is scaled by 100, so a lens value of 0.5 is passed as 50.
        activity.applyLens(lensDto, lensDto.lensValue.toFloat() * 100)
    }
}
