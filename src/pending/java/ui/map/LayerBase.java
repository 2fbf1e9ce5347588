/*
 * Base layer state: a camera position field and a type defaulting to 1.
 */
package ui.map;

import map.camera.CameraPosition;

public abstract class LayerBase {
    public CameraPosition listener;
    public int type = 1;
}
