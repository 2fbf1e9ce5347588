/*
 * Bridges a map fragment's lifecycle to a MapDelegateImpl that is built on first use and needs the
 * static appContext set first, normally through onAttach. getMapController and onCreateView build
 * the delegate after configureDensity has written tile size, scale and zoom limits into the shared
 * ViewBindings statics. Map options travel between onCreate and onCreateView as marshalled Parcel
 * bytes under the bundle key "MapOptions", and applyOptions pushes them into the camera, UI
 * settings, satellite layer and watermark. onPause and onResume pause or resume tile network
 * requests and touch each overlay, while onDestroy clears and then tears down the delegate, its
 * threads, registries and bitmaps.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.a0_2;
import app.core.ViewBindings;
import app.geo.CameraPosition;
import app.geo.LatLng;
import app.location6.MessageWrapper;
import app.model.SettingsParcel;
import app.model.SettingsParcelCreator;
import app.util.Logger2;
import java.util.concurrent.CopyOnWriteArrayList;
import ui.map.CameraUpdateMessage;
import ui.map.Delegate;
import ui.map.MapFragmentDelegate;

public final class MapViewDelegate implements MapFragmentDelegate {
   /**
    * Static and shared by all instances; holds the application context stored by onAttach, and
    * getMapController and onCreateView throw NullPointerException while it is null.
    */
   public static volatile Context appContext;
   /**
    * Stays null until the first call to getMapController or onCreateView; onCreate, onPause and
    * onResume check it before doing anything.
    */
   public MapDelegateImpl mapImpl;
   /**
    * Options that applyOptions reads; onCreate refreshes their camera position, and onCreateView
    * restores them from the bundle only while this is null.
    */
   public SettingsParcel options;

   /**
    * Derives tile size and display scale from the screen density and writes them to static
    * ViewBindings fields, so the results are process-wide.
    */
   public static void configureDensity() {
      int densityDpi = appContext.getResources().getDisplayMetrics().densityDpi;
      byte tileFactor;
      // Tile factor: up to 320 dpi gives 32, up to 480 gives 48, above that 64; e.g. 400 dpi
      // yields 48 and a tile size of 48 * 8 = 384.
      if (densityDpi > 320) {
         if (densityDpi <= 480) {
            tileFactor = 48;
         } else {
            tileFactor = 64;
         }
      } else {
         tileFactor = 32;
      }

      int tileSize = tileFactor * 8;
      ViewBindings.tileSize = tileSize;
      // Scale steps: 120 dpi or less 0.5, 160 or less 0.6, 240 or less 0.87, 320 or less 1.0, 480
      // or less 1.5, else 1.8; e.g. 160 dpi gives scale 0.6 with a tile size of 256.
      if (densityDpi <= 120) {
         ViewBindings.scale = 0.5F;
      } else if (densityDpi <= 160) {
         ViewBindings.scale = 0.6F;
         ViewBindings.maxZoomLevel = 18;
      } else {
         float scale;
         if (densityDpi <= 240) {
            scale = 0.87F;
         } else if (densityDpi <= 320) {
            scale = 1.0F;
         } else if (densityDpi <= 480) {
            scale = 1.5F;
         } else {
            scale = 1.8F;
         }

         ViewBindings.scale = scale;
      }

      // Sets maxZoomLevel to 18 for the two lowest scales, which covers the 0.5 branch that does
      // not set it itself; higher densities leave maxZoomLevel unchanged.
      if (ViewBindings.scale <= 0.6F) {
         ViewBindings.maxZoomLevel = 18;
      }

   }

   /**
    * Saves state rather than building anything: copies the delegate's current camera position into
    * options and, when a bundle is supplied, marshals options into it under "MapOptions" for
    * onCreateView to read back. Does nothing before the delegate exists.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      if (this.mapImpl != null) {
         if (this.options == null) {
            this.options = new SettingsParcel();
         }

         SettingsParcel current = this.options;
         // getMapController returns the existing mapImpl here, since it was just checked to be
         // non-null.
         current.location = ((MapDelegateImpl)this.getMapController()).getCameraPosition();
         this.options = current;
         if (bundle != null) {
            try {
               Parcel parcel = Parcel.obtain();
               this.options.writeToParcel(parcel, 0);
               bundle.putByteArray("MapOptions", parcel.marshall());
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * Builds the delegate if needed, restores options from the bundle when none are held, applies
    * them and returns the delegate's view; option errors are printed and the view is returned
    * regardless.
    */
   @Override
   public final MapView2 onCreateView(Bundle bundle) {
      if (this.mapImpl == null) {
         if (appContext == null) {
            throw new NullPointerException("Context 为 null \u8bf7\u5728\u5730\u56fe\u8c03\u7528\u4e4b\u524d \u4f7f\u7528 MapsInitializer.initialize(Context paramContext) \u6765\u8bbe\u7f6eContext");
         }

         configureDensity();
         this.mapImpl = new MapDelegateImpl(appContext);
      }

      try {
         // Bundle options never override options already held, such as ones set before the view is
         // created or saved by onCreate.
         if (this.options == null && bundle != null) {
            byte[] data = bundle.getByteArray("MapOptions");
            if (data != null) {
               Parcel parcel = Parcel.obtain();
               parcel.unmarshall(data, 0, data.length);
               // unmarshall leaves the read position at the end, so it is rewound before the
               // creator reads from the first byte.
               parcel.setDataPosition(0);
               this.options = SettingsParcelCreator.readFromParcel(parcel);
            }
         }

         // Called even when options stayed null; applyOptions then does nothing.
         this.applyOptions(this.options);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return this.mapImpl.mapView;
   }

   /**
    * Tears the delegate down in two guarded phases: first clears tiles, animations and overlays,
    * then stops timers, handlers and threads, unregisters from registries and frees bitmaps. An
    * error in the first phase is reported and the second still runs; an error in the second is
    * reported and skips the rest of that phase.
    */
   @Override
   public final void onDestroy() {
      // getMapController builds a delegate when none exists, so this test passes whenever
      // appContext is set; with appContext null it throws instead.
      if (this.getMapController() != null) {
         MapDelegateImpl impl = (MapDelegateImpl)this.getMapController();

         try {
            impl.reset();
            MapEngine engine = impl.mapEngine;
            if (engine != null) {
               engine.tileLoader.clear();
               impl.animator.clear();
               // Each overlay is removed before the list is cleared; iterating the copy-on-write
               // list walks a snapshot, so concurrent changes do not disturb the loop.
               CopyOnWriteArrayList<Overlay> overlays = impl.overlayHolder.items;
               for (Overlay overlay : overlays) {
                  if (overlay != null) {
                     overlay.remove();
                  }
               }

               overlays.clear();
               if (impl.selectionOverlay != null) {
                  impl.selectionOverlay.clear();
               }

               impl.postInvalidate();
            }
         } catch (Exception e) {
            ErrorReporter2.report("AMapDelegateImpGLSurfaceView", "clear", e);
            Log.d("amapApi", "AMapDelegateImpGLSurfaceView clear erro" + e.getMessage());
         } catch (Throwable e) {
            ErrorReporter2.report("AMapDelegateImpGLSurfaceView", "clear", e);
         }

         impl = (MapDelegateImpl)this.getMapController();

         try {
            // Timers, handler messages and the worker thread are stopped and their fields nulled,
            // so later null checks see them as gone.
            if (impl.timer != null) {
               impl.timer.cancel();
               impl.timer = null;
            }

            if (impl.timerTask != null) {
               impl.timerTask.cancel();
               impl.timerTask = null;
            }

            if (impl.mainHandler != null) {
               // Passing null removes every pending callback and message on the handler.
               impl.mainHandler.removeCallbacksAndMessages(null);
            }

            if (impl.workHandler != null) {
               impl.workHandler.removeCallbacksAndMessages(null);
            }

            if (impl.workerThread != null) {
               impl.workerThread.interrupt();
               impl.workerThread = null;
            }

            if (impl.renderTask != null) {
               impl.renderTask.stop();
               impl.renderTask = null;
            }

            ViewRegistry viewRegistry = ViewRegistry.instance;
            // Removes the delegate under each registry's lock; ZoomAnimation iterates the
            // OverlayRegistry listeners under the same lock.
            synchronized (viewRegistry) {
               viewRegistry.listeners.remove(impl);
            }

            OverlayRegistry overlayRegistry = OverlayRegistry.instance;
            synchronized (overlayRegistry) {
               overlayRegistry.listeners.remove(impl);
            }

            GlobalRegistry.instance.listeners.remove(impl);
            impl.controls.destroy();
            impl.callbacks.mapClickListener = null;
            impl.callbacks.mapLongClickListener = null;
            impl.callbacks.markerClickListener = null;
            impl.callbacks.cameraChangeListener = null;
            impl.waterMarkerView.destroy();
            LocationView locationView = impl.locationView;
            // Each view's bitmaps are recycled and then nulled inside its own try, so a failure in
            // the location view is reported and the compass view is still cleaned.
            try {
               Bitmap iconNormal = locationView.iconNormal;
               if (iconNormal != null) {
                  iconNormal.recycle();
               }

               Bitmap iconPressed = locationView.iconPressed;
               if (iconPressed != null) {
                  iconPressed.recycle();
               }

               Bitmap iconSelected = locationView.iconSelected;
               if (iconSelected != null) {
                  iconSelected.recycle();
               }

               locationView.iconNormal = null;
               locationView.iconPressed = null;
               locationView.iconSelected = null;
            } catch (Exception e) {
               ErrorReporter2.report("LocationView", "destory", e);
            }

            CompassView compassView = impl.compassView;
            try {
               Bitmap iconNormal = compassView.iconNormal;
               if (iconNormal != null) {
                  iconNormal.recycle();
               }

               Bitmap iconPressed = compassView.iconPressed;
               if (iconPressed != null) {
                  iconPressed.recycle();
               }

               compassView.iconNormal = null;
               compassView.iconPressed = null;
            } catch (Exception e) {
               ErrorReporter2.report("CompassView", "destory", e);
            }

            impl.mapEngine.tileLoader.destroy();
            impl.animator.release();
            if (impl.backgroundDrawable != null) {
               impl.backgroundDrawable.setCallback(null);
            }

            impl.mapView.removeAllViews();
            impl.reset();
            FieldSpec holder = impl.overlayHolder;
            if (holder != null) {
               for (Overlay overlay : holder.items) {
                  if (overlay != null) {
                     overlay.refresh();
                  }
               }
            }

            // The engine's state handler is destroyed before the engine itself, and renderTask is
            // nulled again afterwards.
            if (impl.mapEngine != null) {
               impl.mapEngine.stateHandler.destroy();
               impl.destroyEngine();
            }

            impl.renderTask = null;
            ErrorLog.reset();
         } catch (Throwable e) {
            ErrorReporter2.report("AMapDelegateImpGLSurfaceView", "destroy", e);
         }

      }
   }

   /**
    * Pauses the network request of each tile layer in the engine's overlay manager, reached
    * through the state handler's outer engine, then calls destroy on each overlay. Does nothing
    * before the delegate exists; unlike onResume, errors here reach the caller.
    */
   @Override
   public final void onPause() {
      MapDelegateImpl impl = this.mapImpl;
      if (impl != null) {
         MapEngine engine = impl.mapEngine;
         if (engine != null) {
            MapEngine.StateHandler handler = engine.stateHandler;
            if (handler != null) {
               MapEngine owner = handler.outer;
               ItemList<TileLayer> layers = owner.overlayManager.layers;
               if (layers != null && layers.size() != 0) {
                  // The size is read once, so layers appended during the loop are not visited.
                  int size = owner.overlayManager.layers.size();

                  for (int i = 0; i < size; ++i) {
                     TileLayer layer = owner.overlayManager.layers.get(i);
                     if (layer != null) {
                        NetworkRequest request = layer.request;
                        if (request != null) {
                           request.pause();
                        }
                     }
                  }
               }
            }
         }

         FieldSpec holder = impl.overlayHolder;
         if (holder != null) {
            for (Overlay overlay : holder.items) {
               if (overlay != null) {
                  overlay.destroy();
               }
            }
         }
      }

   }

   /**
    * Counterpart of onPause: resumes each tile layer's request, then calls hide on each overlay.
    */
   @Override
   public final void onResume() {
      MapDelegateImpl impl = this.mapImpl;
      if (impl != null) {
         MapEngine engine = impl.mapEngine;
         if (engine != null) {
            MapEngine.StateHandler handler = engine.stateHandler;
            if (handler != null) {
               MapEngine owner = handler.outer;
               ItemList<TileLayer> layers = owner.overlayManager.layers;
               if (layers != null && layers.size() != 0) {
                  // Like onPause, this loop skips null layers and requests. The catch
                  // stops at the first failure, so later layers stay paused.
                  try {
                     int size = owner.overlayManager.layers.size();

                     for (int i = 0; i < size; ++i) {
                        TileLayer layer = owner.overlayManager.layers.get(i);
                        if (layer != null && layer.request != null) {
                           layer.request.resume();
                        }
                     }
                  } catch (Throwable ignored) {
                     // errors while resuming the layers are ignored
                  }
               }
            }
         }

         FieldSpec holder = impl.overlayHolder;
         if (holder != null) {
            for (Overlay overlay : holder.items) {
               if (overlay != null) {
                  overlay.hide();
               }
            }
         }
      }

   }

   /**
    * Stores the application context rather than the given one in the static appContext; a null
    * context keeps any earlier value.
    */
   @Override
   public final void onAttach(Context context) {
      if (context != null) {
         appContext = context.getApplicationContext();
      }

   }

   /**
    * Pushes settings into the delegate in this order: camera, UI switches, logo, map type,
    * watermark, then an invalidate. Does nothing when settings or the delegate is null.
    */
   public final void applyOptions(SettingsParcel settings) {
      if (settings != null) {
         MapDelegateImpl impl = this.mapImpl;
         if (impl != null) {
            CameraPosition position = settings.location;
            // A null camera position skips only the camera update; UI switches and map type are
            // still applied.
            if (position != null) {
               float zoom = position.zoom;
               float bearing = position.bearing;
               float tilt = position.tilt;
               LatLng target = position.target;
               CameraPosition camera;
               try {
                  // A null target or a failed build leaves camera null, and the update is still
                  // posted carrying that null.
                  if (target != null) {
                     camera = new CameraPosition(target, zoom, tilt, bearing);
                  } else {
                     Log.w("CameraPosition", "target is null");
                     camera = null;
                  }
               } catch (Throwable e) {
                  ErrorReporter2.report("CameraPosition", "build", e);
                  camera = null;
               }

               // The update, typed 9 and carrying the camera in its listener field, is posted to
               // the delegate wrapped as message 5 rather than applied directly.
               CameraUpdateMessage update = new CameraUpdateImpl();
               update.type = 9;
               update.listener = camera;
               impl.postMessage(new MessageWrapper(5, update));
            }

            UiSettings uiSettings = this.mapImpl.uiSettings;
            // Each switch below writes a field of the wrapped UiSettings through
            // settingsWrapper.a; the parcel's wifiEnabled, cellEnabled, gpsEnabled, debugMode and
            // forceRefresh flags drive scroll gestures, zoom controls, zoom gestures, compass and
            // scale controls, in that order.
            a0_2 settingsWrapper = new a0_2(uiSettings);
            boolean scrollEnabled = settings.wifiEnabled;
            try {
               // makes the RemoteException handler valid for these direct field writes
               if (false) {
                  throw (RemoteException)null;
               }

               ((UiSettings)settingsWrapper.a).scrollGesturesEnabled = scrollEnabled;
            } catch (RemoteException e) {
               ErrorReporter2.report("UiSettings", "setScrollGesturesEnabled", e);
               e.printStackTrace();
            }

            boolean zoomControlsEnabled = settings.cellEnabled;
            try {
               if (false) {
                  throw (RemoteException)null;
               }

               UiSettings current = (UiSettings)settingsWrapper.a;
               current.zoomControlsEnabled = zoomControlsEnabled;
               // Zoom controls, compass and scale controls also send handler messages 0, 2 and 1;
               // the two gesture switches only set fields.
               current.handler.obtainMessage(0).sendToTarget();
            } catch (RemoteException e) {
               ErrorReporter2.report("UiSettings", "setZoomControlsEnabled", e);
               e.printStackTrace();
            }

            boolean zoomGesturesEnabled = settings.gpsEnabled;
            try {
               if (false) {
                  throw (RemoteException)null;
               }

               ((UiSettings)settingsWrapper.a).zoomGesturesEnabled = zoomGesturesEnabled;
            } catch (RemoteException e) {
               ErrorReporter2.report("UiSettings", "setZoomGesturesEnabled", e);
               e.printStackTrace();
            }

            boolean compassEnabled = settings.debugMode;
            try {
               if (false) {
                  throw (RemoteException)null;
               }

               UiSettings current = (UiSettings)settingsWrapper.a;
               current.compassEnabled = compassEnabled;
               current.handler.obtainMessage(2).sendToTarget();
            } catch (RemoteException e) {
               ErrorReporter2.report("UiSettings", "setCompassEnabled", e);
               e.printStackTrace();
            }

            boolean scaleControlsEnabled = settings.forceRefresh;
            try {
               if (false) {
                  throw (RemoteException)null;
               }

               UiSettings current = (UiSettings)settingsWrapper.a;
               current.scaleControlsEnabled = scaleControlsEnabled;
               current.handler.obtainMessage(1).sendToTarget();
            } catch (RemoteException e) {
               ErrorReporter2.report("UiSettings", "setScaleControlsEnabled", e);
               e.printStackTrace();
            }

            try {
               if (false) {
                  throw (RemoteException)null;
               }

               ((UiSettings)settingsWrapper.a).updateLogoPosition();
            } catch (RemoteException e) {
               ErrorReporter2.report("UiSettings", "setLogoPosition", e);
               e.printStackTrace();
            }

            MapDelegateImpl targetImpl = this.mapImpl;
            // Map type 2 selects satellite; any other value selects the default layer.
            int mapType = settings.type;
            boolean satellite;
            if (mapType == 2) {
               satellite = true;
            } else {
               satellite = false;
            }

            MapEngine engine = targetImpl.mapEngine;
            String layerName = "SatelliteMap3";
            MapEngine.OverlayManager overlayManager;
            TileLayer satelliteLayer;
            boolean active;
            // A missing engine, overlay manager or satellite layer counts as satellite off, so the
            // layer is built only when satellite is wanted.
            if (engine != null && (overlayManager = engine.overlayManager) != null && (satelliteLayer = overlayManager.getLayer("SatelliteMap3")) != null) {
               active = satelliteLayer.visible;
            } else {
               active = false;
            }

            // Layer changes and the render request happen only when the wanted mode differs from
            // the current one; e.g. type 2 with the satellite layer already visible changes
            // nothing here.
            if (active != satellite) {
               MapEngine currentEngine = targetImpl.mapEngine;
               if (currentEngine != null) {
                  MapEngine.OverlayManager manager = currentEngine.overlayManager;
                  MapEngine.OverlayManager activeManager;
                  if (!satellite) {
                     manager.setLayerVisible("SatelliteMap3", false);
                     activeManager = targetImpl.mapEngine.overlayManager;
                     // Turning satellite off shows the manager's default layer in its place.
                     layerName = activeManager.defaultLayerName;
                  } else {
                     // The satellite layer is built once and reused on later switches; it takes
                     // the current ViewBindings zoom limits.
                     if (manager.getLayer("SatelliteMap3") == null) {
                        TileLayer layer = new TileLayer(targetImpl.overlayContext);
                        layer.request = new OverlayRenderer(targetImpl.mapEngine, layer);
                        layer.logger = new Logger2();
                        layer.name = "SatelliteMap3";
                        layer.enabled = true;
                        layer.setActive(true);
                        layer.satellite = true;
                        layer.maxZoom = ViewBindings.maxZoomLevel;
                        layer.minZoom = ViewBindings.minZoomLevel;
                        targetImpl.mapEngine.overlayManager.addLayer(layer, targetImpl.context);
                     }

                     activeManager = targetImpl.mapEngine.overlayManager;
                  }

                  // layerName is still "SatelliteMap3" on the satellite path and the default layer
                  // name otherwise.
                  activeManager.setLayerVisible(layerName, true);
                  targetImpl.mapEngine.renderer.requestRender(false, false);
               }
            }

            // The watermark is updated even when the mode did not change: white paint (-1) in
            // satellite mode, black (-16777216) otherwise.
            WaterMarkerView waterMarker = targetImpl.waterMarkerView;
            try {
               waterMarker.satelliteMode = satellite;
               if (satellite) {
                  waterMarker.paint.setColor(-1);
               } else {
                  waterMarker.paint.setColor(-16777216);
               }

               waterMarker.invalidate();
            } catch (Throwable e) {
               ErrorLog.report("WaterMarkerView", "changeBitmap", e);
               e.printStackTrace();
            }

            targetImpl.postInvalidate();
         }
      }
   }

   /**
    * Returns the delegate, creating it on first call after configureDensity has set the
    * ViewBindings values; never returns null, and throws NullPointerException instead when
    * appContext is unset.
    */
   @Override
   public final Delegate getMapController() {
      if (this.mapImpl == null) {
         if (appContext == null) {
            throw new NullPointerException("Context 为 null \u8bf7\u5728\u5730\u56fe\u8c03\u7528\u4e4b\u524d \u4f7f\u7528 MapsInitializer.initialize(Context paramContext) \u6765\u8bbe\u7f6eContext");
         }

         configureDensity();
         this.mapImpl = new MapDelegateImpl(appContext);
      }

      return this.mapImpl;
   }
}
