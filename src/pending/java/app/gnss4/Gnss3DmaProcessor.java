/*
 * Runs the 3DMA GNSS solver on a GnssRequest and delivers any fix to the request's listener.
 * process returns early below API level 26 and, once a fix exists, for calls within 900 ms of the
 * previous run. It then calls GnssRtkAlgo.solveDetect, reports a code derived from the two error
 * codes, may pass the result to l_2.n, and on a fix tags it and calls the listener. lastLocation
 * and lastRunTime are the only state kept between calls; debug logs appear only when
 * SdkInfo.appMode is 8.
 */
package app.gnss4;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.widget.l_2;
import app.assets.AssetCopier;
import app.launcher.CoroutineLauncher;
import app.location5.IodModelConfig;
import app.location5.TimeFormats;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import app.state.AppGlobalState;
import logging.Logger2;
import gnss.rtk.GnssFixResult;
import gnss.rtk.GnssMeasurementsEvent;
import gnss.rtk.GnssRtkAlgo;

public final class Gnss3DmaProcessor {
    public AmapLocation lastLocation;
    public long lastRunTime;

    public final void process(GnssRequest request) {
        synchronized (TimeFormats.class) {
        }
        if (SdkInfo.appMode == 8) {
            Logger2.debug("gnss3dma", "gnssAlgo3DMA");
        }
        if (SdkInfo.getOsApiLevel() < 26) {
            return;
        }
        AssetCopier assetCopier = CoroutineLauncher.assetCopier;
        assetCopier.getClass();
        long time = System.currentTimeMillis();
        AmapLocation amapLocation = this.lastLocation;
        // throttle: at most one run every 900 ms once a result exists
        if (amapLocation != null && time - this.lastRunTime < 900) {
            if (SdkInfo.appMode == 8) {
                Logger2.debug("gnss3dma", "return1");
            }
            return;
        }
        // Stamped before solving, so a run without a fix still delays the next one, but only once
        // lastLocation is set. Example: with a fix stored and a run at 1000 ms, a call at 1800 ms
        // returns and one at 1900 ms proceeds.
        this.lastRunTime = time;
        long lastTime = time;
        try {
            List<GnssMeasurementsEvent> list = request.epochs;
            // A null or empty epoch list skips solving and only logs in debug mode.
            if (list != null && list.size() > 0) {
                IodModelConfig.countRequest("request_3dma_count");
                GnssFixResult result = GnssRtkAlgo.solveDetect(lastTime, request.epochs, request.ephemerides, request.timeBase, request.startLocation, request.endTime);
                if (result == null) {
                    if (SdkInfo.appMode == 8) {
                        Logger2.debug("gnss3dma", "return3");
                        return;
                    }
                    return;
                }
                // Example: errorCodes {-3, 5} gives 30 + 5 + 100000 + 900 = 100935, since absolute
                // values drop the signs.
                int errorCode = (Math.abs(result.errorCodes[0]) * 10) + Math.abs(result.errorCodes[1]) + 100000 + 900;
                StatsReporter.report(errorCode);
                if (SdkInfo.appMode == 8) {
                    Logger2.debug("gnss3dma", "RtkErrorCode:" + Arrays.toString(result.errorCodes));
                }
                boolean isIoD = result.errorCodes[0] < 0;
                // l_2.n is called when iodReportMode is non-zero or the first error code is
                // negative. Its flag is true for mode 2 or a negative code, so mode 1 with a
                // non-negative code passes false.
                if (AppGlobalState.iodReportMode != 0 || isIoD) {
                    boolean z = false;
                    if (AppGlobalState.iodReportMode == 2 || isIoD) {
                        z = true;
                    }
                    l_2.n(lastTime, result, request, z);
                }
                if (result.fix == null) {
                    if (SdkInfo.appMode == 8) {
                        Logger2.debug("gnss3dma", "return4");
                        return;
                    }
                    return;
                }
                ResultListener listener = request.listener;
                if (listener != null) {
                    IodModelConfig.countRequest("3dma_soft_count");
                    if (SdkInfo.appMode == 8) {
                        result.fix.putExtra(request.epochs.get(request.epochs.size() - 1).createdTimeMillis, "eventUnixTime");
                        result.fix.putExtra(request.epochs.get(request.epochs.size() - 1).elapsedRealtimeMs, "eventTickTime");
                    }
                    // Each delivered fix is tagged with softGnssType 3.
                    result.fix.putExtra(3, "softGnssType");
                    synchronized (TimeFormats.class) {
                    }
                    if (SdkInfo.appMode == 8) {
                        Logger2.debug("gnss3dma", "onGnssAlogComplete:" + result.fix);
                    }
                    // lastLocation is set only after the listener returns, and once it is non-null
                    // the 900 ms throttle applies.
                    listener.onResult(-1, result.fix);
                    this.lastLocation = result.fix;
                } else if (SdkInfo.appMode == 8) {
                    Logger2.debug("gnss3dma", "callback == null");
                }
                return;
            }
            if (SdkInfo.appMode == 8) {
                Logger2.debug("gnss3dma", "return2");
            }
        } catch (Exception e) {
            Logger2.error("gnss3dma", e);
        }
    }
}
