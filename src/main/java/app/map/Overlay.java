/*
 * Common contract for map overlays, covering visibility, refresh and teardown.
 */
package app.map;

public interface Overlay {

	void hide();

	void show();

	void destroy();

	boolean isVisible();

	void clear();

	void remove();

	void refresh();
}
