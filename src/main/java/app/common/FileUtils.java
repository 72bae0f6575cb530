package app.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/** Helper for file utility. */
public final class FileUtils {

    /**
     * Returns the profile image file inside the application's pictures directory.
     * @param context context used to access the application directory
     * @param mobileNumber mobile number in text, used as the file name
     * @return profile image file, named "no_name" when the mobile number is empty
     */
    public static final File getProfileImageFile(Context context, String mobileNumber) {
        // getDir creates the directory when it is missing.
        File picturesDir = context.getDir("pictures", 0);
        // A null mobileNumber throws here. An empty one becomes the fixed name "no_name", so all
        // such profiles share one file.
        boolean hasName = mobileNumber.length() > 0;
        if (!hasName) {
            mobileNumber = "no_name";
        }
        File imageFile = new File(picturesDir, mobileNumber);
        return imageFile;
    }

    /**
     * Copies a file from a source path to a destination path.
     * @param sourceFile file to be copied
     * @param destinationFile destination file
     */
    public static final void copyFile(File sourceFile, File destinationFile) throws IOException {
        // A missing source returns quietly without creating or touching the destination. An
        // existing destination is truncated before the copy.
        if(sourceFile.exists()){
            FileChannel src = new FileInputStream(sourceFile).getChannel();
            FileChannel dst = null;
            try {
                dst = new FileOutputStream(destinationFile).getChannel();
                if(dst != null && src != null){
                    dst.transferFrom(src, 0L, src.size());
                }
            } finally {
                try {
                    if(src != null){
                        src.close();
                    }
                } finally {
                    if(dst != null){
                        dst.close();
                    }
                }
            }
        }
    }

    /**
     * Returns the absolute path of the profile image file.
     * @param context context used to access the application directory
     * @param mobileNumber mobile number in text, used as the file name
     * @return absolute path of the profile image file
     */
    public static final String getProfileImagePath(Context context, String mobileNumber) {
        // Follows the same naming rules as getProfileImageFile, including "no_name" for an empty
        // number.
        String absolutePath = getProfileImageFile(context, mobileNumber).getAbsolutePath();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) absolutePath, "this.getProfileImageFile\u2026obileNumber).absolutePath");
        return absolutePath;
    }

}
