/*
 * Binds the tvContent, tvOK and tvTitle text views of the dialog_finish layout to final fields.
 * Either inflate method inflates the layout and calls bind, which fetches the three views by id.
 * If one is not found, bind throws a NullPointerException naming the first missing id; only a
 * complete set reaches the private constructor.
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
 * Binding class for dialog_finish layout
 */
public final class DialogFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOK;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, because bind is the only caller and guarantees non-null arguments.
     */
    private DialogFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvOK, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvOK = tvOK;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater is told not to attach, so
     * it returns the layout root, which is then added by hand.
     */
    @NonNull
    public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinishBinding bind(@NonNull View view) {
        // Keeps the id of the lookup in progress so that the error path can report it.
        int id;
        missingId: {
            id = com.pregnancy.baytracker.R.id.tv_content;
            TextView tvContent = view.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tvOK;
            TextView tvOK = view.findViewById(id);
            if (tvOK == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_title;
            TextView tvTitle = view.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogFinishBinding((LinearLayout) view, tvContent, tvOK, tvTitle);
        }
        // getResourceName gives a readable name for the missing id in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
