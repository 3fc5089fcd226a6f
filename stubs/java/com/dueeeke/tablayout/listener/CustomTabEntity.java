// Stand-in for com.dueeeke.tablayout CustomTabEntity: a small working replacement written for this project
package com.dueeeke.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
