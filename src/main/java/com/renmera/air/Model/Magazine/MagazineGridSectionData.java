/*
 * Groups the articles of one magazine section under its category id and title. The list is stored
 * by reference: the constructor and setAllItemsInSection keep the list passed in, and
 * getAllTopicInSection returns that same object, so changes made on either side show in both.
 */
package com.renmera.air.Model.Magazine;

import com.renmera.air.Model.Magazine.Article.ArticlesItem;

import java.util.ArrayList;

public class MagazineGridSectionData{
    private String magazineSectionTitle;
    private ArrayList<ArticlesItem> allTopicInSection;
    private String categoryId;


    /**
     * Leaves all three fields null, so getAllTopicInSection returns null until a list is set.
     */
    public MagazineGridSectionData(){


    }
    public MagazineGridSectionData(String categoryId,String magazineSectionTitle,
                                   ArrayList<ArticlesItem> allTopicInSection) {
        this.categoryId=categoryId;
        this.magazineSectionTitle=magazineSectionTitle;
        this.allTopicInSection=allTopicInSection;

    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMagazineSectionTitle() {
        return magazineSectionTitle;
    }

    public void setMagazineSectionTitle(String magazineSectionTitle) {
        this.magazineSectionTitle = magazineSectionTitle;
    }

    public ArrayList<ArticlesItem> getAllTopicInSection() {
        return allTopicInSection;
    }

    /**
     * Writes the same field that getAllTopicInSection reads, despite the differing name.
     */
    public void setAllItemsInSection(ArrayList<ArticlesItem> allTopicInSection) {
        this.allTopicInSection = allTopicInSection;
    }
}
