/*
 * Pairs the profile's package-list response with a PackageResponseV2 from the packages module, so
 * both travel together as the change-package part of AllResponse. Each getter returns the
 * reference the constructor received.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.module.packages.network.model.response.PackageResponseV2;

/**
 * Tab Change Package Response
 */
public final class TabChangePackageResponse {

    private final ProfilePackageResponse profilePackageResponse;
    private final PackageResponseV2 packageResponse;

    /**
     * Tab Change Package Response
     *
     * @param profilePackageResponse    the [ProfilePackageResponse]
     * @param packageResponse           the [PackageResponseV2]
     */
    public TabChangePackageResponse(final ProfilePackageResponse profilePackageResponse,
                                    final PackageResponseV2 packageResponse) {
        // References are stored as passed, with no null check, so a null part comes back as null
        // from its getter.
        this.profilePackageResponse = profilePackageResponse;
        this.packageResponse = packageResponse;
    }


    public PackageResponseV2 getPackageResponse() {
        return packageResponse;
    }

    public ProfilePackageResponse getProfilePackageResponse() {
        return profilePackageResponse;
    }
}
