package com.milaren.asp.ui.solvoRia

import com.milaren.asp.bean.Subjects
import kotlin.collections.CollectionsKt

/**
 * Passes a subject's items to CollectionsKt.w0 and returns that result.
 */
object FlattenItems : (Subjects) -> Any? {
    override fun invoke(subject: Subjects): Any? {
        return CollectionsKt.w0(subject.items)
    }
}
