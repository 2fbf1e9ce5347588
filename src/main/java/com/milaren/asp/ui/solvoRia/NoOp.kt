/*
 * An object function that takes no arguments and does nothing.
 */
package com.milaren.asp.ui.solvoRia

object NoOp : () -> Unit {
    override fun invoke() {

    }
}
