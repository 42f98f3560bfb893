package com.renmera.air.Utils.Interfaces;

public interface OnArticleclickListener {

    void onTOCitemClickListener(int type, String name);
    void onGridTOCitemClickListener(String type, String name, String sponsorid);
    void  onEditorsPic_item_ClickListener(int postion,String name);
    void onEditorsPic_category_lickListener(int postion,String name);

}
