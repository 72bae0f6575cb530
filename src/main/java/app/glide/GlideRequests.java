package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

import l.b.a.n_2;
import l.b.a.s.h;
import l.b.a.s.m_2;

public class GlideRequests extends n_2  {
    public GlideRequests(l.b.a.e glide, h lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Casts the superclass result; it throws if that builder is not a GlideRequestBuilder.
     */
    public GlideRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
        return (GlideRequestBuilder) super.a(bitmap);
    }


    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every builder created here is a GlideRequestBuilder built from this manager's b and c.
        return new GlideRequestBuilder(this.b, this, resourceClass, this.c);
    }


    public GlideRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }


    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.a(string);
    }

    /**
     * Options of any other type are first copied into a GlideRequestOptions, so the stored options
     * always have that type.
     */
    protected void a(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a((new GlideRequestOptions()).a(requestOptions));
        }

    }

    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder) super.b();
    }

    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder) super.c();
    }

}
