package app.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import l.b.a.f;

public final class GlideConfigModule extends l.b.a.t.a {

    @Override
    public void a(Context context, f builder) {
        super.a(context, builder);
        builder.a(new RequestOptions()
                .a(l.b.a.r.b.PREFER_ARGB_8888));
    }
}
