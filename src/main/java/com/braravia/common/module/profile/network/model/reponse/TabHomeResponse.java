/*
 * Pairs a ProfilePackageResponse with a ProfileUsageResponse as the home part of AllResponse; the
 * same ProfilePackageResponse type also appears in TabChangePackageResponse.
 */
package com.braravia.common.module.profile.network.model.reponse;

/**
 * Tab Home Response
 */
public final class TabHomeResponse {

    private final ProfilePackageResponse profilePackageResponse;
    private final ProfileUsageResponse usageResponse;

    /**
     * Tab Home Response
     *
     * @param profilePackageResponse    the [ProfilePackageResponse]
     * @param usageResponse             the [ProfileUsageResponse]
     */
    public TabHomeResponse(final ProfilePackageResponse profilePackageResponse,
                           final ProfileUsageResponse usageResponse) {
        // Both arguments are kept as given; nothing checks them for null or combines them.
        this.profilePackageResponse = profilePackageResponse;
        this.usageResponse = usageResponse;
    }

    public ProfilePackageResponse getProfilePackageResponse() {
        return profilePackageResponse;
    }

    public ProfileUsageResponse getUsageResponse() {
        return usageResponse;
    }
}
