package app.clicks

import com.milaren.asp.ui.index.fragment.DesignStudioFragment

private class DesignStudioPosterCoroutine(
    private val owner: DesignStudioFragment,
    private val posterId: String,
    private val posterName: String,
) {
    /**
     * Forwards posterId and posterName to the fragment's poster request.
     */
    suspend operator fun invoke() {
        this.owner.getXrjPoster(posterId, posterName)
    }
}
