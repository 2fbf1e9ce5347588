/*
 * Keeps one process-wide sensor hub: requestMode chooses which Android sensor types are registered
 * through the bridge, and the single eventHandler callback turns each incoming event into heading,
 * tilt and roll, resampled motion streams, temperature and altitude updates on the SensorHub held
 * in environment. Once InitCallback has created sink, requestMode posts applyMode to it; before
 * that it parks the request in pendingMode for InitCallback to apply. When the mode changes,
 * applyMode unregisters the callback before registering for the new mode, and every registration
 * passes sink, so sink must be set first. Raw samples go into accelBuffer, gyroBuffer and
 * rotBuffer, whose listeners notify the hub's listeners.
 */
package app.sensor;

import android.hardware.SensorManager;
import android.os.SystemClock;

import app.bridge.Bridge;
import app.bridge.DelegatingBridge;
import app.config.ServiceLocator;
import app.core.CoroutineLauncher;
import app.location3.LocationListener;
import sensor.SensorCallback;
import app.location6.SensorHub;
import threading.TaskQueue;
import logging.Logger2;
import app.thread.CallbackHandlerThread;
import app.thread.HandlerWrapper;

import java.util.ArrayList;

/**
 * Single shared sensor hub. Mode 0 means off, 1 means heading only, and 2 means heading plus raw
 * motion streams resampled to 40 ms.
 */
public final class SensorProxy {

   /**
    * Created eagerly, and construction evaluates hasRotationSensor through bridgeProvider, so the
    * bridge must be obtainable when this class is first used.
    */
   public static final SensorProxy INSTANCE = new SensorProxy();
   /**
    * InitCallback takes the handler from this thread to build sink.
    */
   public CallbackHandlerThread source;
   /**
    * Null until InitCallback sets it; requestMode uses null as "not initialised yet", and every
    * registration passes it as the queue events are delivered on.
    */
   public TaskQueue sink;
   /**
    * Elapsed-realtime milliseconds of the last heading update, shared by both heading paths in
    * computeOrientation; 0 means none yet, so the first event always passes the 100 ms throttle.
    */
   public long lastUpdate;
   /**
    * May be null; every notification path checks it and silently skips when it is absent.
    */
   public SensorHub environment;
   /**
    * Written by applyMode and read on every event to decide which processing branches run, hence
    * volatile.
    */
   public volatile int mode = 0;
   /**
    * Holds the mode requested before the task queue existed, until InitCallback applies it.
    */
   public volatile int pendingMode = 0;
   /**
    * One callback is registered for all sensor types, so every method below branches on the type
    * argument.
    */
   public final SensorCallback eventHandler = new SensorCallback() {
      public final float[] angles = new float[]{0.0F, 0.0F, 0.0F};
      // Throttle timestamp for the orientation notification in dispatchRaw, kept apart from
      // proxy.lastUpdate so the 37 ms and 100 ms throttles do not interfere.
      public long lastTime = 0L;
      // Starts as a zero vector, which is what computeAzimuth receives until the first type 1
      // event replaces it.
      public float[] accel = new float[3];
      public float[] magnet = new float[3];
      // Heading, tilt and roll in degrees, in that order, filled by the fallback path of
      // computeOrientation.
      public final float[] orientation = new float[3];
      public final float[] rotation = new float[3];
      // These three sample arrays are reused for every event rather than allocated per event;
      // rotationSample serves both type 2 and type 14.
      public final float[] accelSample = new float[6];
      public final float[] gyroSample = new float[6];
      public final float[] rotationSample = new float[6];

      {
         System.currentTimeMillis();
      }

      @Override
      public final void onSensorChanged(int type, long timestamp, float[] values) {
         // Every exception from sensor handling is swallowed, so a bad event is dropped instead of
         // stopping delivery.
         try {
            // Elapsed realtime drives all throttles here; the event timestamp is passed on only to
            // the sample buffers.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Orientation is computed in modes 1 and 2.
            if(SensorProxy.this.mode != 0) {
               this.computeOrientation(type, values, elapsedRealtime);
            }

            // Raw streams are forwarded only in mode 2, after orientation so dispatchRaw sees the
            // latest angles.
            if(SensorProxy.this.mode == 2) {
               this.dispatchRaw(type, timestamp, values, elapsedRealtime);
            }

            // temperature sensors
            if(type == 7 || type == 13) {
               SensorHub environment = SensorProxy.this.environment;
               if(environment != null) {
                  float temperature = values[0];
                  ArrayList listeners = environment.listeners;
                  if(!listeners.isEmpty()) {
                     for(LocationListener listener : (ArrayList<LocationListener>)listeners) {
                        if(listener != null) {
                           listener.onTemperatureChanged();
                        }
                     }
                  }
               }
            }

            // Runs whatever the mode; type 6 events arrive because applyMode registers pressure
            // for modes 1 and 2.
            this.updatePressure(type, values, elapsedRealtime);
         } catch (Exception e) {
         }
      }

      // Packs each motion reading into a six-channel sample, feeds it to the buffer for its
      // sensor, then notifies orientation listeners under a 37 ms throttle.
      public final void dispatchRaw(int type, long timestamp, float[] values, long now) {
         // skip incomplete uncalibrated gyroscope events and all-zero samples
         if(type == 16 && values.length < 6 || type != 4 && type != 16 && values[0] == 0.0F && values[1] == 0.0F && values[2] == 0.0F) {
            return;
         }

         SensorProxy proxy = SensorProxy.this;
         if(type == 1) {
            float[] sample = this.accelSample;
            float gravity = SensorManager.GRAVITY_EARTH;
            // Acceleration is stored in units of g; the accelerometer window listener multiplies
            // it back to m/s².
            sample[0] = values[0] / gravity;
            // Example: a device lying flat reading 0, 0, 9.80665 m/s² is stored as 0, 0, 1.0.
            sample[1] = values[1] / gravity;
            sample[2] = values[2] / gravity;
            // Channels 3 to 5 hold the raw uncalibrated reading; 1000 fills them when the source
            // is already calibrated.
            sample[3] = 1000.0F;
            sample[4] = 1000.0F;
            sample[5] = 1000.0F;
            // The buffer is keyed by the event's own timestamp, not by elapsed realtime.
            proxy.accelBuffer.addSample(timestamp, sample);
         } else if(type == 2) {
            float[] sample = this.rotationSample;
            sample[0] = values[0];
            sample[1] = values[1];
            sample[2] = values[2];
            sample[3] = 1000.0F;
            sample[4] = 1000.0F;
            sample[5] = 1000.0F;
            proxy.rotBuffer.addSample(timestamp, sample);
         } else if(type == 4) {
            float[] sample = this.gyroSample;
            sample[0] = values[0];
            sample[1] = values[1];
            sample[2] = values[2];
            sample[3] = 1000.0F;
            sample[4] = 1000.0F;
            sample[5] = 1000.0F;
            proxy.gyroBuffer.addSample(timestamp, sample);
         } else if(type == 14) {
            float[] sample = this.rotationSample;
            // Uncalibrated readings have their bias subtracted here, with the raw values kept in
            // channels 3 to 5.
            sample[0] = values[0] - values[3];
            // Example: a raw 30 with bias 5 stores 25 in channel 0 and 30 in channel 3.
            sample[1] = values[1] - values[4];
            sample[2] = values[2] - values[5];
            sample[3] = values[0];
            sample[4] = values[1];
            sample[5] = values[2];
            proxy.rotBuffer.addSample(timestamp, sample);
         } else if(type == 16) {
            float[] sample = this.gyroSample;
            sample[0] = values[0] - values[3];
            sample[1] = values[1] - values[4];
            sample[2] = values[2] - values[5];
            sample[3] = values[0];
            sample[4] = values[1];
            sample[5] = values[2];
            proxy.gyroBuffer.addSample(timestamp, sample);
         }

         long last = this.lastTime;
         // Orientation listeners are notified at most about every 37 ms of elapsed time.
         if(last == 0L || now - last >= 37L) {
            this.lastTime = now;
            System.currentTimeMillis();
            System.currentTimeMillis();
            SensorHub environment = proxy.environment;
            if(environment != null) {
               float[] angles = this.angles;
               float pitch = angles[0];
               float roll = angles[1];
               float azimuth = angles[2];
               ArrayList listeners = environment.listeners;
               if(!listeners.isEmpty()) {
                  for(LocationListener listener : (ArrayList<LocationListener>)listeners) {
                     if(listener != null) {
                        listener.onOrientationChanged();
                     }
                  }
               }
            }
         }
      }

      // Chooses between two heading sources fixed at construction: the type 3 sensor when
      // hasRotationSensor is true, otherwise the accelerometer and magnetometer pair; both write
      // angles and push the heading to environment.
      public final void computeOrientation(int type, float[] values, long now) {
         SensorProxy proxy = SensorProxy.this;
         // Without a rotation-type sensor, heading is derived from the accelerometer and
         // magnetometer, throttled to once per 100 ms.
         if(!proxy.hasRotationSensor) {
            if(type == 1) {
               // These array references come from the event and are held as they are, not copied.
               this.accel = values;
            } else if(type == 2) {
               this.magnet = values;
            } else if(type == 14) {
               float[] magnet = this.magnet;
               if(magnet != null && magnet.length >= 3 && values != null) {
                  magnet[0] = values[0] - values[3];
                  magnet[1] = values[1] - values[4];
                  magnet[2] = values[2] - values[5];
               }
            }

            long last = proxy.lastUpdate;
            if(last == 0L || now - last >= 100L) {
               try {
                  // computeAzimuth's result is treated as radians and converted to degrees below.
                  Bridge bridge = CoroutineLauncher.bridgeProvider.get();
                  float[] accel = this.accel;
                  float[] magnet = this.magnet;
                  float azimuth = ((DelegatingBridge)bridge).computeAzimuth(accel, magnet);
                  this.orientation[0] = (float)Math.toDegrees(azimuth);
                  float[] orientation = this.orientation;
                  float heading = orientation[0];
                  if(heading < 0.0F) {
                     // Heading is wrapped into 0 to 360 degrees.
                     orientation[0] = heading + 360.0F;
                  } else if(heading > 360.0F) {
                     // Values above 360 are clamped rather than wrapped, so 370 becomes 360 while
                     // -30 becomes 330.
                     orientation[0] = 360.0F;
                  }

                  float[] rotation = this.rotation;
                  float pitch = rotation[1];
                  if(pitch > 0.0F) {
                     if(this.accel[2] > 0.0F) {
                        // When the device faces down (positive z acceleration), pitch is mirrored
                        // across ±π.
                        rotation[1] = (float)(3.141592653589793 - pitch);
                     }
                  } else if(this.accel[2] > 0.0F) {
                     rotation[1] = (float)(-3.141592653589793 - pitch);
                  }

                  float adjusted = rotation[1];
                  // Example: adjusted 0.5 rad gives π minus 0.5, about 151.4 degrees; adjusted
                  // exactly 0 takes the negative branch and gives -180 degrees.
                  orientation[1] = (float)Math.toDegrees((adjusted > 0.0F ? 3.141592653589793 : -3.141592653589793) - adjusted);
                  float tilt = orientation[1];
                  // Clamped to ±180 degrees.
                  if(tilt < -180.0F) {
                     orientation[1] = -180.0F;
                  } else if(tilt > 180.0F) {
                     orientation[1] = 180.0F;
                  }

                  orientation[2] = -(float)Math.toDegrees(this.rotation[2]);
                  float roll = orientation[2];
                  if(roll > 90.0F) {
                     // Roll is folded into ±90 degrees and then clamped.
                     orientation[2] = 180.0F - roll;
                  } else if(roll < -90.0F) {
                     orientation[2] = -180.0F - roll;
                  }

                  roll = orientation[2];
                  // Folding alone leaves values beyond ±90 only when roll exceeds ±270, e.g. 300
                  // folds to -120 and is then clamped to -90; 100 simply folds to 80.
                  if(roll < -90.0F) {
                     orientation[2] = -90.0F;
                  } else if(roll > 90.0F) {
                     orientation[2] = 90.0F;
                  }
               } catch (Exception e) {
               }

               // If anything above threw, orientation keeps its previous or partly updated values,
               // which are still published here and still reset lastUpdate.
               float[] orientation = this.orientation;
               float heading = orientation[0];
               float[] angles = this.angles;
               // Angles are stored as pitch, roll and heading, which is the order dispatchRaw
               // reads them in.
               angles[0] = orientation[1];
               angles[1] = orientation[2];
               angles[2] = heading;
               SensorHub environment = SensorProxy.this.environment;
               if(environment != null) {
                  // The heading passed on is in degrees within 0 to 360.
                  environment.updateHeading(now, heading);
               }

               SensorProxy.this.lastUpdate = now;
            }
         } else if(type == 3) {
            long last = proxy.lastUpdate;
            if(last == 0L || now - last >= 100L) {
               float heading = values[0];
               SensorHub environment = proxy.environment;
               if(environment != null) {
                  environment.updateHeading(now, heading);
               }

               SensorProxy.this.lastUpdate = now;
               float[] angles = this.angles;
               angles[0] = values[1];
               angles[1] = values[2];
               angles[2] = heading;
            }
         }

      }

      // Converts barometric pressure to altitude with SensorManager.getAltitude against the hub's
      // sea-level pressure and stores it in environment.bias.
      public final void updatePressure(int type, float[] values, long now) {
         if(type == 6) {
            SensorHub environment = SensorProxy.this.environment;
            if(environment != null) {
               float pressure = values[0];
               // altitude rounded down to two decimals
               environment.bias = (float)((long)(SensorManager.getAltitude(environment.seaLevelPressure, pressure) * 100.0) / 100.0);
               ArrayList listeners = environment.listeners;
               if(!listeners.isEmpty()) {
                  for(LocationListener listener : (ArrayList<LocationListener>)listeners) {
                     if(listener != null) {
                        listener.onAltitudeChanged();
                     }
                  }
               }
            }
         }

      }

      // Nothing is held that needs releasing.
      @Override
      public final void onRelease() {
      }
   };
   /**
    * Receives resampled accelerometer windows; only six-channel samples are used, matching the
    * layout dispatchRaw builds.
    */
   public final SensorBuffer accelBuffer = new SensorBuffer(new SensorBuffer.WindowListener() {
      @Override
      public final void onWindow(long time, float[] values) {
         if(values != null && values.length == 6) {
            SensorHub environment = SensorProxy.this.environment;
            if(environment != null) {
               long timeMs = time / 1000000L;
               float x = values[0];
               float y = values[1];
               float z = values[2];
               float extra0 = values[3];
               float extra1 = values[4];
               float extra2 = values[5];
               float ax = x * SensorManager.GRAVITY_EARTH;
               float ay = y * SensorManager.GRAVITY_EARTH;
               float az = z * SensorManager.GRAVITY_EARTH;
               // low-pass filter isolates gravity; the remainder is linear acceleration
               double[] samples = environment.samples;
               // Exponential smoothing with weight 0.8 on the previous value leaves an estimate of
               // gravity, which is subtracted for linear acceleration.
               double gx = samples[0] = samples[0] * 0.800000011920929 + ax * 0.19999999F;
               // Example: starting from 0 with a steady az of 9.81, the first window gives gz
               // about 1.962 and linear z about 7.848, and gz approaches 9.81 as windows repeat.
               double gy = samples[1] = samples[1] * 0.800000011920929 + ay * 0.19999999F;
               double gz = samples[2] = samples[2] * 0.800000011920929 + 0.19999999F * az;
               // Linear acceleration components are stored in the hub fields latitude, longitude
               // and altitude.
               environment.latitude = ax - gx;
               environment.longitude = ay - gy;
               environment.altitude = az - gz;
               // Wall-clock time, not the window time, spaces the magnitude samples.
               long currentTimeMillis = System.currentTimeMillis();
               // Once at least 100 ms have passed since the last sample, the magnitude is summed;
               // after 30 such samples their mean is stored as speed.
               if(currentTimeMillis - environment.lastTimeMs >= 100L) {
                  double lx = environment.latitude;
                  double ly = environment.longitude;
                  double lz = environment.altitude;
                  double magnitude = Math.sqrt(lz * lz + (ly * ly + lx * lx));
                  // startTimeMs counts samples and lastValue holds their running sum.
                  environment.startTimeMs += 1L;
                  environment.lastTimeMs = currentTimeMillis;
                  environment.lastValue += magnitude;
                  // Example: 30 samples summing to 6.0 store speed 0.2 and reset both; at 100 ms
                  // spacing this spans at least 3 seconds.
                  if(environment.startTimeMs >= 30L) {
                     environment.speed = environment.lastValue / environment.startTimeMs;
                     environment.lastValue = 0.0;
                     environment.startTimeMs = 0L;
                  }
               }

               if(!environment.listeners.isEmpty()) {
                  for(LocationListener listener : (ArrayList<LocationListener>)environment.listeners) {
                     if(listener != null) {
                        listener.onAccelerationChanged();
                     }
                  }
               }
            }
         }

      }
   });
   /**
    * Receives resampled gyroscope windows from types 4 and 16 and only notifies listeners; the
    * values are not passed on.
    */
   public final SensorBuffer gyroBuffer = new SensorBuffer(new SensorBuffer.WindowListener() {
      @Override
      public final void onWindow(long time, float[] values) {
         if(values != null && values.length == 6) {
            SensorHub environment = SensorProxy.this.environment;
            if(environment != null) {
               long timeMs = time / 1000000L;
               float x = values[0];
               float y = values[1];
               float z = values[2];
               float extra0 = values[3];
               float extra1 = values[4];
               float extra2 = values[5];
               ArrayList listeners = environment.listeners;
               if(!listeners.isEmpty()) {
                  for(LocationListener listener : (ArrayList<LocationListener>)listeners) {
                     if(listener != null) {
                        listener.onGyroscopeChanged();
                     }
                  }
               }
            }
         }

      }
   });
   /**
    * Receives interpolated magnetic samples from types 2 and 14 and notifies listeners through
    * onMagneticUpdate.
    */
   public final Interpolator2 rotBuffer = new Interpolator2(new Interpolator2.Sink() {
      @Override
      public final void onInterpolated(long time, float[] values) {
         if(values != null && values.length == 6) {
            SensorHub environment = SensorProxy.this.environment;
            if(environment != null) {
               long timeMs = time / 1000000L;
               float x = values[0];
               float y = values[1];
               float z = values[2];
               float extra0 = values[3];
               float extra1 = values[4];
               float extra2 = values[5];
               ArrayList listeners = environment.listeners;
               if(!listeners.isEmpty()) {
                  for(LocationListener listener : (ArrayList<LocationListener>)listeners) {
                     if(listener != null) {
                        listener.onMagneticUpdate();
                     }
                  }
               }
            }
         }

      }
   });
   /**
    * Evaluated once at construction, so it decides for the whole lifetime whether heading comes
    * from the type 3 sensor.
    */
   public final boolean hasRotationSensor = ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).getSensor(3) != null;

   /**
    * Must run on the sink's thread. It unregisters everything and registers again for the new
    * mode; repeating the current mode does nothing.
    */
   public static void applyMode(SensorProxy proxy, int newMode) {
      // Requesting the current mode leaves registrations untouched, e.g. asking for 2 while
      // already in 2.
      if(newMode != proxy.mode) {
         // Unregistering first means a switch such as 2 to 1 drops the accelerometer, gyroscope
         // and temperature streams before the smaller set is registered.
         Bridge bridge = CoroutineLauncher.bridgeProvider.get();
         SensorCallback handler = proxy.eventHandler;
         ((DelegatingBridge)bridge).unregisterListener(handler);
         // Mode 1 uses the type 3 sensor when present, otherwise the accelerometer and magnetic
         // field at rate 2 so computeOrientation has both inputs.
         if(newMode == 1) {
            boolean registered;
            if(proxy.hasRotationSensor) {
               ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 3, 2, proxy.sink);
               registered = true;
            } else {
               registered = false;
            }

            if(!registered) {
               ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 1, 2, proxy.sink);
               proxy.registerSensors(2);
            }
         } else {
            // Any mode other than 1 or 2, including 0, leaves everything unregistered.
            if(newMode != 2) {
               // The mode is recorded even though nothing is registered.
               proxy.mode = newMode;
               return;
            }

            // The setting is read each time mode 2 is entered, with -1 when it is absent.
            int rate = ServiceLocator.ConfigAccessor.instance.getInt(-1, "sensorfreq");
            // A negative or absent "sensorfreq" setting falls back to rate 1.
            if(rate < 0) {
               rate = 1;
            }

            ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 1, rate, proxy.sink);
            // The uncalibrated gyroscope is preferred when it is present.
            if(((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).getSensor(16) == null) {
               ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 4, rate, proxy.sink);
            } else {
               ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 16, rate, proxy.sink);
            }

            // The magnetic field is registered at the same configured rate as the accelerometer
            // and gyroscope.
            proxy.registerSensors(rate);
            if(proxy.hasRotationSensor) {
               ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 3, 2, proxy.sink);
            }

            // Temperature is registered only when the bridge reports the sensor.
            if(((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).getSensor(7) != null) {
               ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 7, 2, proxy.sink);
            }
         }

         ((DelegatingBridge)CoroutineLauncher.bridgeProvider.get()).registerListener(proxy.eventHandler, 6, 3, proxy.sink);
      }

      // Written after registration; onSensorChanged reads it to choose which branches run.
      proxy.mode = newMode;
   }

   // magnetic field sensor, preferring the uncalibrated one when present
   public final void registerSensors(int rate) {
      // Uses this.sink for delivery, so it relies on the queue already existing, as it does when
      // reached from applyMode.
      Bridge bridge = CoroutineLauncher.bridgeProvider.get();
      if(((DelegatingBridge)bridge).getSensor(14) == null) {
         bridge = CoroutineLauncher.bridgeProvider.get();
         SensorCallback handler = this.eventHandler;
         TaskQueue queue = this.sink;
         ((DelegatingBridge)bridge).registerListener(handler, 2, rate, queue);
      } else {
         bridge = CoroutineLauncher.bridgeProvider.get();
         SensorCallback handler = this.eventHandler;
         TaskQueue queue = this.sink;
         ((DelegatingBridge)bridge).registerListener(handler, 14, rate, queue);
      }
   }

   /**
    * Changes are posted to the sink thread once it exists; before that only the latest request is
    * stored, and InitCallback applies it.
    */
   public final synchronized void requestMode(int newMode) {
      Logger2.info("sensorpxy", new StringBuilder("updateLocationSensor,mode:").append(newMode).append(" init:").append(this.sink != null).toString());
      // A non-null sink means InitCallback has run, so the change can be executed on the sink
      // thread.
      if(this.sink != null) {
         // Clearing here stops InitCallback, if it is still between setting sink and checking
         // pendingMode, from applying an older stored mode after this newer posted one.
         this.pendingMode = 0;
         TaskQueue queue = this.sink;
         Runnable task = new Runnable() {
            @Override
            public final void run() {
               SensorProxy.applyMode(SensorProxy.this, newMode);
            }
         };
         ((HandlerWrapper)queue).post(task);
      } else {
         // Only the latest request survives, e.g. requestMode(1) then requestMode(2) before
         // initialisation applies only 2; storing 0 means InitCallback applies nothing, matching
         // the initial mode 0.
         this.pendingMode = newMode;
      }

   }
}
