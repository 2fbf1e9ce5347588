/*
 * Finishes setting up a GnssAlgoManager once its handler context is ready. It stores the context,
 * builds the manager's HandlerWrapper around a new MessageHandler, an EphemerisLoader and a
 * GnssState, then applies the "gnssrtk", "gnsssoft", "gnssdrift" and "gnss3dma" cloud config
 * blocks to AppGlobalState, each defaulting to an empty JSON object. A ThreeDmaDetector is created
 * only when that config enables 3DMA. The manager's initialized flag, which GnssController.stop
 * checks, is set at the end even when config handling fails.
 */
package app.gnss3;

import app.cloud.CloudConfig;
import app.cloud.ServiceLocator;
import app.config.AppGlobalState;
import app.gnss4.EphemerisLoader;
import threading.AppContext;
import threading.HandlerReadyListener;
import app.sdkinfo.SdkInfo;
import logging.Logger2;
import app.thread.HandlerWrapper;
import gnss.algo.GnssState;

import org.json.JSONObject;

public final class GnssLooperListener implements HandlerReadyListener {

    /**
     * Always true; read only by the debug log.
     */
    public final boolean remote;
    public final GnssAlgoManager controller;

    public GnssLooperListener(GnssAlgoManager manager) {
        super();
        this.controller = manager;
        this.remote = true;
    }

    @Override
    public final void onHandlerReady(AppContext whereContext) {
        if(SdkInfo.sourceType == 8) {
            Logger2.debug("gnssalgo", "onAmapLooperPrepared, isRemoteProcess:" + this.remote + ", localCloud:" + ServiceLocator.ConfigAccessor.config.toString());
        }
        // Handler, loader and sensor state are created before the config is read so they exist
        // even if config parsing fails.
        this.controller.statusListener = whereContext;
        // MessageHandler is an inner class of the manager, so it is bound to this controller.
        GnssAlgoManager.MessageHandler handler = this.controller.new MessageHandler();
        this.controller.taskQueue = new HandlerWrapper(whereContext, handler);
        this.controller.nativeState = new EphemerisLoader(whereContext);
        this.controller.sensorFeed = new GnssState();
        try {
            CloudConfig config = ServiceLocator.ConfigAccessor.config;
            AppGlobalState.applyRtkConfig(config.getJson("gnssrtk", new JSONObject()));
            AppGlobalState.applySoftConfig(config.getJson("gnsssoft", new JSONObject()));
            AppGlobalState.applyDriftConfig(config.getJson("gnssdrift", new JSONObject()));
            // The 3DMA detector is created only when the gnss3dma config enables it.
            AppGlobalState.apply3dmaConfig(config.getJson("gnss3dma", new JSONObject()));
            if(SdkInfo.sourceType == 8) {
                Logger2.debug("gnssalgo", "GnssAlgoConfig.s3dmaEnable:" + AppGlobalState.threeDmaEnabled);
            }

            if(AppGlobalState.threeDmaEnabled) {
                this.controller.algoState = new ThreeDmaDetector(whereContext);
            }
        }
        catch(Exception e) {
        }

        // Set last, after all fields above are assigned.
        this.controller.initialized = true;
    }
}
