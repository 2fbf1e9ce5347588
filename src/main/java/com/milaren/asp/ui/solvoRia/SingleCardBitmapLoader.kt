/*
 * Forwards one card to the activity's loadCardBitmap, returning its bitmap or null unchanged.
 */
package com.milaren.asp.ui.solvoRia

import android.graphics.Bitmap

suspend fun SolvoRiaResultActivity.loadSingleCardBitmap(card: SolvoRiaResultActivity.ResultCard): Bitmap? {
    return loadCardBitmap(card)
}
