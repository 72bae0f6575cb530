/*
 * Bundles four profile results into one holder so they can travel as a single value: the profile
 * info, the home tab, the change-package tab and the credit-card and payment-history tab. The
 * constructor stores each reference as given, and each getter returns it unchanged. Nothing is
 * copied, validated or recomputed.
 */
package com.braravia.common.module.profile.network.model.reponse;

/**
 * Profile All Response
 */
public final class AllResponse {

    private final ProfileInfoResponse profileResponse;
    private final TabHomeResponse homeResponse;
    private final TabChangePackageResponse changePackageResponse;
    private TabCreditCardAndPaymentHistoryResponse creditCardAndPaymentHistoryResponse;

    /**
     * Profile All Response
     *
     * @param profileResponse                       the [ProfileInfoResponse]
     * @param homeResponse                          the [TabHomeResponse]
     * @param changePackageResponse                 the [TabChangePackageResponse]
     * @param creditCardAndPaymentHistoryResponse   the [TabCreditCardAndPaymentHistoryResponse]
     */
    public AllResponse(
            final ProfileInfoResponse profileResponse,
            final TabHomeResponse homeResponse,
            final TabChangePackageResponse changePackageResponse,
            final TabCreditCardAndPaymentHistoryResponse creditCardAndPaymentHistoryResponse) {
        // No null checks are made here, so a null argument is stored and later handed back as null
        // by its getter; callers must check each part themselves.
        this.profileResponse = profileResponse;
        this.homeResponse = homeResponse;
        this.changePackageResponse = changePackageResponse;
        this.creditCardAndPaymentHistoryResponse = creditCardAndPaymentHistoryResponse;
    }

    public TabChangePackageResponse getChangePackageResponse() {
        return changePackageResponse;
    }

    public TabCreditCardAndPaymentHistoryResponse getCreditCardAndPaymentHistoryResponse() {
        return creditCardAndPaymentHistoryResponse;
    }

    public TabHomeResponse getHomeResponse() {
        return homeResponse;
    }

    public ProfileInfoResponse getProfileResponse() {
        return profileResponse;
    }
}
