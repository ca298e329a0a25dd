package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the bundled countryCode.json asset.
 */
public class CountryCode {

    /**
     * ISO 3166-1 alpha-2 code, matched against the SIM country.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Dialling prefix with its plus sign, e.g. "+1".
     */
    @SerializedName("dial_code")
    @Expose
    private String dialCode;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }
}
