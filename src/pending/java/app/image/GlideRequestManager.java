/*
 * A RequestManager subclass that makes its builders and default options use the custom types. as
 * creates GlideRequestBuilder instances, and t converts incoming options to GlideRequestOptions
 * before storing them. The remaining overrides call the superclass and cast the returned builder.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void t(RequestOptions requestOptions) {
        // 确保使用自定义的GlideRequestOptions
        if (!(requestOptions instanceof GlideRequestOptions)) {
            // Options of another class are passed to the a override of a fresh
            // GlideRequestOptions, so the stored value keeps the custom type.
            requestOptions = new GlideRequestOptions().a(requestOptions);
        }

        // Writes the inherited field j while holding the manager's lock, using the options after
        // d_5() and then b().
        synchronized (this) {
            j = requestOptions.d_5().b();
        }
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // The inherited fields a and b are passed as the Glide and Context constructor arguments.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public final RequestBuilder b() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public final RequestBuilder g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public final RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(String string) {
        // Narrows the return type to GlideRequestBuilder<Drawable>, so String loads need no cast
        // at the call site.
        return (GlideRequestBuilder) super.load(string);
    }

}
