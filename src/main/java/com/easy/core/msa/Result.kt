/*
 * Pairs an integer result code with an optional Intent of returned data.
 */
package com.easy.core.msa

import android.content.Intent
import androidx.annotation.Keep

@Keep
data class Result(
    val resultCode: Int,
    val data: Intent?
)
