/*
 * Holds one event entry's thirteen values: identifier, titles, date, country, image, content,
 * header text and type, a bottom title and three status strings. The constructor sets them all
 * together, and each can afterwards be read or replaced on its own. No value is checked or
 * derived, so the getters return exactly what was stored, null included.
 */
package com.renmera.air.Model;

public class OtherEventModel {
    private String eventId;
    private String title;
    private String sudtitile;
    private String eventDate;
    private String country;
    private String eventImage;
    private String eventContent;
    private String headerText;
    /**
     * headerType is a long here, while NewsHomeModel keeps its headerType as a String, so values
     * cannot be compared or copied between the two without conversion.
     */
    private long headerType;
    private String eventBottomTitle;
    /**
     * eventStatus, isVirtualEvent and isDateConfirmed are Strings, not booleans, so any yes-or-no
     * test has to be made on their text.
     */
    private String eventStatus,isVirtualEvent;
    private String isDateConfirmed;

    /**
     * The last three parameters come in the order eventStatus, isDateConfirmed, isVirtualEvent,
     * which differs from the field declarations; since all are Strings, passing the two flags the
     * other way round compiles and leaves each in the other's field. headerType, in ninth
     * position, is the only non-String argument.
     */
    public OtherEventModel(String eventId, String title, String sudtitile, String eventDate, String country, String eventImage, String eventContent, String headerText, long headerType, String eventBottomTitle, String eventStatus, String isDateConfirmed, String isVirtualEvent) {
        this.eventId = eventId;
        this.title = title;
        this.sudtitile = sudtitile;
        this.eventDate = eventDate;
        this.country = country;
        this.eventImage = eventImage;
        this.eventContent = eventContent;
        this.headerText = headerText;
        this.headerType = headerType;
        this.eventBottomTitle = eventBottomTitle;
        this.eventStatus = eventStatus;
        this.isVirtualEvent = isVirtualEvent;
        this.isDateConfirmed = isDateConfirmed;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSudtitile() {
        return sudtitile;
    }

    public void setSudtitile(String sudtitile) {
        this.sudtitile = sudtitile;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public long getHeaderType() {
        return headerType;
    }

    public void setHeaderType(long headerType) {
        this.headerType = headerType;
    }

    public String getEventImage() {
        return eventImage;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getEventBottomTitle() {
        return eventBottomTitle;
    }

    public void setEventBottomTitle(String eventBottomTitle) {
        this.eventBottomTitle = eventBottomTitle;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getIsDateConfirmed() {
        return isDateConfirmed;
    }

    public void setIsDateConfirmed(String isDateConfirmed) {
        this.isDateConfirmed = isDateConfirmed;
    }

    public String getIsVirtualEvent() {
        return isVirtualEvent;
    }

    public void setIsVirtualEvent(String isVirtualEvent) {
        this.isVirtualEvent = isVirtualEvent;
    }
}
