package app.common;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.glide.GlideAppKt;
import app.glide.GlideRequestBuilder;
import app.resources.DrawableRes;

import com.bumptech.glide.request.RequestOptions;
import com.braravia.library.extension.view.ViewExtensionsKt;

import l.b.a.r.n_2;
import l.b.a.r.o.i_2;
import l.b.a.r.p.c.u;

/**
 * Helper for image loading.
 */
public final class ImageLoader {

    /**
     * Reads the DateTime tag from the file's EXIF data.
     * @param mCurrentPhotoPath path to file
     * @return DateTime value, or null when it cannot be read
     */
    private static final String getExifDateTime(String mCurrentPhotoPath) {
        // A null path or any exception gives null, so the image still loads without the tag.
        i.k.a.a exif;
        try {
            exif = mCurrentPhotoPath != null ? new i.k.a.a(mCurrentPhotoPath) : null;
            String dateTimeString = exif != null ? exif.a("DateTime") : null;
            return dateTimeString;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads placeholder.
     * @param view target ImageView
     */
    public static final void showPlaceholder(ImageView view) {
        GlideRequestBuilder<Drawable> builder =
                GlideAppKt.asGlide(view.getContext()).a_6(-1);
        builder.b();
        builder.a(DrawableRes.placeholder_circle);
        builder.a(view);
    }

    /**
     * Loads image using [android.graphics.Bitmap].
     * @param view target ImageView
     * @param bmp the bitmap to be rendered on the [ImageView]
     * @param corner corner radius in dp used to load the image bitmap, default to 4
     * @param diskCacheStrategy disk cache strategy for the image bitmap, default to [ALL]
     */
    @SuppressLint("CheckResult")
    public static final void loadBitmap(ImageView view, Bitmap bmp,
        int corner, i_2 diskCacheStrategy) {
        n_2[] transformArray = new n_2[] {
                new l.b.a.r.p.c.g(),
                new u((int) ViewExtensionsKt.dpToPx(corner)) };
        GlideRequestBuilder<Drawable> builder = GlideAppKt.asGlide(view.getContext()).a_5(bmp).
                a_5(l.b.a.r.p.e.c.c()).a(new RequestOptions().a(transformArray));
        builder.a(diskCacheStrategy);
        builder.a(view);
    }

    @SuppressLint({"CheckResult"})
    public static void loadBitmap(ImageView view, Bitmap bmp, int corner, i_2 diskCacheStrategy, int mask, Object marker) {
        // Bit 2 sets corner to 4 and bit 4 sets diskCacheStrategy to i_2.a_4. Other bits have no
        // effect.
        if ((mask & 2) != 0) {
            corner = 4;
        }

        if ((mask & 4) != 0) {
            diskCacheStrategy = i_2.a_4;
            n.r.d.g.a(diskCacheStrategy, "DiskCacheStrategy.ALL");
        }

        loadBitmap(view, bmp, corner, diskCacheStrategy);
    }

    /**
     * Loads image using Glide.
     * @param view target ImageView
     * @param path path to file
     * @param diskCacheStrategy disk cache strategy for the image, default to [ALL]
     */
    @SuppressLint("CheckResult")
    public static final void loadImage(ImageView view, String path,
        i_2 diskCacheStrategy) {

        GlideRequestBuilder<Drawable> builder = GlideAppKt.asGlide(view.getContext()).a_7(path).
                a_5(l.b.a.r.p.e.c.c());
        builder.b();
        // This is the only step not in loadImageCached: RequestOptions.M() is applied before the
        // placeholder and the cache strategy.
        GlideRequestBuilder<Drawable> requestBuilder = builder.a(RequestOptions.M());
        requestBuilder.a(DrawableRes.placeholder_circle);
        requestBuilder.a(diskCacheStrategy);
        String dateTime = getExifDateTime(path);
        // The file's DateTime tag is added only when it could be read; otherwise the request goes
        // ahead without it.
        if (dateTime != null) {
            requestBuilder.a(new l.b.a.v.c(dateTime));
        }
        n.r.d.g.a(requestBuilder, "GlideApp.with(this.conte\u2026          }\n            }");
        requestBuilder.a(view);
    }

    @SuppressLint({"CheckResult"})
    public static void loadImage(ImageView view, String path, i_2 diskCacheStrategy, int mask, Object marker) {
        // Only bit 2 matters: it sets diskCacheStrategy to i_2.a_4.
        if ((mask & 2) != 0) {
            diskCacheStrategy = i_2.a_4;
            n.r.d.g.a(diskCacheStrategy, "DiskCacheStrategy.ALL");
        }

        loadImage(view, path, diskCacheStrategy);
    }

    /**
     * Loads image using Glide.
     * @param view target ImageView
     * @param path path to file
     * @param diskCacheStrategy disk cache strategy for the image, default to [ALL]
     */
    @SuppressLint("CheckResult")
    public static final void loadImageCached(ImageView view,
        String path, i_2 diskCacheStrategy) {
        GlideRequestBuilder<Drawable> builder = GlideAppKt.asGlide(view.getContext()).
                a_7(path).a_5(l.b.a.r.p.e.c.c());
        builder.b();
        builder.a(DrawableRes.placeholder_circle);
        builder.a(diskCacheStrategy);
        // Handles DateTime the same way as loadImage; a null path skips it.
        String dateTime = getExifDateTime(path);
        if (dateTime != null) {
            builder.a(new l.b.a.v.c(dateTime));
        }
        n.r.d.g.a(builder, "GlideApp.with(this.conte\u2026          }\n            }");
        builder.a(view);
    }

    @SuppressLint({"CheckResult"})
    public static void loadImageCached(
            ImageView view, String path, i_2 diskCacheStrategy, int mask, Object marker) {
        // Only bit 2 matters, as in the loadImage overload.
        if ((mask & 2) != 0) {
            diskCacheStrategy = i_2.a_4;
            n.r.d.g.a(diskCacheStrategy, "DiskCacheStrategy.ALL");
        }

        loadImageCached(view, path, diskCacheStrategy);
    }

}
