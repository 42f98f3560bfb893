/*
 * Serves two sources. Gson fills the eleven non-transient fields from the issue list by their own
 * names, and the constructor builds an instance from stored columns. Gson skips the two transient
 * fields by default, so an issue parsed from the service has null archive status and version.
 * Archive status can be set later through setArchive_status, but version cannot.
 */
package com.renmera.air.Model.Magazine;

/**
 * One magazine issue, as the service lists it (Gson: the field names are the keys) and as the
 * provider's magazine table keeps it (archive status and version are local columns).
 */
public class Magazine {

    private String category1;
    private String category2;
    private String category3;
    private String date;
    private String iconImage;
    private String id;
    private String title;
    private String title1;
    private String title2;
    private String title3;
    private String regionID;
    /**
     * transient keeps these out of Gson parsing and output. magazine_version has no setter, so
     * only the constructor ever sets it.
     */
    private transient String archive_status;
    private transient String magazine_version;

    /**
     * Takes twelve values but not regionID, which stays null on these instances until setRegionID
     * is called.
     */
    public Magazine(String category1, String category2, String category3, String date, String iconImage, String id,
                    String title, String title1, String title2, String title3, String archive_status, String magazine_version) {
        this.category1 = category1;
        this.category2 = category2;
        this.category3 = category3;
        this.date = date;
        this.iconImage = iconImage;
        this.id = id;
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.archive_status = archive_status;
        this.magazine_version = magazine_version;
    }

    public String getCategory1() {
        return category1;
    }

    public String getCategory2() {
        return category2;
    }

    public String getCategory3() {
        return category3;
    }

    public String getDate() {
        return date;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getArchive_status() {
        return archive_status;
    }

    /**
     * The only way to change archive status after construction, including on an issue Gson parsed,
     * where it starts null.
     */
    public void setArchive_status(String archive_status) {
        this.archive_status = archive_status;
    }

    public String getMagazine_version() {
        return magazine_version;
    }
}
