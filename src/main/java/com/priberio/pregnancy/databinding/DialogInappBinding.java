/*
 * Binds the ivClose image and the tvContinue and tvRestore text views of the dialog_inapp layout
 * to final fields. inflate builds the view tree and hands its root to bind, which resolves the
 * three ids in order and builds the object only when all exist. A missing one raises a
 * NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

/**
 * Binding class for dialog_inapp layout
 */
public final class DialogInappBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvRestore;

    /**
     * Only bind calls this, after every view has been found.
     */
    private DialogInappBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContinue, @NonNull TextView tvRestore) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContinue = tvContinue;
        this.tvRestore = tvRestore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInappBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it. Inflating
     * with attachToRoot false keeps the returned view the layout root.
     */
    @NonNull
    public static DialogInappBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_inapp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInappBinding bind(@NonNull View view) {
        // Updated before each lookup, so the id in hand at a break is the one that failed.
        int id;
        missingId: {
            id = com.pregnancy.baytracker.R.id.iv_close;
            ImageView ivClose = view.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_continue;
            TextView tvContinue = view.findViewById(id);
            if (tvContinue == null) {
                break missingId;
            }

            id = com.pregnancy.baytracker.R.id.tv_restore;
            TextView tvRestore = view.findViewById(id);
            if (tvRestore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException
            // here.
            return new DialogInappBinding((LinearLayout) view, ivClose, tvContinue, tvRestore);
        }
        // Turns the numeric id into a resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
