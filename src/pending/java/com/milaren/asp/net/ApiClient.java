package com.milaren.asp.net;

import app.retrofit.c0_2;
import retrofit2.Retrofit;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import netconfig.RetrofitConfig;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds the single PhotoApi proxy shared by every request helper; it is built once when the class
 * loads.
 */
public final class ApiClient {

    public static final PhotoApi client;

    // Builds the Retrofit instance from the shared builder and creates the PhotoApi proxy.
    static {
        Retrofit.a_2 builder = RetrofitConfig.builder;
        builder.getClass();
        HttpUrl.a_2 urlBuilder = new HttpUrl.a_2();
        urlBuilder.d(null, "https://api.service.example/");
        HttpUrl baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.f;
        // A base URL must end in a slash, giving an empty last path segment, or relative endpoint
        // paths would drop its final segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.c = baseUrl;
        er.e_2.a_2 configuredFactory = builder.b;
        // Falls back to a fresh call factory only when the shared builder has none configured.
        er.e_2.a_2 callFactory = configuredFactory == null ? new OkHttpClient() : configuredFactory;
        Platform platform = builder.a;
        Executor executor = platform.a();
        ArrayList callAdapterFactories = new ArrayList<>(builder.e);
        retrofit2.DefaultCallAdapterFactory defaultCallAdapterFactory = new retrofit2.DefaultCallAdapterFactory(executor);
        int hasJava8Types = platform.a ? 1 : 0;
        // Custom call adapters come first, then the platform defaults, so earlier factories win
        // when several can adapt a return type.
        callAdapterFactories.addAll(hasJava8Types != 0
                ? Arrays.asList(new retrofit2.CallAdapter.a_2[]{retrofit2.CompletableFutureCallAdapterFactory.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        ArrayList converters = builder.d;
        // Capacity is the custom converters plus the built-in one plus one more when the platform
        // has Java 8 types.
        ArrayList converterFactories = new ArrayList<>(converters.size() + 1 + hasJava8Types);
        // The built-in converter goes first so it is asked before any custom converter.
        converterFactories.add(new retrofit2.BuiltInConverters());
        converterFactories.addAll(converters);
        converterFactories.addAll(hasJava8Types != 0 ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
        Retrofit retrofit = new Retrofit(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(callAdapterFactories));
        if (!PhotoApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(PhotoApi.class);
        // Walks PhotoApi and every interface it extends, because a type parameter on any of them
        // makes the proxy unusable.
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != PhotoApi.class) {
                    message.append(" which is an interface of ");
                    message.append(PhotoApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When eager validation is on, every abstract method is parsed now so a bad declaration
        // fails at startup instead of on first call; default and static methods have no HTTP
        // mapping and are skipped.
        if (retrofit.f) {
            Platform currentPlatform = Platform.c;
            for (Method method : PhotoApi.class.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        client = (PhotoApi) Proxy.newProxyInstance(PhotoApi.class.getClassLoader(), new Class[]{PhotoApi.class},
                new c0_2(retrofit));
    }
}
