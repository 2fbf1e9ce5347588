package app.network;

import api.ApiClient;

import com.easy.core.AppConfig;

import converter.JsonConverterFactory;

import http.Interceptor;
import http.MapEngine;

import json.JsonParser;
import json.JsonParserBuilder;

import logging.LoggingInterceptor;

import timeutil.TimeUtils;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Builds the shared client builder once, when the class loads; every user gets the same instance.
 */
public final class HttpClientHolder {
    public static final ApiClient.Builder client;

    static {
        ApiClient.Builder retrofitBuilder = new ApiClient.Builder();
        MapEngine.OverlayManager okHttpClient = new MapEngine.OverlayManager(new MapEngine());
        // Timeouts from the app config are given in seconds
        long writeTimeout = AppConfig.Settings.getInstance().writeTimeout;
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpClient.writeTimeout = TimeUtils.toTimeout(writeTimeout, unit);
        okHttpClient.readTimeout = TimeUtils.toTimeout(AppConfig.Settings.getInstance().readTimeout, unit);
        okHttpClient.connectTimeout = TimeUtils.toTimeout(AppConfig.Settings.getInstance().connectTimeout, unit);

        // The logging interceptor is added only when both settings are on, and it goes ahead of
        // the configured interceptors.
        if (AppConfig.Settings.getInstance().enabled) {
            if (AppConfig.Settings.getInstance().dismissOnTouch) {
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor(0);
                loggingInterceptor.level = 4;
                okHttpClient.interceptors.add(loggingInterceptor);
            }

            // Configured interceptors are added in the order of the settings list.
            for (Interceptor listener : AppConfig.Settings.getInstance().listeners) {
                okHttpClient.interceptors.add(listener);
            }
        }
        // Timeouts and interceptors must be set before this line, because this is where the engine
        // is built from them.
        retrofitBuilder.client = new MapEngine(okHttpClient);

        JsonParserBuilder parser = new JsonParserBuilder();
        parser.lenient = true;
        // The shared AppConfig is created lazily on first access
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        // Each cached type registers its adapter; the key set is cast without a check, so keys
        // must be Type instances.
        for (Type type : (Set<Type>) appConfig.cache.keySet()) {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            parser.add(config.cache.get(type), type);
        }

        // Build only after every adapter is registered. Adapters added to the cache later are not
        // seen by this parser.
        JsonParser jsonParser = parser.build();
        retrofitBuilder.converterFactories.add(new JsonConverterFactory(jsonParser));
        client = retrofitBuilder;
    }

}
