package app.clicks

import com.milaren.asp.ui.index.fragment.DesignStudioFragment

private class DesignStudioPosterCoroutine(
    private val owner: DesignStudioFragment,
    private val posterId: String?,
    private val posterName: String?,
) {
    /**
     * Forwards posterId and posterName, either of which may be null.
     */
    suspend operator fun invoke() {
        this.owner.requestXrjPoster(posterId, posterName)
    }
}
