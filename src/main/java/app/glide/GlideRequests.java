/*
 * RequestManager that hands out GlideRequestBuilder instances. Glide's asBitmap, asDrawable and
 * load paths all build through as(), which this class overrides, so the casts in the other methods
 * hold. Request options set on the manager are stored as GlideRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager  {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public GlideRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }


    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder created here is a GlideRequestBuilder built from this manager's glide and context.
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }


    public GlideRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }


    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    protected void setRequestOptions(RequestOptions requestOptions) {
        // Plain RequestOptions are copied into a new GlideRequestOptions before being stored, so
        // the stored options always have the GlideRequestOptions type.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions((new GlideRequestOptions()).apply(requestOptions));
        }

    }

    /**
     * Takes the same builder path through as(), typed to Bitmap.
     */
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

}
