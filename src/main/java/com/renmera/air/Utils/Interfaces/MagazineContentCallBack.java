package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;

import java.util.ArrayList;

public interface MagazineContentCallBack {

    void onLocalContentReadCompleteListener(ArrayList<ArticlesItem>articles,String magId);
    void onContentReadFailListener(String magId);
    void TOCSelectioncallback(ArrayList<Category_TOC>articles,String magId);
}
