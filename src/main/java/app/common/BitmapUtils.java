/*
 * Shrinks image files for storage and display. decodeSampledBitmap reads an image's bounds and
 * works out a target size that fits the requested box. It decodes with a sample size from
 * calculateInSampleSize, redraws the result onto a bitmap of exactly the target size and rotates
 * it by the EXIF orientation. saveBitmapToFile writes a bitmap into the cache directory and stamps
 * an EXIF DateTime. It then reads the file back through decodeSampledBitmap and overwrites it with
 * the result as JPEG at quality 80.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.exifinterface.media.ExifInterface;

import com.braravia.library.extension.CalendarKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Helper for app Bitmap. */
public final class BitmapUtils {
    /**
     * For example, 4000×3000 into a 600×450 box gives rounded ratios 7 and 7, so 7. Then
     * 12,000,000 / 49 ≈ 244,898 pixels is under the cap of 600 × 450 × 2 = 540,000, so 7 is
     * returned unchanged.
     */
    private static final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int myInSampleSize = 1;
        // An image that already fits on both sides is decoded at full size.
        if (height <= reqHeight && width <= reqWidth) {
            myInSampleSize = 1;
        } else {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // Keeps the smaller rounded ratio, so the side that needs less reduction decides.
            myInSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        float totalPixels = (float) (width * height);

        float totalReqPixelsCap = (float) (reqWidth * reqHeight * 2);

        // Raises the sample size until the sampled pixel count is at most twice the requested
        // area.
        while (totalPixels / (float) (myInSampleSize * myInSampleSize) > totalReqPixelsCap) {
            ++myInSampleSize;
        }

        return myInSampleSize;
    }


    public static final Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, so bmp is null here.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(pathName, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float actualRatio = (float) actualWidth / (float) actualHeight;
        float reqRatio = 0.0F;
        float reqArea = 0.0F;
        // -1 marks a side as not given; when only one side is given, the other is derived from
        // actualRatio (width / height). From here on, reqRatio is compared with the height and
        // reqArea with the width.
        if (reqHeight != -1 && reqWidth != -1) {
            reqRatio = (float) reqWidth;
            reqArea = (float) reqHeight;
        } else if (reqHeight != -1) {
            reqArea = (float) reqHeight;
            reqRatio = reqArea / actualRatio;
        } else if (reqWidth != -1) {
            reqRatio = (float) reqWidth;
            reqArea = reqRatio * actualRatio;
        }

        // Target width-to-height ratio, in the same terms as actualRatio.
        float ratioProduct = reqArea / reqRatio;
        int scaledWidth = actualWidth;
        int scaledHeight = actualHeight;
        // For example, 4000×3000 at 800×600 gives reqRatio 800 and reqArea 600. Since 3000 > 800
        // and 1.33 > 0.75, the target becomes 600×450 (600 / 4000 × 3000, truncated).
        if ((float) actualHeight > reqRatio || (float) actualWidth > reqArea) {
            // The image is relatively taller than the target, so its height is pinned to reqRatio
            // and its width scaled to keep the aspect.
            if (actualRatio < ratioProduct) {
                scaledWidth = (int) (reqRatio / actualHeight * actualWidth);
                scaledHeight = (int) reqRatio;
            } else {
                if (actualRatio > ratioProduct) {
                    scaledHeight = (int) (reqArea / actualWidth * actualHeight);
                } else {
                    scaledHeight = (int) reqRatio;
                }
                scaledWidth = (int) reqArea;
            }
        }

        // BitmapFactory rounds inSampleSize down to a power of two, so the decoded bitmap can be
        // larger than the target; the canvas scaling below makes up the rest.
        options.inSampleSize = calculateInSampleSize(options, scaledWidth, scaledHeight);
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16384];

        try {
            // On OutOfMemoryError the trace is printed and bmp keeps the null from the bounds
            // pass.
            bmp = BitmapFactory.decodeFile(pathName, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // After the real decode, outWidth and outHeight hold the sampled size, so these ratios map
        // the sampled bitmap onto the target size.
        float ratioX = (float) scaledWidth / (float) options.outWidth;
        float ratioY = (float) scaledHeight / (float) options.outHeight;
        float middleX = (float) scaledWidth / 2.0F;
        float middleY = (float) scaledHeight / 2.0F;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // If decoding failed, bmp is null and this check throws IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(bmp, "bmp");

        // The bitmap is centered on the target's middle and the matrix scales about that same
        // point, so it fills the target exactly; flag 2 is Paint.FILTER_BITMAP_FLAG for smoother
        // scaling.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2,
                middleY - bmp.getHeight() / 2, new Paint(2));

        try {
            ExifInterface exif = new ExifInterface(pathName);
            // EXIF orientations 3, 6 and 8 mean rotate 180°, 90° and 270°; 0 (tag missing) and
            // other values leave the matrix as identity.
            int orientation = exif.getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();
            switch(orientation) {
                case 3:
                    matrix.postRotate(180.0F);
                    break;
                case 6:
                    matrix.postRotate(90.0F);
                    break;
                case 8:
                    matrix.postRotate(270.0F);
            }

            if (scaledBitmap == null) {
                Intrinsics.throwNpe();
            }

            // For 90° or 270° the copy swaps width and height, so 600×450 becomes 450×600.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            return scaledBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String saveBitmapToFile(Bitmap bitmap, Context context, int reqWidth,
        int reqHeight, String fileName, Bitmap.CompressFormat compressFormat) {
        try {
            // createNewFile leaves an existing file in place, and the stream below truncates it,
            // so a file of the same name is overwritten.
            File file = new File(context.getCacheDir(), fileName);
            file.createNewFile();
            String filePath = file.getAbsolutePath();
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);
                bitmap.compress(compressFormat, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                        // The EXIF tag is written only after the stream is closed, so
                        // ExifInterface reopens the finished file by its path.
                        ExifInterface exif = new ExifInterface(filePath);
                        exif.setAttribute("DateTime", String.valueOf(CalendarKt.now()));
                        exif.saveAttributes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Intrinsics.checkExpressionValueIsNotNull((Object) filePath, "filePath");
            // Reads the file just written back through decodeSampledBitmap, with reqHeight in its
            // reqWidth slot and reqWidth in its reqHeight slot.
            Bitmap processedBitmap = decodeSampledBitmap(filePath, reqHeight, reqWidth);
            try {
                // Opening the stream truncates the file, so when processedBitmap is null the file
                // is left empty.
                fos = new FileOutputStream(file);
                if (processedBitmap != null) {
                    processedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The path is returned whether or not either compress call succeeded.
            return file.getAbsolutePath();
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from createNewFile, leave through
            // sneakyThrow without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit 16 of mask replaces compressFormat with JPEG; no other bit changes anything.
     */
    public static String saveBitmapToFile(Bitmap bitmap, Context context, int reqWidth, int reqHeight, String fileName,
            Bitmap.CompressFormat compressFormat, int mask, Object marker) {
        String path;
        if((mask & 16) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
            path = saveBitmapToFile(bitmap, context, reqWidth, reqHeight, fileName, compressFormat);
            return path;
        } else {
            path = saveBitmapToFile(bitmap, context, reqWidth, reqHeight, fileName, compressFormat);
            return path;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
