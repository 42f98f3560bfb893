/*
 * Both the read call and the rate call answer in this shape, so after a rating, speakerRating
 * carries the factors as the service returns them. Gson leaves any absent key null, and no setters
 * exist to change the fields later.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" of GetProgramSpeakerRatingByID and RateProgramSpeaker: a status, a message and the rating factors.
 */
public class GetProgramSpeakerRatingResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("speakerRating")
    @Expose
    private List<SpeakerRating> speakerRating;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SpeakerRating> getSpeakerRating() {
        return speakerRating;
    }
}
