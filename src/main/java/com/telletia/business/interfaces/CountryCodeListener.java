package com.telletia.business.interfaces;

/**
 * Receives the dial code of the country row tapped in CountryCodeAdapter.
 */
public interface CountryCodeListener {

    void onCountryClick(String countryCode);
}
