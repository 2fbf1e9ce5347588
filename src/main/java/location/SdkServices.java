package location;

import android.telephony.CellIdentityNr;

import java.lang.reflect.Field;

import app.assets.AssetCopier;
import app.download.HttpRequest;
import app.state.HttpResponse;
import database.DbProvider;
import app.thread.HandlerFactory;
import factory.ProviderFactory;

import java.util.function.Function;

/**
 * Singletons of the location stack that InitThread creates when the stack starts; null until then.
 * handlerFactory makes the schedulers and handlers the stack's parts run on; providerFactory is
 * the factory of the platform providers that the proxy.Lazy*Proxy classes build on first use;
 * assetCopier copies the stack's bundled asset files out of the APK; networkClient sends the
 * stack's HTTP requests (its downloads), answering null when no response came.
 */
public final class SdkServices {
    public static volatile HandlerFactory handlerFactory;
    public static volatile ProviderFactory providerFactory;
    public static volatile AssetCopier assetCopier;
    public static volatile DbProvider dbHelperProvider;
    public static volatile Function<HttpRequest, HttpResponse> networkClient;

    private SdkServices() {
    }

    /** The 5G cell's area code as the platform holds it (its hidden field), for when getTac gives none. */
    public static int readTac(CellIdentityNr identity) throws ReflectiveOperationException {
        Field field = CellIdentityNr.class.getDeclaredField("mTac");
        field.setAccessible(true);
        return field.getInt(identity);
    }
}
