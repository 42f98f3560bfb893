package com.renmera.air.Utils.Interfaces;

public interface onSponsoronClickListner {
    /**
     * Event Listener for Sponsor Click event
     * clicked()
     */
    public void clicked(final String url, final String sponsorName, final String html);
}
