/*
 * Holds one package id, set by the constructor; getPackageId returns it as given, null included.
 */
package app.module.packages.trigger;

/**
 * Cancels the given package.
 */
public final class CancelPackageTrigger {
    private final String packageId;

    public CancelPackageTrigger(String packageId) {
        this.packageId = packageId;
    }

    public final String getPackageId() {
        return packageId;
    }
}
