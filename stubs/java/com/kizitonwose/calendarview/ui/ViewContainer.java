// Stand-in for com.kizitonwose.calendarview ViewContainer: a small working replacement written for this project
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
