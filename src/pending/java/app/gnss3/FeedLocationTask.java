/*
 * Feeds one location into a ThreeDmaDetector on that detector's handler and starts or stops the
 * native 3DMA model from it. The location first goes to the fence loader; once fences are ready,
 * the task asks the detector's FenceChecker whether the point is inside a fence. Inside a fence,
 * with CommandDispatcher.appIod at 2, it sets modelReady and, if the model is not initialised,
 * posts a model download for the fence's md5Id. In every other case a model that was marked ready
 * is torn down. The task reads and writes the detector's modelReady, initialized and failCount
 * flags without a lock of its own.
 */
package app.gnss3;

import app.download.FileCache;
import app.download.FileLoadTask;
import app.sdkinfo.SdkInfo;
import logging.Logger2;
import app.thread.HandlerWrapper;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;
import location.command.CommandDispatcher;

public final class FeedLocationTask implements Runnable {
    /**
     * Detector whose loader, checker and model flags this task reads and changes.
     */
    public final ThreeDmaDetector owner;
    /**
     * May be null; a null location still reaches fenceLoader.onLocation, and run then returns
     * before any fence check.
     */
    public final AmapLocation location;

    public FeedLocationTask(ThreeDmaDetector owner, AmapLocation location) {
        this.owner = owner;
        this.location = location;
    }

    /**
     * Runs on the detector's handler; the fence loader sees every location even before fences are
     * ready.
     */
    @Override
    public final void run() {
            if(SdkInfo.sourceType == 8) {
                Logger2.debug("GnssAlgo3DMADetector", "feedLocation, adcode:".concat(SdkInfo.getVersionTag()));
            }

            if (this.owner.fenceLoader != null) {
                if(SdkInfo.sourceType == 8) {
                    Logger2.debug("GnssAlgo3DMADetector", "mFenceLoader.onLocationChanged(location)");
                }
                this.owner.fenceLoader.onLocation(this.location);
            }

            // Returning here skips the teardown below too, so a loaded model stays loaded while
            // fences are not ready.
            if (!this.owner.fenceReady || this.location == null) {
                return;
            }

            boolean inFence = false;
            int state = this.owner.taskRunner.checkFences(this.location.latitude, this.location.longitude);
            // Results 2 and 3 from checkFences both count as inside a fence.
            if(state == 2 || state == 3) {
                inFence = true;
            }

            // If the point is inside a fence but appIod is not 2, control falls through to the
            // teardown branch, and the model is released as if outside.
            if(inFence != false && CommandDispatcher.appIod == 2) {
                // currentFence may be null; modelReady is still set, but no download is requested.
                ThreeDmaDetector.Fence fence = (ThreeDmaDetector.Fence) this.owner.taskRunner.currentFence;
                this.owner.modelReady = true;
                // A model download is requested for the current fence's md5Id each time while
                // inside a fence and not yet initialised.
                if(this.owner.isReady() == false && fence != null) {
                    if(SdkInfo.sourceType == 8) {
                        Logger2.debug("GnssAlgo3DMADetector", "mModelDownLoader.loadFile" + fence.md5Id);
                    }
                    FileCache loader = this.owner.modelLoader;
                    String md5Id = fence.md5Id;
                    // The handler is read and used under the loader's monitor; if it is null the
                    // request is dropped without retry.
                    synchronized (loader) {
                        HandlerWrapper handler = loader.handler;
                        if (handler != null) {
                            handler.post(new FileLoadTask(loader, md5Id, "m.zip"));
                        }
                    }
                }

                // Returning here keeps the teardown below from running while inside a fence.
                return;
            }

            // Leaving the fence releases the native model and resets failCount so it can be
            // retried later.
            if (this.owner.modelReady) {
                if(SdkInfo.sourceType == 8) {
                    Logger2.debug("GnssAlgo3DMADetector", "destroy3DMA");
                }

                // The native destroy runs only for an initialised model; if it throws, the error
                // is logged and initialized is still cleared.
                if(this.owner.initialized) {
                    try {
                        NativeCore.destroy3DMA();
                    }
                    catch (Throwable e) {
                        Logger2.error("a", e);
                    }
                    this.owner.initialized = false;
                }
                this.owner.failCount = 0;
                this.owner.modelReady = false;
            }
    }
}
