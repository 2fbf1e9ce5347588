/*
 * Reacts to ephemeris file updates by passing the file path to the native RTK navigation setup and
 * remembering the path and the returned status. The listener field is the entry point;
 * rtkNavStatus and currentPath decide whether a later update for the same path repeats the setup.
 * AppGlobalState.ephemerisInfo receives the file name, which GnssAlgoReporter writes into its
 * reports.
 */
package app.gnss4;

import com.autonavi.jni.location.security.NativeCore;

import threading.AppContext;
import app.ephemeris.EphemerisListener;
import app.launcher.CoroutineLauncher;
import app.state.AppGlobalState;
import logging.Logger2;
import android.text.TextUtils;
import location.security.NativeSecurity;

public final class EphemerisLoader {
    public final AppContext navigator;
    public boolean loaded;
    public String currentPath;
    public int rtkNavStatus = 0;
    public final EphemerisListener ephemerisListener = new EphemerisListener() {
        @Override
        public final void onEphemerisUpdated(String path, String name) {

            if (TextUtils.isEmpty(path)) {
                return;
            }
            boolean samePath = path.equals(EphemerisLoader.this.currentPath);
            // Stays 0 when setupRTKnav throws, so a later update with the same path tries the
            // setup again.
            int resultCode = 0;

            // set up navigation again unless this file is already loaded successfully
            if (!samePath || EphemerisLoader.this.rtkNavStatus != 1) {
                try {
                    AppGlobalState.ephemerisInfo = name;
                    EphemerisLoader loader = EphemerisLoader.this;
                    NativeSecurity nativeSecurity = CoroutineLauncher.nativeSecurity;
                    // Throws when CoroutineLauncher.nativeSecurity is null; the outer catch then
                    // skips the setup and rtkNavStatus keeps its previous value.
                    nativeSecurity.getClass();
                    try {
                        resultCode = NativeCore.setupRTKnav(path);
                    } catch (Throwable e) {
                        Logger2.error("a", e);
                    }
                    loader.rtkNavStatus = resultCode;
                } catch (Throwable ignored) {
                }
            }

            EphemerisLoader.this.currentPath = path;
            Logger2.info("gnssalgo", " Ephemeris filePath:" + path + ", " + name + ", rtkNavOk :" + EphemerisLoader.this.rtkNavStatus);
        }
    };

    public EphemerisLoader(AppContext navigator) {
        this.navigator = navigator;
    }

}
