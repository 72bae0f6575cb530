package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideAppKt {

    public static final Glide with(Context context) {
        Glide with = Glide.get(context);
        return with;
    }

    /**
     * Casts the result of Glide.with(context); any type other than GlideRequests throws ClassCastException.
     */
    public static final GlideRequests asGlide(Context context) {
        GlideRequests asGlide = (GlideRequests) Glide.with(context);
        return asGlide;
    }
}
