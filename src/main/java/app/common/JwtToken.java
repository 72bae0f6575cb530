/*
 * Carries the claims decoded by JwtDecoder. Gson fills the fields by the JSON keys in
 * @SerializedName, which differ from the field names for token ("authCode") and refreshToken
 * ("ol4"). equals, hashCode and toString cover all nine fields, with equality and hashing
 * null-safe and consistent with each other. Setters exist for clientId, platform and
 * ptsAppEnvironmentType.
 */
package app.common;

import com.google.gson.annotations.SerializedName;

public final class JwtToken {

    /**
     * JSON key "authCode" fills token, and toString prints this field under that key.
     */
    @SerializedName("authCode")
    private String token;

    /**
     * JSON key "ol4" fills refreshToken, and toString labels it "ol4".
     */
    @SerializedName("ol4")
    private String refreshToken;

    @SerializedName("xApp")
    private String xApp;

    @SerializedName("privateId")
    private String privateId;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("developerMessage")
    private String developerMessage;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("platform")
    private String platform;

    @SerializedName("ptsAppEnvironmentType")
    private String ptsAppEnvironmentType;

    /**
     * Sets [clientId]
     * @param clientId value for [clientId]
     */
    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets [platform]
     * @param platform value for [platform]
     */
    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Sets [ptsAppEnvironmentType]
     * @param ptsAppEnvironmentType value for [ptsAppEnvironmentType]
     */
    public final void setPtsAppEnvironmentType(String ptsAppEnvironmentType) {
        this.ptsAppEnvironmentType = ptsAppEnvironmentType;
    }

    /**
     * Default constructor for the [JwtToken] object.
     */
    public JwtToken() {
        // Mask 511 is binary 1 1111 1111, setting all nine bits, so every field starts as an empty
        // string rather than null.
        this((String)null, (String)null, (String)null, (String)null,
        (String)null, (String)null, (String)null, (String)null, (String)null, 511, (kotlin.jvm.internal.DefaultConstructorMarker)null);
    }

    /**
     * Stores each argument as given, so a null stays null here, unlike in the masked constructor.
     */
    public JwtToken(
            String token,
            String refreshToken,
            String xApp,
            String privateId,
            String resultCode,
            String developerMessage,
            String clientId,
            String platform,
            String ptsAppEnvironmentType) {

        this.token = token;
        this.refreshToken = refreshToken;
        this.xApp = xApp;
        this.privateId = privateId;
        this.resultCode = resultCode;
        this.developerMessage = developerMessage;
        this.clientId = clientId;
        this.platform = platform;
        this.ptsAppEnvironmentType = ptsAppEnvironmentType;
    }

    // Each bit set in mask replaces the matching argument with an empty string.
    public JwtToken(
            String token, String refreshToken, String xApp, String privateId,
            String resultCode, String developerMessage, String clientId, String platform, String ptsAppEnvironmentType,
            int mask, kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Bits follow parameter order: 1 token, 2 refreshToken, 4 xApp, 8 privateId, 0x10
        // resultCode, 0x20 developerMessage, 0x40 clientId, 0x80 platform, 0x100
        // ptsAppEnvironmentType. For example, mask 3 blanks token and refreshToken and keeps the
        // other seven arguments.
        this((mask & 1) != 0 ? "" : token, (mask & 2) != 0 ? "" : refreshToken, (mask & 4) != 0 ? "" : xApp,
                (mask & 8) != 0 ? "" : privateId, (mask & 0x10) != 0 ? "" : resultCode,
                (mask & 0x20) != 0 ? "" : developerMessage, (mask & 0x40) != 0 ? "" : clientId,
                (mask & 0x80) != 0 ? "" : platform, (mask & 0x100) == 0 ? ptsAppEnvironmentType : "");
    }

    /**
     * Compares if two [JwtToken] objects are equal.
     * @param other other object used for comparison
     * @return boolean if two object are equal
     */
    @Override
    public boolean equals(Object other) {
        // The same reference is equal without comparing any fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof JwtToken)) {
            return false;
        } else {
            JwtToken that = (JwtToken)other;
            // Intrinsics.areEqual treats two nulls as equal, but a null field and an empty string
            // differ. So a JwtToken built with nulls does not equal one from the no-argument
            // constructor.
            return kotlin.jvm.internal.Intrinsics.areEqual((Object) this.token, (Object) that.token) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.refreshToken, (Object) that.refreshToken) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.xApp, (Object) that.xApp) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.privateId, (Object) that.privateId) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.resultCode, (Object) that.resultCode) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.developerMessage, (Object) that.developerMessage) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.clientId, (Object) that.clientId) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.platform, (Object) that.platform) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.ptsAppEnvironmentType, (Object) that.ptsAppEnvironmentType);
        }
    }

    @Override
    public int hashCode() {

        String value = this.token;
        // A 31-multiplier hash in field order, with null counting as 0, so tokens equal under
        // equals get equal hashes. For example, all nine fields null gives 0, and overflow simply
        // wraps.
        int result = (value != null ? value.hashCode() : 0) * 31;

        value = this.refreshToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.xApp;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.privateId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.resultCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.developerMessage;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.clientId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.platform;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        value = this.ptsAppEnvironmentType;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field value, labelled by its JSON key rather than its field name.
        return "JwtToken(authCode=" + this.token + ", ol4=" + this.refreshToken + ", xApp=" + this.xApp
                + ", privateId=" + this.privateId + ", resultCode=" + this.resultCode
                + ", developerMessage=" + this.developerMessage + ", clientId=" + this.clientId
                + ", platform=" + this.platform + ", ptsAppEnvironmentType=" + this.ptsAppEnvironmentType + ")";
    }


}
