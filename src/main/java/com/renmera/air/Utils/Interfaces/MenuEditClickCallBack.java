/*
 * Click callback carrying the Tag, its list position and the view.
 */
package com.renmera.air.Utils.Interfaces;

import android.view.View;

import com.renmera.air.Model.NewsTag.Tag;

public interface MenuEditClickCallBack {
    void  onItemClick(Tag tag,int position, View view);

}
