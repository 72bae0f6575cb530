/*
 * Gson-annotated result of a profile update, carrying a status code and the mobile, contact, email
 * and name values. The getters return the parsed strings unchanged, and any absent key leaves its
 * field null.
 */
package com.braravia.common.module.profile.network.model.reponse.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

/**
 * Profile Update Data Response
 */
public final class ProfileUpdateData extends BaseData {

    /**
     * Boxed so that an absent key leaves null rather than zero; unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("nuMobileNo")
    private String nuMobileNo;
    @SerializedName("contactMobileNo")
    private String contactMobileNo;
    @SerializedName("email")
    private String email;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;


    public ProfileUpdateData() {
        super();
    }


    public String getContactMobileNo() {
        return contactMobileNo;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNuMobileNo() {
        return nuMobileNo;
    }
}
