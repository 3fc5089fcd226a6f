/*
 * Binds the tvContent, tvNeg, tvPos and tvTitle text views of the dialog_vertical layout to final
 * fields. Both inflate methods end in bind, which finds the four views by id in order and
 * constructs the object only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

/**
 * Binding class for dialog_vertical layout
 */
public final class DialogVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNeg;

    @NonNull
    public final TextView tvPos;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private DialogVerticalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvNeg, @NonNull TextView tvPos, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNeg = tvNeg;
        this.tvPos = tvPos;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. attachToRoot false makes the inflater
     * return the layout root instead of the parent.
     */
    @NonNull
    public static DialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerticalBinding bind(@NonNull View view) {
        // Records the id under lookup so that the error path reports the right view.
        int id;
        missingId: {
            id = com.pregnancy.baytracker.R.id.tv_content;
            TextView tvContent = view.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_neg;
            TextView tvNeg = view.findViewById(id);
            if (tvNeg == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_pos;
            TextView tvPos = view.findViewById(id);
            if (tvPos == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_title;
            TextView tvTitle = view.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four lookups succeeded here; the cast requires the layout root to be a
            // LinearLayout.
            return new DialogVerticalBinding((LinearLayout) view, tvContent, tvNeg, tvPos, tvTitle);
        }
        // getResourceName gives the missing id's full name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
