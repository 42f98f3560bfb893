package com.renmera.air.Adapters;

import android.content.Context;

import com.renmera.air.Model.Subscription.Region;

import java.util.ArrayList;

/**
 * Spinner rows of the subscription plans screen's regions, one region name each.
 */
public class RegionSpinnerAdapter extends NameSpinnerAdapter<Region> {

    public RegionSpinnerAdapter(Context context, ArrayList<Region> list) {
        super(context, list);
    }

    @Override
    String name(Region item) {
        return item.getRegion();
    }
}
