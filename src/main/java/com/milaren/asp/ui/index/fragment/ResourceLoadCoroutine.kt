package com.milaren.asp.ui.index.fragment

import com.milaren.asp.bean.Subjects

/**
 * Loads the section of one subject of the design home from the jump of its first item: posters
 * ("design03", "design06"), jigsaw templates ("design07") or the subject lists of the others.
 */
class ResourceLoadCoroutine(private val subject: Subjects, private val fragment: DesignStudioFragment) {
    suspend operator fun invoke() {
        val code = subject.code ?: return
        val jump = subject.items?.firstOrNull()?.resVal
        if (jump.isNullOrBlank()) return
        when (code) {
            "design03", "design06" -> fragment.getXrjPoster(jump, code)
            "design07" -> fragment.getJigsaw(jump, code)
            else -> fragment.getResource(jump, code)
        }
    }
}
