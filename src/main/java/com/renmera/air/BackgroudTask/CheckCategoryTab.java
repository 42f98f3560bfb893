/*
 * Moves the highlight in a category table of contents to the category of the article at a given
 * position. The static previous field holds the last highlighted category description and is
 * shared by every task instance. doInBackground sets the new entry to view type 501 and the old
 * entry back to 301, and onPostExecute refreshes the adapter only when something changed.
 */
package com.renmera.air.BackgroudTask;

import android.os.AsyncTask;

import com.renmera.air.Adapters.MagTableSelectionTOCAdapter;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;

import java.util.ArrayList;

public class CheckCategoryTab extends AsyncTask<String, String, String> {
    public static String previous = "";
    int pos;
    ArrayList<ArticlesItem> magazineArticleList;
    ArrayList<Category_TOC> magazineCategoryList;
    ArrayList<String> categoryData;
    MagTableSelectionTOCAdapter mAdapter;
    int CATEGORY = 301;
    int CATEGORY_RED = 501;
    Boolean IS_CHANGE = false;


    public CheckCategoryTab(int pos, ArrayList<ArticlesItem> magazineArticleList, ArrayList<Category_TOC> magazineCategoryList, ArrayList<String> categoryData, MagTableSelectionTOCAdapter mAdapter) {
        this.pos = pos;
        this.magazineArticleList = magazineArticleList;
        this.magazineCategoryList = magazineCategoryList;
        this.categoryData = categoryData;
        this.mAdapter = mAdapter;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {

            String categoryDes = magazineArticleList.get(pos).getCategoryDescription();
            if (!previous.equalsIgnoreCase(categoryDes)) {
                // The index of a description in categoryData selects the matching entry in
                // magazineCategoryList. Example: with previous "News" and an article in "Tech",
                // Tech becomes 501, News returns to 301 and previous becomes "Tech". If the
                // description is missing, indexOf gives -1, get throws and previous keeps its old
                // value.
                int posNew = categoryData.indexOf(categoryDes);
                magazineCategoryList.get(posNew).setView_type(CATEGORY_RED);
                if (!previous.equals("")) {
                    int prevItem = categoryData.indexOf(previous);
                    magazineCategoryList.get(prevItem).setView_type(CATEGORY);
                }
                previous = categoryDes;
                IS_CHANGE = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (IS_CHANGE){
            mAdapter.notifyDataSetChanged();
            IS_CHANGE=false;
        }
    }
}
