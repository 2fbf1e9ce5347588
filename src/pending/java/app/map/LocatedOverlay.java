/*
 * Overlay contract that adds a position and recycling to EditFragmentBase and redeclares its angle
 * and z-index.
 */
package app.map;

import model.LatLng;

public interface LocatedOverlay extends EditFragmentBase {
	LatLng getPosition();

	void recycle();

	@Override
	float getAngle();
	@Override
	int getZIndex();
}
