// Stand-in for com.dueeeke.tablayout OnTabSelectListener: a small working replacement written for this project
package com.dueeeke.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
