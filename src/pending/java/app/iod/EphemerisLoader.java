/*
 * Passes each ready ephemeris file path to native RTK navigation setup, then logs the path, the
 * event name and the native result.
 */
package app.iod;

import com.autonavi.jni.location.security.NativeCore;

import ephemeris.EphemerisListener;

import logging.Logger2;

import utils.StringUtils;

    public final class EphemerisLoader implements EphemerisListener {

        @Override
        public void onEphemerisReady(String filePath, String eventName) {
            // Null or empty paths return early, so native setup is never called without a file.
            if(StringUtils.isEmpty(filePath)){
                return;
            }
            // Stays 0 when the native call throws, so the log line then shows 0 instead of a
            // native result.
            int rtknavRes =0;
            try{
                try{
                    rtknavRes=  NativeCore.setupRTKnav(filePath);
                }catch (Throwable e){
                    Logger2.error("a", e);
                }
            }catch (Throwable ignored){
            }

            Logger2.info("IodDiscern2", " Ephemeris filePath:" + filePath+", "+eventName+", rtkNavOk :"+rtknavRes);

        }
    }
