package com.milaren.asp.ui.solvoRia

import com.milaren.asp.bean.Subjects
import xp.r_2

/**
 * Passes a subject's items to r_2.w0 and returns that result.
 */
object FlattenItems : (Subjects) -> Any? {
    override fun invoke(subject: Subjects): Any? {
        return r_2.w0(subject.items)
    }
}
