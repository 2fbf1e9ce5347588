package com.milaren.asp.ui.solvoRia

import storage.BitmapFileWriter

/**
 * Returns success(false) when no selected card yields a bitmap; any exception from loading or
 * saving, or a write that saves nothing, becomes a failure result.
 */
suspend fun SolvoRiaResultActivity.saveAllImagesWorker(): Result<Boolean> = runCatching {
    val selectedCards = cards.filter { it.selected }
    val loadedCards = selectedCards.mapNotNull { card ->
        val bitmap = loadCardBitmap(card)
        if (bitmap == null) {
            null
        } else {
            card to bitmap
        }
    }
    // Nothing is written unless at least one bitmap loaded; cards whose bitmap is null are skipped
    // silently.
    if (loadedCards.isEmpty()) {
        false
    } else {
        loadedCards.forEach { (card, bitmap) ->
            checkNotNull(BitmapFileWriter.saveToAlbum(bitmap, getCompressFormat(card)))
        }
        true
    }
}
