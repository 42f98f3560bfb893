/*
 * Holds a title and a selection flag. The title is fixed at construction, and only the flag can
 * change, through setSelected.
 */
package com.renmera.air.Model.AppSettings;

/**
 * One keep-for option of the magazine storage screen.
 */
public class Storage {

    private String title;
    private boolean selected;

    public Storage(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
