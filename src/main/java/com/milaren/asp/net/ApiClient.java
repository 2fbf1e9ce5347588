package com.milaren.asp.net;

import app.network.HttpClientHolder;

import retrofit2.Retrofit;

/**
 * Holds the single PhotoApi proxy shared by every request helper; it is built once when the class
 * loads.
 */
public final class ApiClient {

    public static final PhotoApi client;

    // Builds the Retrofit instance from the shared builder and creates the PhotoApi proxy.
    static {
        Retrofit.Builder builder = HttpClientHolder.client;
        // The backend's base URL: the system property "asp.baseUrl" when set, else the app's host.
        // A base URL must end in a slash, or relative endpoint paths would drop its final segment
        // (Retrofit rejects it).
        builder.baseUrl(System.getProperty("asp.baseUrl", "https://api.service.example/"));
        // Answers reach their callbacks on the main thread, as Retrofit does on Android.
        builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        // Falls back to a fresh OkHttpClient only when the shared builder has none configured;
        // create() rejects a non-interface or generic PhotoApi.
        client = builder.build().create(PhotoApi.class);
    }
}
