/*
 * Gson-annotated profile record: each field takes the JSON value under its serialized key, and the
 * getters return those values as parsed. Every field is a reference type, so under Gson a key
 * missing from the JSON leaves its field null.
 */
package com.braravia.common.module.profile.network.model.reponse.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

/**
 * Profile Information Data
 */
public final class ProfileInfoData extends BaseData {

    @SerializedName("citizenId")
    private String citizenId;
    @SerializedName("contactMobileNo")
    private String contactMobileNo;
    @SerializedName("nuMobileNo")
    private String nuMobileNo;
    @SerializedName("email")
    private String email;
    /**
     * Dates arrive as raw strings, and no parsing or format check happens in this class.
     */
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    /**
     * This is a boxed Integer, so reading it into an int when the key was absent throws
     * NullPointerException.
     */
    @SerializedName("statusId")
    private Integer statusId;
    @SerializedName("activeDate")
    private String activeDate;
    @SerializedName("recurringDate")
    private String recurringDate;


    public ProfileInfoData() {
        super();
    }

    public String getActiveDate() {
        return activeDate;
    }

    public String getBirthDate() {
        return birthDate;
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

    public String getRecurringDate() {
        return recurringDate;
    }

    public Integer getStatusId() {
        return statusId;
    }
}
