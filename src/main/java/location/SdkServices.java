package location;

import android.telephony.CellIdentityNr;

import java.lang.reflect.Field;

import android.content.Context;
import android.location.LocationManager;

import app.assets.AssetCopier;
import app.json.JsonSource;
import app.rtk.RtkConfigProvider;
import app.wifi.WifiProvider;
import app.wifi.WifiSource;
import app.download.RequestHandler;
import database.DbProvider;
import app.thread.HandlerFactory;
import factory.ProviderFactory;

/**
 * Singletons of the location stack that InitThread creates when the stack starts; null until then.
 * handlerFactory makes the schedulers and handlers the stack's parts run on; providerFactory is
 * the factory of the platform providers that the proxy.Lazy*Proxy classes build on first use;
 * assetCopier copies the stack's bundled asset files out of the APK; networkClient sends the
 * stack's HTTP requests (its downloads) through the gateway's rate limiter (app.gateway.GatewayRouter
 * over the app's client), answering null when no response came.
 */
public final class SdkServices {
    public static volatile HandlerFactory handlerFactory;
    public static volatile ProviderFactory providerFactory;
    public static volatile AssetCopier assetCopier;
    public static volatile DbProvider dbHelperProvider;
    /** The sources the stack's collectors and location managers share (Wi-Fi, configuration, GPS state). */
    public static volatile Services services;
    public static volatile RequestHandler networkClient;

    private SdkServices() {
    }

    /** The 5G cell's area code as the platform holds it (its hidden field), for when getTac gives none. */
    public static int readTac(CellIdentityNr identity) throws ReflectiveOperationException {
        Field field = CellIdentityNr.class.getDeclaredField("mTac");
        field.setAccessible(true);
        return field.getInt(identity);
    }

    /** The shared sources, each made on first use. */
    public static final class Services {
        private WifiProvider wifi;
        private RtkConfigProvider config;
        private final GpsState gpsState = new GpsState();

        public synchronized WifiSource getWifi() {
            if (wifi == null) {
                wifi = new WifiProvider();
            }
            return wifi;
        }

        public synchronized JsonSource getConfig() {
            if (config == null) {
                config = new RtkConfigProvider();
            }
            return config;
        }

        public GpsState getGpsState() {
            return gpsState;
        }
    }

    /** Whether the platform's GPS provider is on. */
    public static final class GpsState {
        public boolean isGpsEnabled() {
            LocationManager manager = (LocationManager) SdkContext.appContext.getSystemService(Context.LOCATION_SERVICE);
            return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }
}
