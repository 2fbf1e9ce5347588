package com.milaren.asp.ui.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import android.os.Bundle

import adjust.BeautificationContent
import app.photo.adjust.PictureResultHandler
import app.photo.adjust.StringPairCallback
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.index.ContestNavigator
import app.compose.BaseComposeActivity
import navigation.ActivityNavigator
import app.screen.ToastUtil

/**
 * Screen that shows one image with entry points for picking a new image, adjusting it and
 * filtering it; the shown path lives in observable state so the content redraws when it changes.
 */
class PictureBeautificationActivity : BaseComposeActivity() {

    /**
     * Starts as an empty path and is filled from the launching intent in onContentSetup.
     */
    @JvmField
    val imagePath: MutableState<String> = mutableStateOf("")

    @JvmField
    val imageSelectListener = StringPairCallback { key, value ->
        // A blank value means no image has been chosen yet, so the user is asked to upload one
        // instead of navigating with nothing.
        if (value.isBlank()) {
            ToastUtil.show("请先上传图片")
        } else {
            ContestNavigator().open(this@PictureBeautificationActivity, key, value)
        }
    }

    companion object {
        const val NO_FLAG = 0

        // Opens the album picker; the picked image is handled by PictureResultHandler.
        @JvmStatic
        fun openSelectImage(activity: PictureBeautificationActivity) {
            val bundle = Bundle()
            bundle.putString("selectType", "1")
            bundle.putString("model", "1")
            bundle.putString("JumpType", "1")
            bundle.putBoolean("isShowCamera", true)
            ActivityNavigator.startActivity(activity, SelectPhotoNewActivity::class.java, bundle) { PictureResultHandler(activity).invoke(it) }
        }
    }

    override fun composeContent(composer: Composer, changed: Int) {
        // The base class is Java and takes the composer explicitly; the page itself is a
        // composable lambda, which at run time is a (Composer, Int) function.
        @Suppress("UNCHECKED_CAST")
        (pageContent as (Composer, Int) -> Unit)(composer, changed)
    }

    private val pageContent: @Composable () -> Unit = {
        // The select listener is provided to everything below, so the content can report a
        // picked key and value without a direct reference to this activity.
        CompositionLocalProvider(BeautificationContent.localImageSelectListener provides imageSelectListener) {
            val path = imagePath.value
            // Each of the three handlers is remembered keyed on the activity, so it is
            // created again only when the activity changes or nothing is stored yet.
            val onSelect = remember(this) { OpenSelectImageFunction(this) }
            val onAdjust = remember(this) { AdjustClickHandler(this) }
            val onFilter = remember(this) { FilterClickHandler(this) }
            BeautificationContent.show(path, onSelect, onAdjust, onFilter)
        }
    }

    override fun onContentSetup() {
        // A missing extra becomes an empty path, so the state never holds null.
        imagePath.value = intent.getStringExtra("path") ?: ""
    }
}
