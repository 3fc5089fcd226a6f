// Stand-in for com.kizitonwose.calendarview DayOwner: a small working replacement written for this project
package com.kizitonwose.calendarview.model;

public enum DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
