/*
 * Builds one shared Retrofit builder when the class first loads and exposes it as client. The
 * static block configures an OkHttp client with timeouts and, when config allows, interceptors
 * taken from AppConfig. It then adds a lenient Gson converter that has a type adapter registered
 * for each entry in the AppConfig cache. Callers must still add their own settings, such as a base
 * URL, before building. Because the builder is shared and mutable, a change one caller makes is
 * seen by every later caller.
 */
package app.network;

import com.easy.core.AppConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import logging.LoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {
    /**
     * Assigned once at the end of the static block, so it already holds the client and converter
     * whenever a caller reads it.
     */
    public static final Retrofit.Builder client;

    static {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Timeouts from the app config are given in seconds
        long writeTimeout = AppConfig.Instance.getInstance().writeTimeout;
        // The same unit applies to all three timeouts, so a config value of 30 means 30 seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpClient.writeTimeout(writeTimeout, unit);
        okHttpClient.readTimeout(AppConfig.Instance.getInstance().readTimeout, unit);
        okHttpClient.connectTimeout(AppConfig.Instance.getInstance().connectTimeout, unit);

        // No interceptors are added at all unless enabled is true; LoggingInterceptor also needs
        // dismissOnTouch to be true.
        if (AppConfig.Instance.getInstance().enabled) {
            if (AppConfig.Instance.getInstance().dismissOnTouch) {
                okHttpClient.addInterceptor(LoggingInterceptor.INSTANCE);
            }

            // Interceptors run in the order they are added, so the logging interceptor, when
            // present, sees each call before these listeners do.
            for (Interceptor listener : AppConfig.Instance.getInstance().listeners) {
                okHttpClient.addInterceptor(listener);
            }
        }
        // The OkHttp client is built here, so changes made to the timeouts or interceptors in
        // AppConfig after this point do not reach it.
        retrofitBuilder.client(okHttpClient.build());

        GsonBuilder parser = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that is not strictly well formed instead of
        // failing.
        parser.setLenient();
        // The shared AppConfig is created lazily on first access
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        // Each key in the cache is treated as a Type and registered with its cached value as the
        // adapter; the cast requires every key to be a Type.
        for (Type type : (Set<Type>) appConfig.cache.keySet()) {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            parser.registerTypeAdapter(type, config.cache.get(type));
        }

        // The Gson instance is created only after all adapters are registered, because adapters
        // added to the builder later would not reach it.
        Gson jsonParser = parser.create();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(jsonParser));
        client = retrofitBuilder;
    }

}
