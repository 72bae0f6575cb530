package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

import l.b.a.j_2;
import l.b.a.r.h;
import l.b.a.r.n_2;
import l.b.a.r.o.i_2;
import l.b.a.r.p.c.k_2;

/**
 * Each override narrows an inherited chained method's return type to GlideRequestOptions, so
 * chains keep this type. Every cast assumes the superclass call returned a GlideRequestOptions;
 * anything else throws ClassCastException.
 */
public final class GlideRequestOptions extends RequestOptions  implements Cloneable {

    public GlideRequestOptions I() {
        // Unlike the other overrides, the superclass result is ignored and this instance is
        // returned.
        super.I();
        GlideRequestOptions requestOptions = this;
        return requestOptions;
    }

    public GlideRequestOptions J() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.J();
        return requestOptions;
    }

    public GlideRequestOptions K() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.K();
        return requestOptions;
    }

    public GlideRequestOptions L() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.L();
        return requestOptions;
    }

    public GlideRequestOptions a() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a();
        return requestOptions;
    }

    public GlideRequestOptions a(float px) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(px);
        return requestOptions;
    }


    public GlideRequestOptions a(int resourceId) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(resourceId);
        return requestOptions;
    }

    public GlideRequestOptions a(int width, int height) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(width, height);
        return requestOptions;
    }

    /**
     * Takes any RequestOptions, so a plain one can be merged into this typed instance.
     */
    public GlideRequestOptions a(RequestOptions other) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(other);
        return requestOptions;
    }

    public GlideRequestOptions a(Class<?> resourceClass) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(resourceClass);
        return requestOptions;
    }

    public GlideRequestOptions a(j_2 priority) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(priority);
        return requestOptions;
    }

    public GlideRequestOptions a(l.b.a.r.b format) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(format);
        return requestOptions;
    }

    public GlideRequestOptions a(h diskCacheStrategy) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(diskCacheStrategy);
        return requestOptions;
    }

    public <T> GlideRequestOptions a(l.b.a.r.j_2<T> option, T value) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(option, value);
        return requestOptions;
    }


    public GlideRequestOptions a(n_2<Bitmap> transformation) {
        GlideRequestOptions requestOptions = ((GlideRequestOptions) super.a(transformation));
        return requestOptions;
    }

    @SafeVarargs
    public final GlideRequestOptions a(n_2<Bitmap>... transformations) {
        GlideRequestOptions requestOptions = (GlideRequestOptions)super.a(
                transformations);
        return requestOptions;
    }

    public GlideRequestOptions a(i_2 downsampleStrategy) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(downsampleStrategy);
        return requestOptions;
    }

    public GlideRequestOptions a(k_2 compressFormat) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(compressFormat);
        return requestOptions;
    }

    public GlideRequestOptions a(boolean flag) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.a(flag);
        return requestOptions;
    }

    /**
     * Same as b() under a readable name, cast like the rest.
     */
    public GlideRequestOptions typedSelf() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.b();
        return requestOptions;
    }

    public GlideRequestOptions b(boolean flag) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.b(flag);
        return requestOptions;
    }

    public GlideRequestOptions c() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.c();
        return requestOptions;
    }

    /**
     * The superclass copy is cast back, so copies keep this type.
     */
    public GlideRequestOptions clone() {
        Object obj =super.clone();
        return (GlideRequestOptions) obj;
    }


}
