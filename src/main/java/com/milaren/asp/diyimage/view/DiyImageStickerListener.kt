/*
 * Opens a photo picker when a sticker on the wrapped BLBeautifyImageView is held, and hands the
 * picker's result to an ImageEditFragment.StickerResultCallback bound to that sticker.
 */
package com.milaren.asp.diyimage.view

import android.view.View
import androidx.activity.result.ActivityResult
import ui.base.BaseActivity
import com.milaren.asp.diyimage.sticker.StickerView
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import app.editor.ImageEditFragment
import app.listeners2.OverlayContext
import app.sticker.Sticker

class DiyImageStickerListener(val view: BLBeautifyImageView): StickerView.OnStickerOperationListener {
    override fun getDiyView(): View = view

    override fun onStickerHold(sticker: Sticker) {
        val listener = view.beautifyClickListener
        // Without a click listener the hold is ignored; with one, the casts below throw unless it
        // is an OverlayContext whose target is an ImageEditFragment.
        if (listener != null) {
            val owner = (listener as OverlayContext).target
            val fragment = owner as ImageEditFragment
            val callback = ImageEditFragment.StickerResultCallback(fragment, sticker)
            SelectPhotoNewActivity.launchWithCamera(fragment.requireActivity() as BaseActivity, true) { callback.invoke(it as ActivityResult) }
        }
    }
}
