/*
 * Wraps one code string, fixed at construction and exposed through getCode.
 */
package th.com.braravia.android.numobile.main.model;

public final class PackageCode {
    private final String code;

    public final String getCode() {
        return this.code;
    }

    public PackageCode(String code) {

        this.code = code;
    }
}
