/*
 * Carries a validated ID number that VerifyIdCardFragment posts on the bus.
 */
package th.com.braravia.android.numobile.module.sliding.history.request;

public final class IdNumberRequest {

    private String idNumber;

    public IdNumberRequest(String idNumber) {
        this.idNumber = idNumber;
    }

    public final String getIdNumber() {
        return this.idNumber;
    }
}
