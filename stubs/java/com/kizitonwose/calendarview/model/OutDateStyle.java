// Stand-in for com.kizitonwose.calendarview OutDateStyle: a small working replacement written for this project.
// END_OF_ROW fills the last week with the next month's days; NONE leaves it blank.
package com.kizitonwose.calendarview.model;

public enum OutDateStyle {
    END_OF_ROW, NONE
}
