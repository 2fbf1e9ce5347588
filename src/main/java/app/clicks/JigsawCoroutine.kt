package app.clicks

import com.milaren.asp.ui.index.fragment.DesignStudioFragment

class JigsawCoroutine(
    private val fragment: DesignStudioFragment,
    private val categoryId: String,
    private val jigsawName: String
) {
    suspend operator fun invoke() {
        // Delegates straight to the fragment's call, so this wrapper adds no threading or error
        // handling of its own.
        fragment.getJigsaw(categoryId, jigsawName)
    }
}
