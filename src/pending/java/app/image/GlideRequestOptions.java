/*
 * A RequestOptions subclass whose overrides mostly call the superclass and cast the result back to
 * GlideRequestOptions, so chained option calls keep the subclass type. GlideRequestManager.t
 * relies on this when it wraps options of another class with a fresh instance's a override. Three
 * overrides differ from plain delegation: C calls B with true, l sets the inherited flag t itself,
 * and clone is handled by d_5.
 */
package app.image;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions C(yd.e_2 transformation) {
        // Calls B with true rather than super.C, matching GlideRequestBuilder.C.
        return (GlideRequestOptions) B(transformation, true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    /**
     * Narrows the return type to GlideRequestOptions; GlideRequestManager.t calls it on a new
     * instance to convert other options.
     */
    @Override
    public final GlideRequestOptions a(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    /**
     * Also narrowed, unlike the other no-argument overrides, so chains through m() keep the
     * concrete type without a cast.
     */
    @Override
    public final GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone delegates to super.d_5 instead of super.clone, so both end in the same call and
        // the same cast.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions d_5() {
        // GlideRequestManager.t calls this before b() on the options it stores.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions e(Class type) {
        return (GlideRequestOptions) super.e(type);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions f(rd.l_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions h(yd.l_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions i(int resourceId) {
        return (GlideRequestOptions) super.i(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions j(pd.b_2 format) {
        throw null;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions l() {
        // Sets the inherited field t and returns this without calling super.l, the same as
        // GlideRequestBuilder.l.
        t = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions s(int width, int height) {
        // As in the other overrides, the cast throws ClassCastException if the superclass returns
        // an object of another class.
        return (GlideRequestOptions) super.s(width, height);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions t(int resourceId) {
        return (GlideRequestOptions) super.t(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions u(Priority priority) {
        return (GlideRequestOptions) super.u(priority);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions w(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestOptions) super.w(option, value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions x(ke.b_2 key) {
        return (GlideRequestOptions) super.x(key);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions y(float multiplier) {
        return (GlideRequestOptions) super.y(multiplier);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions z(boolean flag) {
        return (GlideRequestOptions) super.z(flag);
    }

}
