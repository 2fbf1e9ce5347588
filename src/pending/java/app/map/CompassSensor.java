/*
 * Listens to the orientation sensor (type 3), turns its azimuth into a heading adjusted for screen
 * rotation, and either rotates the map camera to that heading or reports it to an AngleListener.
 * onSensorChanged handles at most one event per 100 ms and ignores changes under 3 degrees, and
 * lastUpdateTime and lastAzimuth carry that state from one event to the next. The constructor
 * looks up the sensor but does not register this listener.
 */
package app.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import app.location6.MessageWrapper;
import message.MapMessage;
import model.AngleListener;
import model.CameraPosition;
import model.LatLng;

public final class CompassSensor implements SensorEventListener {

	public final Context appContext;

	public final MapDelegate callback;

	public Sensor sensor;

	public AngleListener listener;

	public SensorManager sensorManager;

	public long lastUpdateTime = 0L;

	public float lastAzimuth;

	public boolean rotateMap = true;

	@Override
	public final void onSensorChanged(SensorEvent event) {
		try {
			// lastUpdateTime is set only after a change is actually handled, so events skipped as
			// too small do not restart the 100 ms window.
			if (System.currentTimeMillis() - this.lastUpdateTime < 100L) {
				return;
			}

			if (event.sensor.getType() == 3) {
				float azimuth = event.values[0];


				int displayRotation = ((WindowManager) this.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
				int offset = 0;
				// Rotation values 1, 2 and 3 are the 90, 180 and 270 degree screen rotations. They
				// add 90, add 180 and subtract 90, and rotation 0 adds nothing.
				switch (displayRotation) {
					case 1:
						offset = 90;
						break;
					case 2:
						offset = 180;
						break;
					case 3:
						offset = -90;
						break;
				}

				// Wraps the heading into -180..180. For example, 350 + 90 = 440, and 440 % 360 =
				// 80. A raw 300 with offset 0 becomes 300 - 360 = -60.
				azimuth = (azimuth + (float) offset) % 360.0F;
				if (azimuth > 180.0F) {
					azimuth -= 360.0F;
				} else if (azimuth < -180.0F) {
					azimuth += 360.0F;
				}

				// True when the heading moved less than 3 degrees from the last handled one, which
				// skips this event.
				boolean isClockwise = Math.abs(this.lastAzimuth - azimuth) < 3.0F;
				if (isClockwise) {
					return;
				}

				// A NaN azimuth fails the 3-degree test above and reaches this point, where it is
				// stored as 0.
				if (Float.isNaN(azimuth)) {
					azimuth = 0.0F;
				}

				this.lastAzimuth = azimuth;
				if (this.listener != null) {
					try {
						// With rotateMap set, the camera keeps its target, zoom and tilt and takes
						// the heading as its new bearing. The change is posted as message type 9
						// wrapped with code 5, and the listener gets the negated heading.
						// Otherwise the listener gets 360 minus the heading and the camera is left
						// alone. The callback must be a MapDelegateImpl, and any failure here is
						// caught and printed.
						if (this.rotateMap) {
							CameraPosition camera = ((MapDelegateImpl) this.callback).getCameraPosition();
							LatLng center = camera.target;
							float zoom = camera.zoom;
							float skewX = camera.tilt;
							float rotate = this.lastAzimuth;
							CameraPosition newState = new CameraPosition(center, zoom, skewX, rotate);

							MapMessage msg = new CameraUpdateMessage();
							msg.type = 9;
							msg.listener = newState;
							MessageWrapper message = new MessageWrapper(5, msg);
							((MapDelegateImpl) this.callback).postMessage(message);


							this.listener.setAngle(-this.lastAzimuth);
						} else {
							this.listener.setAngle(360.0F - azimuth);
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
				this.lastUpdateTime = System.currentTimeMillis();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public CompassSensor(Context appContext, MapDelegate callback) {
		// Keeps the application context so that this long-lived listener does not hold on to an
		// activity.
		this.appContext = appContext.getApplicationContext();
		this.callback = callback;

		try {
			this.sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
			this.sensor = this.sensorManager.getDefaultSensor(3);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
