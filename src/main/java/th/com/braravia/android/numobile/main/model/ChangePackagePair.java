/*
 * Carries an old and a new package model plus an immediate flag, all set once in the constructor
 * and then only read through getters. Either package may be null, so callers must check both
 * before use.
 */
package th.com.braravia.android.numobile.main.model;

import com.braravia.common.module.packages.network.model.ChangePackageModel;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChangePackagePair {
    @Nullable
    private final ChangePackageModel oldPackage;
    @Nullable
    private final ChangePackageModel newPackage;
    private final boolean immediate;

    /**
     * Stores the arguments as given, with no null check on either package.
     */
    @SuppressWarnings("NullableProblems")
    public ChangePackagePair(
            @Nullable ChangePackageModel oldPackage,
            @Nullable ChangePackageModel newPackage,
            boolean immediate
    ) {

        this.oldPackage = oldPackage;
        this.newPackage = newPackage;
        this.immediate = immediate;
    }

    // Default-argument constructor: bit 4 of the mask makes immediate false.
    public ChangePackagePair(ChangePackageModel oldPackage, ChangePackageModel newPackage, boolean immediate, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 matters here. Mask 4 with immediate true yields false, while mask 3 keeps
        // true. Both packages pass through unchanged for any mask.
        this(oldPackage, newPackage, (mask & 4) != 0 ? false : immediate);
    }

    @Nullable
    public final ChangePackageModel getOldPackage() {
        return this.oldPackage;
    }

    @Nullable
    public final ChangePackageModel getNewPackage() {
        return this.newPackage;
    }

    public final boolean getImmediate() {
        return this.immediate;
    }

}
