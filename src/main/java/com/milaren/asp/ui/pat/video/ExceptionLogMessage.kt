/*
 * Wraps an exception so the logger receives it through a no-argument function.
 */
package com.milaren.asp.ui.pat.video

class ExceptionLogMessage(private val e: Exception) :()-> Any{
    override fun invoke() = e
}
