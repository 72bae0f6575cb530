package app.module.packages.trigger;

/**
 * Changes the main package to the given one.
 */
public final class ChangePackageTrigger {
    private final String packageId;

    public ChangePackageTrigger(String packageId) {
        this.packageId = packageId;
    }

    public final String getPackageId() {
        return packageId;
    }
}
