package app.common;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.glide.GlideAppKt;
import app.glide.GlideRequestBuilder;
import app.resources.DrawableRes;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.braravia.library.extension.view.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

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
        ExifInterface exif;
        try {
            exif = mCurrentPhotoPath != null ? new ExifInterface(mCurrentPhotoPath) : null;
            String dateTimeString = exif != null ? exif.getAttribute("DateTime") : null;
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
                GlideAppKt.asGlide(view.getContext()).loadResourceId(-1);
        builder.circleCrop();
        builder.placeholder(DrawableRes.placeholder_circle);
        builder.into(view);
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
        int corner, DiskCacheStrategy diskCacheStrategy) {
        Transformation[] transformArray = new Transformation[] {
                new CenterCrop(),
                new RoundedCorners((int) ViewExtensionsKt.dpToPx(corner)) };
        GlideRequestBuilder<Drawable> builder = GlideAppKt.asGlide(view.getContext()).loadBitmap(bmp).
                transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transforms(transformArray));
        builder.diskCacheStrategy(diskCacheStrategy);
        builder.into(view);
    }

    @SuppressLint({"CheckResult"})
    public static void loadBitmap(ImageView view, Bitmap bmp, int corner, DiskCacheStrategy diskCacheStrategy, int mask, Object marker) {
        // Bit 2 sets corner to 4 and bit 4 sets diskCacheStrategy to DiskCacheStrategy.ALL. Other bits have no
        // effect.
        if ((mask & 2) != 0) {
            corner = 4;
        }

        if ((mask & 4) != 0) {
            diskCacheStrategy = DiskCacheStrategy.ALL;
            Intrinsics.checkExpressionValueIsNotNull(diskCacheStrategy, "DiskCacheStrategy.ALL");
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
        DiskCacheStrategy diskCacheStrategy) {

        GlideRequestBuilder<Drawable> builder = GlideAppKt.asGlide(view.getContext()).loadString(path).
                transition(DrawableTransitionOptions.withCrossFade());
        builder.circleCrop();
        // This is the only step not in loadImageCached: RequestOptions.circleCropTransform() is applied before the
        // placeholder and the cache strategy.
        GlideRequestBuilder<Drawable> requestBuilder = builder.apply(RequestOptions.circleCropTransform());
        requestBuilder.placeholder(DrawableRes.placeholder_circle);
        requestBuilder.diskCacheStrategy(diskCacheStrategy);
        String dateTime = getExifDateTime(path);
        // The file's DateTime tag is added only when it could be read; otherwise the request goes
        // ahead without it.
        if (dateTime != null) {
            requestBuilder.signature(new ObjectKey(dateTime));
        }
        Intrinsics.checkExpressionValueIsNotNull(requestBuilder, "GlideApp.with(this.conte\u2026          }\n            }");
        requestBuilder.into(view);
    }

    @SuppressLint({"CheckResult"})
    public static void loadImage(ImageView view, String path, DiskCacheStrategy diskCacheStrategy, int mask, Object marker) {
        // Only bit 2 matters: it sets diskCacheStrategy to DiskCacheStrategy.ALL.
        if ((mask & 2) != 0) {
            diskCacheStrategy = DiskCacheStrategy.ALL;
            Intrinsics.checkExpressionValueIsNotNull(diskCacheStrategy, "DiskCacheStrategy.ALL");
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
        String path, DiskCacheStrategy diskCacheStrategy) {
        GlideRequestBuilder<Drawable> builder = GlideAppKt.asGlide(view.getContext()).
                loadString(path).transition(DrawableTransitionOptions.withCrossFade());
        builder.circleCrop();
        builder.placeholder(DrawableRes.placeholder_circle);
        builder.diskCacheStrategy(diskCacheStrategy);
        // Handles DateTime the same way as loadImage; a null path skips it.
        String dateTime = getExifDateTime(path);
        if (dateTime != null) {
            builder.signature(new ObjectKey(dateTime));
        }
        Intrinsics.checkExpressionValueIsNotNull(builder, "GlideApp.with(this.conte\u2026          }\n            }");
        builder.into(view);
    }

    @SuppressLint({"CheckResult"})
    public static void loadImageCached(
            ImageView view, String path, DiskCacheStrategy diskCacheStrategy, int mask, Object marker) {
        // Only bit 2 matters, as in the loadImage overload.
        if ((mask & 2) != 0) {
            diskCacheStrategy = DiskCacheStrategy.ALL;
            Intrinsics.checkExpressionValueIsNotNull(diskCacheStrategy, "DiskCacheStrategy.ALL");
        }

        loadImageCached(view, path, diskCacheStrategy);
    }

}
