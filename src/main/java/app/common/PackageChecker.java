package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

/** Helper for app package checks. */
public final class PackageChecker {
    public static final PackageChecker INSTANCE = new PackageChecker();

    private PackageChecker() {}

    /**
     * Checks whether package is currently installed.
     * @param context context used for package check
     * @param packageName name of the package to look up
     * @return package check result
     */
    public final boolean isPackageInstalled(Context context, String packageName) {
        boolean result;
        // Only NameNotFoundException maps to false. Any other exception from the lookup reaches
        // the caller, and the returned info is discarded.
        try {
            context.getPackageManager().getPackageInfo(packageName, 1);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }

        return result;
    }
}
