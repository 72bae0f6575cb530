/*
 * RequestOptions whose setters return GlideRequestOptions, so chains keep this type. Each override
 * calls the RequestOptions method and casts the result. The cast holds because Glide returns
 * either this object or, with autoClone on, a clone of it, and cloning keeps the runtime class.
 */
package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends RequestOptions  implements Cloneable {

    /**
     * Freezes these options; later setters throw unless autoClone has been turned on.
     */
    public GlideRequestOptions lock() {
        super.lock();
        GlideRequestOptions requestOptions = this;
        return requestOptions;
    }

    /**
     * Makes later setters work on a copy, which leaves locked options unchanged.
     */
    public GlideRequestOptions autoClone() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.autoClone();
        return requestOptions;
    }

    /**
     * Scales the image to fill the target and crops whatever overflows.
     */
    public GlideRequestOptions centerCrop() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.centerCrop();
        return requestOptions;
    }

    /**
     * Scales the image to fit inside the target while keeping its aspect ratio.
     */
    public GlideRequestOptions fitCenter() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.fitCenter();
        return requestOptions;
    }

    /**
     * Scales down only when the image is larger than the target, and never scales up.
     */
    public GlideRequestOptions centerInside() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.centerInside();
        return requestOptions;
    }

    /**
     * Loads at this fraction of the target size; Glide accepts only values from 0 to 1.
     */
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
        return requestOptions;
    }


    /**
     * Shows this drawable resource while the load is in progress.
     */
    public GlideRequestOptions placeholder(int resourceId) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.placeholder(resourceId);
        return requestOptions;
    }

    /**
     * Uses a fixed width and height in pixels instead of the target view's size.
     */
    public GlideRequestOptions override(int width, int height) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.override(width, height);
        return requestOptions;
    }

    /**
     * Copies the options set on other over these ones.
     */
    public GlideRequestOptions apply(RequestOptions other) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.apply(other);
        return requestOptions;
    }

    /**
     * Decodes to the given resource class.
     */
    public GlideRequestOptions decode(Class<?> resourceClass) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.decode(resourceClass);
        return requestOptions;
    }

    /**
     * Places the load ahead of or behind other loads in Glide's queue.
     */
    public GlideRequestOptions priority(Priority priority) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.priority(priority);
        return requestOptions;
    }

    /**
     * Sets the bitmap config to prefer when decoding, the same setting GlideConfigModule applies
     * app-wide.
     */
    public GlideRequestOptions format(DecodeFormat format) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.format(format);
        return requestOptions;
    }

    /**
     * Sets a key mixed into the cache key, which keeps otherwise identical loads apart.
     */
    public GlideRequestOptions signature(Key signature) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.signature(signature);
        return requestOptions;
    }

    /**
     * Stores one typed option value that Glide's decoders read.
     */
    public <T> GlideRequestOptions set(Option<T> option, T value) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.set(option, value);
        return requestOptions;
    }


    /**
     * Replaces any bitmap transformations with this single one.
     */
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        GlideRequestOptions requestOptions = ((GlideRequestOptions) super.transform(transformation));
        return requestOptions;
    }

    @SafeVarargs
    public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
        GlideRequestOptions requestOptions = (GlideRequestOptions)super.transforms(
                transformations);
        return requestOptions;
    }

    /**
     * Controls which data Glide writes to and reads from the disk cache.
     */
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.diskCacheStrategy(strategy);
        return requestOptions;
    }

    /**
     * Sets how images are reduced in size while decoding.
     */
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.downsample(strategy);
        return requestOptions;
    }

    /**
     * With true, the result bypasses the in-memory cache.
     */
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.skipMemoryCache(flag);
        return requestOptions;
    }

    /**
     * Cast like the rest.
     */
    public GlideRequestOptions circleCrop() {
        // Crops the image to a circle as a bitmap transformation.
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.circleCrop();
        return requestOptions;
    }

    /**
     * With true, the load fails instead of fetching when the data is not already cached.
     */
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
        return requestOptions;
    }

    /**
     * Turns off transition animations for the loaded resource.
     */
    public GlideRequestOptions dontAnimate() {
        GlideRequestOptions requestOptions = (GlideRequestOptions) super.dontAnimate();
        return requestOptions;
    }

    public GlideRequestOptions clone() {
        // Copies the options; the copy keeps this runtime class, so the cast holds.
        Object obj =super.clone();
        return (GlideRequestOptions) obj;
    }


}
