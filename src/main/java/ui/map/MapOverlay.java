/*
 * Contract for a map overlay with a z-index, id, visibility and destroy call.
 */
package ui.map;

public interface MapOverlay {

    float getZIndex();

    void destroy();

    String getId();

    boolean isVisible();
}
