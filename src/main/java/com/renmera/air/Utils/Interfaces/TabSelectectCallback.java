/*
 * Tab selection callbacks for three tab groups, each given the tab position.
 */
package com.renmera.air.Utils.Interfaces;

public interface TabSelectectCallback {
    void  onNewsTabSelected(int tabPos);
    void   onMainTabSelected(int tabPos);
    void   onOthersTabSelected(int tabPos);
}
