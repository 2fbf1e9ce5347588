package app.clicks

import com.milaren.asp.ui.index.fragment.DesignStudioFragment

class JigsawCoroutine(
    private val fragment: DesignStudioFragment,
    private val categoryId: String,
    private val jigsawName: String
) {
    suspend operator fun invoke() {
        // Delegates straight to the companion call, so this wrapper adds no threading or error
        // handling of its own.
        DesignStudioFragment.requestJigsaw(fragment, categoryId, jigsawName)
    }
}
