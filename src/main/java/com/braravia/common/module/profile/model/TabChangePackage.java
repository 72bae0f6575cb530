/*
 * Pairs the current ProfilePackage with a list of PackageModel entries as one NextworkModel, with
 * value equality, hashing and toString over both fields. The no-argument form passes mask 3 to the
 * mask constructor, which supplies a fully defaulted ProfilePackage and a new ArrayList.
 */
package com.braravia.common.module.profile.model;

import com.braravia.common.module.profile.model.sub.PackageModel;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabChangePackage extends NextworkModel {

    private ProfilePackage currentPackage;
    private List<PackageModel> mainPackageList;

    public TabChangePackage(final ProfilePackage currentPackage, final List<PackageModel> mainPackageList) {
        super("id_tab_change_package");
        this.currentPackage = currentPackage;
        this.mainPackageList = mainPackageList;
    }

    public TabChangePackage() {
        // Mask 3 sets both bits, so neither of the null arguments survives into the fields.
        this(null, null, 3, null);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public TabChangePackage(final ProfilePackage currentPackage, final List<PackageModel> mainPackageList,
                            final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bit 1 builds a ProfilePackage with mask 8191, so every one of its fields is defaulted.
        // Bit 2 yields a new ArrayList, which accepts later additions.
        this((defaultsMask & 1) != 0
                        ? new ProfilePackage(null, null, 0, null, 0, 0, null, null, null, null, null, false, null, 8191, null)
                        : currentPackage /* currentPackage */,
                (defaultsMask & 2) != 0 ? new ArrayList<PackageModel>() : mainPackageList /* mainPackageList */);
    }

    @Override
    public boolean shouldFetch() {
        return false;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other instanceof TabChangePackage) {
            final TabChangePackage that = (TabChangePackage) other;
            // Two instances match when their ProfilePackage values are equal and their lists hold
            // equal elements in the same order.
            return Intrinsics.areEqual(
                    this.currentPackage, that.currentPackage) && Intrinsics.areEqual(
                    this.mainPackageList, that.mainPackageList);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, so equal instances hash alike; a
        // null field contributes 0.
        int result = this.currentPackage != null ? this.currentPackage.hashCode() : 0;
        result = 31 * result + (this.mainPackageList != null ? this.mainPackageList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TabChangePackage(currentPackage=" + this.currentPackage + ", mainPackageList=" + this.mainPackageList + ")";
    }
}
