/*
 * Describes one entry of an event navigation menu, built through its constructor rather than by
 * Gson, since it carries no serialization annotations. The constructor sets every field except the
 * selection flag. That flag starts false and changes only through setSelected.
 */
package com.renmera.air.Model.Events;

public class EventNavigationMenuItems {
    private String dataValue;
    private String iconURL;
    /**
     * Boxed Boolean, so getHomePage can return null. Using it directly in a condition would then
     * throw NullPointerException.
     */
    private Boolean isHomePage;
    private Integer orderNo;
    private String pageFormat;
    private Integer pageId;
    private String pageTitle;
    /**
     * A primitive int, so unlike the boxed orderNo and pageId it always holds a number and cannot
     * be null.
     */
    private int menuAccess;

    private boolean isSelected;

    public EventNavigationMenuItems(String dataValue, String iconURL, Boolean isHomePage, Integer orderNo, String pageFormat, Integer pageId, String pageTitle, int menuAccess) {
        this.dataValue = dataValue;
        this.iconURL = iconURL;
        this.isHomePage = isHomePage;
        this.orderNo = orderNo;
        this.pageFormat = pageFormat;
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.menuAccess = menuAccess;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public Boolean getHomePage() {
        return isHomePage;
    }

    public void setHomePage(Boolean homePage) {
        isHomePage = homePage;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getPageFormat() {
        return pageFormat;
    }

    public void setPageFormat(String pageFormat) {
        this.pageFormat = pageFormat;
    }

    public Integer getPageId() {
        return pageId;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * The selection flag lives on each instance, so selecting one item does not clear any other
     * item. Keeping only one item selected is up to the caller.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getMenuAccess() {
        return menuAccess;
    }

    public void setMenuAccess(int menuAccess) {
        this.menuAccess = menuAccess;
    }
}
