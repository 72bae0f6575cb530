/*
 * RequestBuilder whose chainable methods return GlideRequestBuilder, so a chain of calls keeps
 * this type. The load, apply, transition and clone methods defer to Glide and cast the result. The
 * option setters first make sure requestOptions is a GlideRequestOptions, then set the value on it
 * and store it back.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Builder whose option setters keep requestOptions typed as GlideRequestOptions.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>  implements Cloneable {
    /**
     * Package-private; GlideRequests.as creates every instance from its own Glide, manager and
     * context.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * Reuses the current options if already GlideRequestOptions, otherwise copies requestOptions
     * into a new GlideRequestOptions first. The result replaces requestOptions.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // For example, the first setter called on plain RequestOptions copies them once into a
        // GlideRequestOptions; a later setter finds that type and changes it in place.
        GlideRequestOptions requestOptions = this.getMutableOptions() instanceof GlideRequestOptions ?
                (GlideRequestOptions) this.getMutableOptions(): new GlideRequestOptions().apply(this.requestOptions);
        this.requestOptions = ((RequestOptions) requestOptions.placeholder(resourceId));
        return this;
    }

    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // Glide's load returns the builder it was called on, so this cast holds for instances of
        // this class.
        GlideRequestBuilder requestBuilder = (GlideRequestBuilder) super.load(bitmap);
        GlideRequestBuilder<TranscodeType> result = requestBuilder;
        return result;
    }

    public GlideRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        // Merges the given options into the builder's current options and returns this same
        // builder.
        super.apply(requestOptions);
        return (GlideRequestBuilder) this;
    }

    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        // Loads by resource id; the cast holds for the same reason as in load(Bitmap).
        return (GlideRequestBuilder) super.load(resourceId);
    }

    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return (GlideRequestBuilder) this;
    }

    public GlideRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return (GlideRequestBuilder) this;
    }


    /**
     * Sets how the loaded resource is animated into its target, then returns this builder.
     */
    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return (GlideRequestBuilder) this;
    }


    /**
     * Same reuse-or-copy step as placeholder before the signature is set.
     */
    public GlideRequestBuilder<TranscodeType> signature(Key signature) {
                RequestOptions requestOptions;
        requestOptions = this.getMutableOptions() instanceof GlideRequestOptions ? (GlideRequestOptions) this.getMutableOptions() : (new GlideRequestOptions()).apply(this.requestOptions);

        // The signature becomes part of the cache key, so changing it makes Glide treat the load
        // as a new one.
        this.requestOptions = (RequestOptions) requestOptions.signature(signature);
        return this;
    }

    /**
     * Same reuse-or-copy step as placeholder before the disk cache strategy is set.
     */
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
                RequestOptions requestOptions;
        requestOptions = this.getMutableOptions() instanceof GlideRequestOptions ? (GlideRequestOptions) this.getMutableOptions() : (new GlideRequestOptions()).apply(this.requestOptions);

        // Chooses which forms of the resource, if any, are written to and read from the disk
        // cache.
        this.requestOptions = (RequestOptions) requestOptions.diskCacheStrategy(strategy);
        return this;
    }

    /**
     * Same reuse-or-copy step as placeholder, then stores circleCrop() of the options in
     * requestOptions.
     */
    public GlideRequestBuilder<TranscodeType> circleCrop() {
                GlideRequestOptions requestOptions;
        requestOptions = this.getMutableOptions() instanceof GlideRequestOptions ? (GlideRequestOptions) this.getMutableOptions() : (new GlideRequestOptions()).apply(this.requestOptions);

        // Adds cropping to a circle as a transformation on the stored options.
        this.requestOptions = (RequestOptions) requestOptions.circleCrop();
        return this;
    }

    public GlideRequestBuilder<TranscodeType> clone() {
        // super.clone copies the builder and keeps its runtime class, which is why this cast
        // holds.
        Object obj=super.clone();
        return (GlideRequestBuilder) obj;
    }

}
