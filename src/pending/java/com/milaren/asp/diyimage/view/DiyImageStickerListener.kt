package com.milaren.asp.diyimage.view

import ui.base.BaseActivity
import com.milaren.asp.diyimage.sticker.StickerView
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import app.editor.ImageEditFragment
import app.listeners2.OverlayContext
import app.sticker.Sticker

class DiyImageStickerListener(val view: BLBeautifyImageView): StickerView.StickerListener {
    override fun onStickerSelected(sticker: Sticker) {
        val listener = view.beautifyClickListener
        if (listener != null) {
            // Both casts throw ClassCastException unless the click listener is an OverlayContext
            // whose owner is an ImageEditFragment; a null listener skips the picker entirely.
            val owner = (listener as OverlayContext).owner
            val fragment = owner as ImageEditFragment
            // The callback keeps the tapped sticker so the chosen photo can be applied to that
            // same sticker.
            SelectPhotoNewActivity.start(fragment.hostActivity() as BaseActivity, true, ImageEditFragment.StickerResultCallback(fragment, sticker))
        }
    }
}
