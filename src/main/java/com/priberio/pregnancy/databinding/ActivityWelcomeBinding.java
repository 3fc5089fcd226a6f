/*
 * Binds the three child views of the activity_welcome layout, a ViewPager2, a TabLayout and a
 * TextView, to final fields. Both inflate methods end in bind, which finds the views by id in
 * order and builds the object only when all three are found. Otherwise it throws with the resource
 * name of the first missing id.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.priberio.pregnancy.R;

/**
 * Binding class for activity_welcome layout
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 previewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvNext;

    /**
     * Reachable only through bind, so every field is non-null once set.
     */
    private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 previewPager, @NonNull TabLayout tabLayout, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.previewPager = previewPager;
        this.tabLayout = tabLayout;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true. Inflating with attachToRoot false
     * returns the layout root itself, which is then added to the parent by hand.
     */
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        // Holds the id of the current lookup so that the error path can name the missing view.
        int id;
        missingId: {
            id = com.pregnancy.baytracker.R.id.preview_pager;
            ViewPager2 previewPager = view.findViewById(id);
            if (previewPager == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tabLayout;
            TabLayout tabLayout = view.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvNext;
            TextView tvNext = view.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ActivityWelcomeBinding((LinearLayout) view, previewPager, tabLayout, tvNext);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
