package com.renmera.air.Model.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one country of the registration form: its name, id, international dialling code
 * (idd) and ISO code.
 */
public class Country {
    @Expose
    @SerializedName("country_name")
    private String countryName;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("idd")
    private String idd;
    @Expose
    @SerializedName("country_code")
    private String countryCode;

    public Country(String countryName, String countryId, String idd, String countryCode) {
        this.countryName = countryName;
        this.countryId = countryId;
        this.idd = idd;
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getIdd() {
        return idd;
    }
}
