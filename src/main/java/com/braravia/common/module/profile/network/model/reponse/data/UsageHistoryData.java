/*
 * Gson-annotated usage history made of three lists, read from the JSON keys "internet", "voice"
 * and "vas". Each entry records a charge, a count unit and value, a destination, a time and a
 * date. The three nested record classes share the same six keys, and only InternetData has a
 * getter for countUnit. Unlike the other data classes here, this one does not extend BaseData.
 */
package com.braravia.common.module.profile.network.model.reponse.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;

import java.util.List;

/**
 * Usage History Data
 */
public final class UsageHistoryData {

    /**
     * Each list is null, not empty, when its key is missing, so callers check before iterating.
     */
    @SerializedName("internet")
    private List<InternetData> internet;
    @SerializedName("voice")
    private List<VoiceData> voice;
    /**
     * Entries under the "vas" key are parsed into SmsData records.
     */
    @SerializedName("vas")
    private List<SmsData> vas;


    /**
     * One internet history row. The count value, charge, date and time stay strings, so any
     * arithmetic needs explicit parsing by the caller.
     */
    public static final class InternetData {

        @SerializedName("charge")
        private String charge;
        /**
         * The unit text arrives as a StringData object, while the countValue beside it is a plain
         * string.
         */
        @SerializedName("countUnit")
        private StringData countUnit;
        @SerializedName("countValue")
        private String countValue;
        @SerializedName("destination")
        private String destination;
        @SerializedName("time")
        private String time;
        @SerializedName("date")
        private String date;



        /**
         * The empty constructor gives Gson a no-argument constructor to call before it sets the
         * fields by reflection.
         */
        public InternetData() {
        }

        public String getCharge() {
            return charge;
        }

        public StringData getCountUnit() {
            return countUnit;
        }

        public String getCountValue() {
            return countValue;
        }

        public String getDate() {
            return date;
        }

        public String getDestination() {
            return destination;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * Voice history row with the same keys and string types as InternetData.
     */
    public static final class VoiceData {

        @SerializedName("charge")
        private String charge;
        @SerializedName("countUnit")
        private StringData countUnit;
        @SerializedName("countValue")
        private String countValue;
        @SerializedName("destination")
        private String destination;
        @SerializedName("time")
        private String time;
        @SerializedName("date")
        private String date;




        public VoiceData() {

        }

        public String getCharge() {
            return charge;
        }

        public String getCountValue() {
            return countValue;
        }

        public String getDate() {
            return date;
        }

        public String getDestination() {
            return destination;
        }

        public String getTime() {
            return time;
        }
    }


    /**
     * Row type for the "vas" list, keyed the same way as InternetData.
     */
    public static final class SmsData {


        @SerializedName("charge")
        private String charge;
        @SerializedName("countUnit")
        private StringData countUnit;
        @SerializedName("countValue")
        private String countValue;
        @SerializedName("destination")
        private String destination;
        @SerializedName("time")
        private String time;
        @SerializedName("date")
        private String date;



        public SmsData() {


        }

        public String getCharge() {
            return charge;
        }

        public String getCountValue() {
            return countValue;
        }

        public String getDate() {
            return date;
        }

        public String getDestination() {
            return destination;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * The list getters return the stored list references without copying, so changes made through
     * them alter this object.
     */
    public List<InternetData> getInternet() {
        return internet;
    }

    public List<SmsData> getVas() {
        return vas;
    }

    public List<VoiceData> getVoice() {
        return voice;
    }
}
