package scene

import org.opencv.core.Mat

/**
 * One layer of the photo editor's layered picture: its id and the Mat it currently shows
 * (PhotoAdjustActivity.updateLayerMat replaces it).
 */
class SceneLayer(val layerId: Int) {
    var mat: Mat? = null
}
