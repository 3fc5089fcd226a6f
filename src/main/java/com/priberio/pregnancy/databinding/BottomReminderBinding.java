/*
 * Binds the twelve child views of the bottom_reminder layout to final fields: ivClose,
 * lnContainer, lnDate, rvReminder, tvTitle and seven text views named for weekdays. The inflate
 * methods inflate the layout and pass its root to bind. bind looks up the ids one after another
 * and constructs the object only if none is missing, so a caller never receives a partly filled
 * binding. The first absent id ends the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

/**
 * Binding class for bottom_reminder layout
 */
public final class BottomReminderBinding implements ViewBinding {
    /**
     * Top of the layout, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout lnContainer;

    @NonNull
    public final LinearLayout lnDate;

    @NonNull
    public final RecyclerView rvReminder;

    @NonNull
    public final TextView tvFri;

    @NonNull
    public final TextView tvMon;

    @NonNull
    public final TextView tvSat;

    @NonNull
    public final TextView tvSun;

    @NonNull
    public final TextView tvThu;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTue;

    @NonNull
    public final TextView tvWed;

    /**
     * Arguments follow the same alphabetical order as the lookups in bind; only bind can call
     * this.
     */
    private BottomReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout lnContainer, @NonNull LinearLayout lnDate, @NonNull RecyclerView rvReminder, @NonNull TextView tvFri, @NonNull TextView tvMon, @NonNull TextView tvSat, @NonNull TextView tvSun, @NonNull TextView tvThu, @NonNull TextView tvTitle, @NonNull TextView tvTue, @NonNull TextView tvWed) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lnContainer = lnContainer;
        this.lnDate = lnDate;
        this.rvReminder = rvReminder;
        this.tvFri = tvFri;
        this.tvMon = tvMon;
        this.tvSat = tvSat;
        this.tvSun = tvSun;
        this.tvThu = tvThu;
        this.tvTitle = tvTitle;
        this.tvTue = tvTue;
        this.tvWed = tvWed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters, and the
     * root is not attached anywhere.
     */
    @NonNull
    public static BottomReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root rather than the parent,
        // which is what bind needs; a given parent still shapes the root's layout parameters.
        final View root = inflater.inflate(R.layout.bottom_reminder, parent, false);
        // Requires a non-null parent when true; the root is appended as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomReminderBinding bind(@NonNull View view) {
        // Tracks the id being looked up so that, after a break, it names the missing view.
        int id;
        // findViewById searches the root and all its descendants, so the views may sit at any
        // depth. The weekday views are checked alphabetically, tvFri through tvWed, not in
        // calendar order, and that order decides which missing id is reported first.
        missingId: {
            id = com.pregnancy.baytracker.R.id.ivClose;
            ImageView ivClose = view.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ln_container;
            LinearLayout lnContainer = view.findViewById(id);
            if (lnContainer == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.lnDate;
            LinearLayout lnDate = view.findViewById(id);
            if (lnDate == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.rvReminder;
            RecyclerView rvReminder = view.findViewById(id);
            if (rvReminder == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvFri;
            TextView tvFri = view.findViewById(id);
            if (tvFri == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvMon;
            TextView tvMon = view.findViewById(id);
            if (tvMon == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvSat;
            TextView tvSat = view.findViewById(id);
            if (tvSat == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvSun;
            TextView tvSun = view.findViewById(id);
            if (tvSun == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvThu;
            TextView tvThu = view.findViewById(id);
            if (tvThu == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_title;
            TextView tvTitle = view.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvTue;
            TextView tvTue = view.findViewById(id);
            if (tvTue == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvWed;
            TextView tvWed = view.findViewById(id);
            if (tvWed == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new BottomReminderBinding((LinearLayout) view, ivClose, lnContainer, lnDate,
                    rvReminder, tvFri, tvMon, tvSat, tvSun, tvThu, tvTitle, tvTue, tvWed);
        }
        // The resource name, in the form package:id/name, makes the exception say which view is
        // absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
