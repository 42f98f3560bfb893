/*
 * Callback receiving a fetched Country list, or a message when the result is null.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Country.Country;

import java.util.ArrayList;

public interface CountryDetailsCallback {

    void onCountryDetailsFetchCallback(ArrayList<Country> countryList);
    void onCountryDetailsNullCallback(String message);
}
