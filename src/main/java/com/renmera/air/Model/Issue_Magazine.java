/*
 * Describes one magazine issue as Gson reads it from JSON, with each field bound to a snake_case
 * key through @SerializedName and read or replaced only through its getter and setter. Every value
 * arrives as text except showheader, so dates, counts and file references reach callers unparsed.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Issue_Magazine {


    @SerializedName("content_summary")
    @Expose
    private String contentSummary;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("first_fullversion_file")
    @Expose
    private String firstFullversionFile;
    /**
     * Held as a String even though it names a count, so arithmetic needs an explicit parse, and
     * Integer.parseInt would throw on a missing or non-numeric value.
     */
    @SerializedName("total_files")
    @Expose
    private String totalFiles;
    @SerializedName("light_version_file")
    @Expose
    private String lightVersionFile;
    @SerializedName("icon_image")
    @Expose
    private String iconImage;
    /**
     * Typed as Object, so Gson keeps whatever JSON type the key carries: a string stays a String,
     * a number such as 1 becomes the Double 1.0, true becomes a Boolean and an object becomes a
     * map, so callers must check the type before casting.
     */
    @SerializedName("showheader")
    @Expose
    private Object showheader;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFirstFullversionFile() {
        return firstFullversionFile;
    }

    public void setFirstFullversionFile(String firstFullversionFile) {
        this.firstFullversionFile = firstFullversionFile;
    }

    public String getTotalFiles() {
        return totalFiles;
    }

    public void setTotalFiles(String totalFiles) {
        this.totalFiles = totalFiles;
    }

    public String getLightVersionFile() {
        return lightVersionFile;
    }

    public void setLightVersionFile(String lightVersionFile) {
        this.lightVersionFile = lightVersionFile;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public Object getShowheader() {
        return showheader;
    }

    public void setShowheader(Object showheader) {
        this.showheader = showheader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentSummary() {
        return contentSummary;
    }

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }
}
