/*
 * Carries the nine values of a magazine issue as plain Strings with no Gson annotations, under the
 * same snake_case names as the JSON keys in Issue_Magazine. The constructor builds each object in
 * one step, and the setters can then change it field by field.
 */
package com.renmera.air.Model;

public class MagazineHomeModel {
    private String content_summary;
    private String date;
    private String first_fullversion_file;
    private String icon_image;
    private String id;
    private String light_version_file;
    /**
     * A String here, whereas Issue_Magazine types showheader as Object, so moving a value between
     * the two needs an explicit conversion; for example, String.valueOf turns a parsed Double 1.0
     * into the text 1.0.
     */
    private String showheader;
    private String title;
    private String total_files;

    /**
     * All nine parameters are Strings, ordered alphabetically by field name, so swapping two
     * arguments, say id and icon_image, still compiles and stores each value in the wrong field.
     */
    public MagazineHomeModel(String content_summary, String date, String first_fullversion_file, String icon_image, String id, String light_version_file, String showheader, String title, String total_files) {
        this.content_summary = content_summary;
        this.date = date;
        this.first_fullversion_file = first_fullversion_file;
        this.icon_image = icon_image;
        this.id = id;
        this.light_version_file = light_version_file;
        this.showheader = showheader;
        this.title = title;
        this.total_files = total_files;
    }

    public String getContent_summary() {
        return content_summary;
    }

    public void setContent_summary(String content_summary) {
        this.content_summary = content_summary;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFirst_fullversion_file() {
        return first_fullversion_file;
    }

    public void setFirst_fullversion_file(String first_fullversion_file) {
        this.first_fullversion_file = first_fullversion_file;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLight_version_file() {
        return light_version_file;
    }

    public void setLight_version_file(String light_version_file) {
        this.light_version_file = light_version_file;
    }

    public String getShowheader() {
        return showheader;
    }

    public void setShowheader(String showheader) {
        this.showheader = showheader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_files() {
        return total_files;
    }

    public void setTotal_files(String total_files) {
        this.total_files = total_files;
    }
}
