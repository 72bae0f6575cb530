package app.glide;

import android.content.Context;

public final class GlideAppKt {

    public static final l.b.a.e with(Context context) {
        l.b.a.e with = l.b.a.e.b(context);
        return with;
    }

    /**
     * Casts the result of e(context); any type other than GlideRequests throws ClassCastException.
     */
    public static final GlideRequests asGlide(Context context) {
        GlideRequests asGlide = (GlideRequests) l.b.a.e.e(context);
        return asGlide;
    }
}
