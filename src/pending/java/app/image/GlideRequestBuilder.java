/*
 * A RequestBuilder subclass whose overrides mostly call the superclass method and cast the result
 * to GlideRequestBuilder, so a chain of builder calls keeps returning this type.
 * GlideRequestManager.as creates these builders, so every request built through that manager's as
 * is one of them. The load overloads for Uri, File, Object and String go through W, while the
 * Bitmap overload calls super.load. A few overrides differ: C calls B with true, l sets the
 * inherited flag t without calling the superclass, K builds a new builder and applies
 * RequestBuilder.O, and clone and d_5 both return super.I_2().
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Extends the raw RequestBuilder type, so TranscodeType appears only in the return types of F, a
 * and u below.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Passes the Glide instance, manager, transcode class and context unchanged to the superclass.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Used by K; hands the other builder to the superclass constructor.
     */
    public GlideRequestBuilder(RequestBuilder other) {
        super(other);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions C(yd.e_2 transformation) {
        // Calls B with true instead of delegating to super.C.
        return (GlideRequestBuilder) B(transformation, true);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // The cast succeeds only if W returns a GlideRequestBuilder; any other builder class
        // throws ClassCastException here.
        return (GlideRequestBuilder) W(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequestBuilder) W(file);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequestBuilder) W(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (GlideRequestBuilder) W(string);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions E() {
        return (GlideRequestBuilder) super.E();
    }

    @Override
    public final RequestBuilder I_2() {
        return (GlideRequestBuilder) super.I_2();
    }

    @Override
    public final RequestBuilder J(RequestBuilder request) {
        return (GlideRequestBuilder) super.J(request);
    }

    @Override
    public final RequestBuilder K() {
        // Builds a new GlideRequestBuilder from this one and applies RequestBuilder.O through the
        // a override below, so the result keeps the subclass type.
        return new GlideRequestBuilder<>(this).a(RequestBuilder.O);
    }

    @Override
    public final RequestBuilder O(rl.e_2 model) {
        return (GlideRequestBuilder) super.O(model);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder Y(RequestBuilder request) {
        return (GlideRequestBuilder) super.Y(request);
    }

    @Override
    public final RequestBuilder Z() {
        return (GlideRequestBuilder) super.Z();
    }

    /**
     * F, a and u return GlideRequestBuilder<TranscodeType>, keeping the generic type that the raw
     * overrides above drop.
     */
    public final GlideRequestBuilder<TranscodeType> F(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.F(listener);
    }

    public final GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.a(options);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> u(Priority priority) {
        return (GlideRequestBuilder) super.u(priority);
    }

    @Override
    public final Object clone() {
        // clone is handled by I_2 rather than super.clone, so it takes the same path as I_2 and
        // d_5.
        return (GlideRequestBuilder) super.I_2();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions d_5() {
        return (GlideRequestBuilder) super.I_2();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions e(Class type) {
        return (GlideRequestBuilder) super.e(type);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions f(rd.l_2 strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions h(yd.l_2 strategy) {
        return (GlideRequestBuilder) super.h(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions i(int resourceId) {
        return (GlideRequestBuilder) super.i(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions l() {
        // Sets the inherited field t directly and returns this without calling super.l.
        t = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions s(int width, int height) {
        return (GlideRequestBuilder) super.s(width, height);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions t(int resourceId) {
        return (GlideRequestBuilder) super.t(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions w(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestBuilder) super.w(option, value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions x(ke.b_2 key) {
        return (GlideRequestBuilder) super.x(key);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions y(float multiplier) {
        return (GlideRequestBuilder) super.y(multiplier);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions z(boolean flag) {
        return (GlideRequestBuilder) super.z(flag);
    }

}
