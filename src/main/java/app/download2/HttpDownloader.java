/*
 * Starts downloads with OkHttp. startDownload builds a GET request for the whole resource and
 * enqueues it on a lazily built shared client. File writing and listener calls are left to
 * FileDownloadCallback, and the call is returned so the caller can cancel it.
 */
package app.download2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.easy.core.AppConfig;

import logging.Logger2;

public final class HttpDownloader implements Downloader {
    public final Lazy<OkHttpClient> client;

    final class ClientFactory extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // callTimeout bounds the whole exchange, reading the body included, so a download
            // taking more than 60 seconds in total is cancelled.
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(60L, timeUnit);
            builder.readTimeout(60L, timeUnit);
            builder.callTimeout(60L, timeUnit);

            return builder.build();
        }

        ClientFactory() {
            super(0);
        }
    }

    public HttpDownloader() {
        ClientFactory requestFactory = new ClientFactory();
        this.client = LazyKt.lazy(requestFactory);
    }

    @Override
    public final RealCall startDownload(String url, String fileName, String downloadPath, DownloadListener downloadListener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(downloadPath, "downloadPath");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("Connection", "close");
        // Requests the range from byte 0; a server that honours it replies 206, which
        // FileDownloadCallback treats like 200 because its offset is zero.
        builder.header("RANGE", "bytes=0-");
        OkHttpClient client = (OkHttpClient) this.client.getValue();
        Request request = builder.build();
        RealCall call = new RealCall(client, request, false);
        try {
            // Enqueueing runs the request on OkHttp's dispatcher threads, so the callback and
            // listener are invoked off the caller's thread.
            call.enqueue(new FileDownloadCallback(downloadListener, downloadPath, fileName));
        } catch (Exception e) {
            // A throw here is logged when AppConfig is enabled and reported to the listener; the
            // call is still returned.
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            AppConfig appConfig = AppConfig.instance;
            Intrinsics.checkNotNull(appConfig);
            if (appConfig.enabled) {
                e.printStackTrace();
                Logger2.log(new ClientErrorLogSupplier(e));
            }
            downloadListener.onError(e);
        }
        return call;
    }
}
