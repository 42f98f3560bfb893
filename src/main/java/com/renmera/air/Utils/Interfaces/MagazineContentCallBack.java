/*
 * Callback for magazine content reads: articles read locally with a tag, a failure message, or
 * selected TOC categories with a tag.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;

import java.util.ArrayList;

public interface MagazineContentCallBack {

    void onLocalContentReadCompleteListener(ArrayList<ArticlesItem>articles,String tag);
    void onContentReadFailListener(String message);
    void TOCSelectioncallback(ArrayList<Category_TOC>categories,String tag);
}
