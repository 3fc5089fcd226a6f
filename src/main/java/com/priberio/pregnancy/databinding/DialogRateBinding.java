/*
 * Binds the ScaleRatingBar and four text views of the dialog_rate layout, tvContentRate, tvNotNow,
 * tvSend and tvTitleRate, to final fields. The inflate methods inflate the layout and forward its
 * root to bind. bind resolves five ids in a fixed order and constructs the binding only when every
 * view exists; the first missing id is reported by name in a NullPointerException.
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

import com.priberio.pregnancy.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binding class for dialog_rate layout
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Rating bar from the imported ratingbar library, found in the layout by id like the text
     * views.
     */
    @NonNull
    public final ScaleRatingBar simpleRatingBar;

    @NonNull
    public final TextView tvContentRate;

    @NonNull
    public final TextView tvNotNow;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitleRate;

    /**
     * Private; bind supplies all five views only after checking each one for null.
     */
    private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView tvContentRate, @NonNull TextView tvNotNow, @NonNull TextView tvSend, @NonNull TextView tvTitleRate) {
        this.rootView = rootView;
        this.simpleRatingBar = simpleRatingBar;
        this.tvContentRate = tvContentRate;
        this.tvNotNow = tvNotNow;
        this.tvSend = tvSend;
        this.tvTitleRate = tvTitleRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false
     * returns the layout root, which bind requires, while a parent still supplies layout
     * parameters.
     */
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View view) {
        // The id of the current lookup; a break leaves it unchanged, so the error path can name
        // it.
        int id;
        // Checks run in field order, rating bar first, so if several views are missing only the
        // earliest in this order is reported.
        missingId: {
            id = com.pregnancy.baytracker.R.id.simpleRatingBar;
            ScaleRatingBar simpleRatingBar = view.findViewById(id);
            if (simpleRatingBar == null) {
                break missingId;
            }

            id = R.id.tv_content_rate;
            TextView tvContentRate = view.findViewById(id);
            if (tvContentRate == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_not_now;
            TextView tvNotNow = view.findViewById(id);
            if (tvNotNow == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_send;
            TextView tvSend = view.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_title_rate;
            TextView tvTitleRate = view.findViewById(id);
            if (tvTitleRate == null) {
                break missingId;
            }

            // Reached only with five non-null views; the root must be a LinearLayout or this cast
            // throws.
            return new DialogRateBinding((LinearLayout) view, simpleRatingBar, tvContentRate,
                    tvNotNow, tvSend, tvTitleRate);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
