/*
 * Binds the views of the activity_tummy_growth layout to typed, non-null fields so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each of the thirteen child views by id in a fixed order. Only if all are present
 * does it hand them, with the root, to the private constructor; the first missing id stops the
 * search and is reported by name. The resulting object holds only final references and keeps no
 * other state.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

/**
 * Binding class for activity_tummy_growth layout
 */
public final class ActivityTummyGrowthBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvController;

    @NonNull
    public final EditText edCurrentLength;

    @NonNull
    public final EditText edInitLength;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout lnEmpty;

    @NonNull
    public final LinearLayout lnListItem;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvTracker;

    @NonNull
    public final TextView tvCurrentDate;

    @NonNull
    public final TextView tvInitDate;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the parameters follow the alphabetical order of the lookups.
     */
    private ActivityTummyGrowthBinding(@NonNull LinearLayout rootView, @NonNull CardView cvController, @NonNull EditText edCurrentLength, @NonNull EditText edInitLength, @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnEmpty, @NonNull LinearLayout lnListItem, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTracker, @NonNull TextView tvCurrentDate, @NonNull TextView tvInitDate, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvController = cvController;
        this.edCurrentLength = edCurrentLength;
        this.edInitLength = edInitLength;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.lnEmpty = lnEmpty;
        this.lnListItem = lnListItem;
        this.nestedScrollView = nestedScrollView;
        this.rvTracker = rvTracker;
        this.tvCurrentDate = tvCurrentDate;
        this.tvInitDate = tvInitDate;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view that was passed to bind, the top of the layout tree, rather than any of the
     * child fields.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no container supplies layout parameters, and the
     * root is left unattached for the caller to place.
     */
    @NonNull
    public static ActivityTummyGrowthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityTummyGrowthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root instead of the
        // parent, which is the view bind needs; a non-null parent still supplies matching layout
        // parameters.
        final View root = inflater.inflate(R.layout.activity_tummy_growth, parent, false);
        // Attaching here, after inflation, keeps the returned view the layout root; the root is
        // added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains the thirteen ids, because findViewById searches the
     * view and all its descendants; the view itself must be a LinearLayout or the final cast
     * throws ClassCastException.
     */
    @NonNull
    public static ActivityTummyGrowthBinding bind(@NonNull View view) {
        // Assigned before each lookup so that, when the labeled block is left early, it still
        // holds the id that was not found.
        int id;
        // Each null result breaks out of this block to the error path below. The lookups run in
        // field order, so if, for example, both ivBack and tvSave are missing, only ivBack's id is
        // reported.
        missingId: {
            id = com.pregnancy.baytracker.R.id.cvController;
            CardView cvController = view.findViewById(id);
            if (cvController == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.edCurrentLength;
            EditText edCurrentLength = view.findViewById(id);
            if (edCurrentLength == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.edInitLength;
            EditText edInitLength = view.findViewById(id);
            if (edInitLength == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.ivBack;
            ImageView ivBack = view.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = view.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.lnEmpty;
            LinearLayout lnEmpty = view.findViewById(id);
            if (lnEmpty == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.lnListItem;
            LinearLayout lnListItem = view.findViewById(id);
            if (lnListItem == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.nestedScrollView;
            NestedScrollView nestedScrollView = view.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.rvTracker;
            RecyclerView rvTracker = view.findViewById(id);
            if (rvTracker == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvCurrentDate;
            TextView tvCurrentDate = view.findViewById(id);
            if (tvCurrentDate == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvInitDate;
            TextView tvInitDate = view.findViewById(id);
            if (tvInitDate == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvSave;
            TextView tvSave = view.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvTitle;
            TextView tvTitle = view.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded, so each constructor argument is
            // non-null.
            return new ActivityTummyGrowthBinding((LinearLayout) view, cvController, edCurrentLength,
                    edInitLength, ivBack, linearLayout, lnEmpty, lnListItem, nestedScrollView,
                    rvTracker, tvCurrentDate, tvInitDate, tvSave, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/name, so the message names the view instead of showing a bare number.
        String missingId = view.getResources().getResourceName(id);
        // A missing view ends in a NullPointerException rather than a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
