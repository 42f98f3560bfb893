/*
 * Click callback carrying the clicked Tag and its view.
 */
package com.renmera.air.Utils.Interfaces;

import android.view.View;

import com.renmera.air.Model.NewsTag.Tag;

public interface MenuAddClickCallBack {
    void  onItemClick(Tag tag, View view);

}
