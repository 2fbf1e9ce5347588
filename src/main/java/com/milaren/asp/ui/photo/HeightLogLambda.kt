/*
 * Builds a log line from the shared height reference, read when invoked rather than when created.
 */
package com.milaren.asp.ui.photo

import kotlin.jvm.internal.Ref

internal class HeightLogLambda(
    private val height: Ref.IntRef
) : Function0<String> {
    override operator fun invoke() = "-----------------------height    ${height.element}---------------------- "
}
