/*
 * Gson-annotated package description holding identifiers, a numeric type, price and status. Text
 * blocks are held as StringData, and the internet, sms, voice and fup allowances are held as
 * ValueData. Nested JSON objects are parsed into those sub types, and absent keys leave their
 * fields null.
 */
package com.braravia.common.module.profile.network.model.reponse.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;

import java.util.List;

/**
 * Profile Package Data Response
 */
public final class ProfilePackageData extends BaseData {

    @SerializedName("id")
    private String id;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("type")
    private Integer type;
    @SerializedName("name")
    private String name;
    @SerializedName("hasWifi")
    private Boolean hasWifi;
    @SerializedName("shortDetail")
    private StringData shortDetail;
    @SerializedName("displayName")
    private StringData displayName;
    @SerializedName("price")
    private Integer price;
    /**
     * A JSON array of text entries; under Gson it stays null, not an empty list, when the key is
     * missing.
     */
    @SerializedName("details")
    private List<StringData> details;
    @SerializedName("statusId")
    private Integer statusId;
    @SerializedName("internet")
    private ValueData internet;
    @SerializedName("sms")
    private ValueData sms;
    @SerializedName("voice")
    private ValueData voice;
    @SerializedName("fup")
    private ValueData fup;


    public ProfilePackageData() {
        super();
    }


}
