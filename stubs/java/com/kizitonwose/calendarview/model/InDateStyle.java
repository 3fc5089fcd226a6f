// Stand-in for com.kizitonwose.calendarview InDateStyle: a small working replacement written for this project.
// ALL_MONTHS fills the first week of every month with the previous month's days; NONE leaves it blank.
package com.kizitonwose.calendarview.model;

public enum InDateStyle {
    ALL_MONTHS, NONE
}
