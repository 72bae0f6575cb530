package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

import l.b.a.m_2;
import l.b.a.n_2;
import l.b.a.o_2;
import l.b.a.r.h;
import l.b.a.r.o.i_2;

/**
 * Builder whose option setters keep g typed as GlideRequestOptions.
 */
public class GlideRequestBuilder<TranscodeType> extends m_2<TranscodeType>  implements Cloneable {
    GlideRequestBuilder(l.b.a.e glide, n_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * Reuses the current options if already GlideRequestOptions, otherwise copies g into a new
     * GlideRequestOptions first. The result replaces g.
     */
    public GlideRequestBuilder<TranscodeType> sizeOverride(int size) {
        RequestOptions requestOptions = this.a() instanceof GlideRequestOptions ?
                (GlideRequestOptions) this.a(): new GlideRequestOptions().a(this.g);
        this.g = ((RequestOptions) requestOptions.a(size));
        return this;
    }

    public GlideRequestBuilder<TranscodeType> a(Bitmap bitmap) {
        GlideRequestBuilder requestBuilder = (GlideRequestBuilder) super.a(bitmap);
        GlideRequestBuilder<TranscodeType> result = requestBuilder;
        return result;
    }

    /**
     * Returns this rather than the superclass result, so the chain stays on this builder.
     */
    public GlideRequestBuilder<TranscodeType> a(RequestOptions requestOptions) {
        super.a(requestOptions);
        return (GlideRequestBuilder) this;
    }

    /**
     * Unlike the other loaders, returns the superclass result cast; it throws if that is not a
     * GlideRequestBuilder.
     */
    public GlideRequestBuilder<TranscodeType> a(Integer resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }

    public GlideRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return (GlideRequestBuilder) this;
    }

    public GlideRequestBuilder<TranscodeType> a(String string) {
        super.a(string);
        return (GlideRequestBuilder) this;
    }


    public GlideRequestBuilder<TranscodeType> transition(o_2<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return (GlideRequestBuilder) this;
    }


    /**
     * Same reuse-or-copy step as sizeOverride before the strategy is set.
     */
    public GlideRequestBuilder<TranscodeType> setOption(h diskCacheStrategy) {
                RequestOptions requestOptions;
        requestOptions = this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : (new GlideRequestOptions()).a(this.g);

        this.g = (RequestOptions) requestOptions.a(diskCacheStrategy);
        return this;
    }

    /**
     * Same reuse-or-copy step as sizeOverride before the downsample strategy is set.
     */
    public GlideRequestBuilder<TranscodeType> setDownsample(i_2 downsampleStrategy) {
                RequestOptions requestOptions;
        requestOptions = this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : (new GlideRequestOptions()).a(this.g);

        this.g = (RequestOptions) requestOptions.a(downsampleStrategy);
        return this;
    }

    /**
     * Same reuse-or-copy step as sizeOverride, then stores typedSelf() of the options in g.
     */
    public GlideRequestBuilder<TranscodeType> dontTransition() {
                GlideRequestOptions requestOptions;
        requestOptions = this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : (new GlideRequestOptions()).a(this.g);

        this.g = (RequestOptions) requestOptions.typedSelf();
        return this;
    }

    /**
     * The superclass copy is cast back, so copies stay GlideRequestBuilder.
     */
    public GlideRequestBuilder<TranscodeType> clone() {
        Object obj=super.clone();
        return (GlideRequestBuilder) obj;
    }

}
