package com.milaren.asp.ui.solvoRia

import com.milaren.asp.bean.Subjects

/**
 * A subject's items as a sequence, for flattening the subjects' items.
 */
object FlattenItems : (Subjects) -> Any? {
    override fun invoke(subject: Subjects): Any? {
        return subject.items.asSequence()
    }
}
