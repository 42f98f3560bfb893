/*
 * Click callbacks for TOC list and grid items, editors' pick items and categories; item clicks
 * also pass a lock status string.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnArticleclickListener {

    void onTOCitemClickListener(int position, String lockStatus);
    void onGridTOCitemClickListener(String categoryDescription, String articleId, String lockStatus);
    void  onEditorsPic_item_ClickListener(int position,String lockStatus);
    void onEditorsPic_category_lickListener(int position,String name);

}
