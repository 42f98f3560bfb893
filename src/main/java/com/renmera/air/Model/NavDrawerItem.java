package com.renmera.air.Model;

/**
 * One row of the navigation drawer: its title, icon and view type (see NawDrawerAdapter), whether
 * a group row is expanded and whether the row is the current one.
 */
public class NavDrawerItem {
    private String title;
    private int icon;
    private int viewType;
    private boolean isExpanded;
    private boolean currentItem;

    public NavDrawerItem(String title, int icon, int viewType) {
        this(title, icon, viewType, false, false);
    }

    public NavDrawerItem(String title, int icon, int viewType, boolean isExpanded, boolean currentItem) {
        this.title = title;
        this.icon = icon;
        this.viewType = viewType;
        this.isExpanded = isExpanded;
        this.currentItem = currentItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(boolean currentItem) {
        this.currentItem = currentItem;
    }
}
