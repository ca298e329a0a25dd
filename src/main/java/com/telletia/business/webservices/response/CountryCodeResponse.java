/*
 * Gson maps the asset's top-level countries array onto one list, with each entry a CountryCode.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.CountryCode;

import java.util.List;

/**
 * Root of the bundled countryCode.json asset.
 */
public class CountryCodeResponse {

    @SerializedName("countries")
    @Expose
    private List<CountryCode> countryCodeList;

    /**
     * Null if the asset lacks the countries key.
     */
    public List<CountryCode> getCountryCodeList() {
        return countryCodeList;
    }
}
