package com.renmera.air.Adapters;

import android.content.Context;

import com.renmera.air.Model.Country.Country;

import java.util.ArrayList;

/**
 * Spinner rows of the registration form's countries, one country name each.
 */
public class CountrySpinnerAdapter extends NameSpinnerAdapter<Country> {

    public CountrySpinnerAdapter(Context context, ArrayList<Country> list) {
        super(context, list);
    }

    @Override
    String name(Country item) {
        return item.getCountryName();
    }
}
