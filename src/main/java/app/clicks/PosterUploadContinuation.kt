/*
 * Suspend extension that forwards a scene id and file key to getXrjPoster on the fragment.
 */
package app.clicks

import com.milaren.asp.ui.index.fragment.DesignStudioFragment

suspend fun DesignStudioFragment.posterUploadContinuation(sceneId: String, fileKey: String) {
    this.getXrjPoster(sceneId, fileKey)
}
