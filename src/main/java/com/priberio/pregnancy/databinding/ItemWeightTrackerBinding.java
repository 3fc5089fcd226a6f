/*
 * Binds the views of the item_weight_tracker layout into one object whose public fields are typed
 * and non-null. Both inflate overloads build the view tree from that layout and pass it to bind.
 * bind looks up each required child by id, then either returns a binding that holds all of them or
 * throws, naming the first id it could not find. The root must be a FrameLayout, because bind
 * casts it.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

public final class ItemWeightTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout deleteTask;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWeek;

  private ItemWeightTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout deleteTask, @NonNull ImageView imgDelete,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout rowBG,
      @NonNull LinearLayout rowFG, @NonNull TextView tvDate, @NonNull TextView tvDiff,
      @NonNull TextView tvValue, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.deleteTask = deleteTask;
    this.imgDelete = imgDelete;
    this.linearLayout = linearLayout;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
    this.tvDate = tvDate;
    this.tvDiff = tvDiff;
    this.tvValue = tvValue;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the view is added explicitly below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_weight_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightTrackerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding exactly the id
    // that failed. For example, if tvDate is absent, its break reports tvDate's name and tvDiff,
    // tvValue and tvWeek are never searched.
    missingId: {
      id = R.id.delete_task;
      LinearLayout deleteTask = rootView.findViewById(id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rowBG;
      LinearLayout rowBG = rootView.findViewById(id);
      if (rowBG == null) {
        break missingId;
      }

      // From here on the ids come from the com.pregnancy.baytracker R class rather than this
      // package's R. These lookups succeed only if those values match ids in the inflated layout.
      id = com.pregnancy.baytracker.R.id.rowFG;
      LinearLayout rowFG = rootView.findViewById(id);
      if (rowFG == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDiff;
      TextView tvDiff = rootView.findViewById(id);
      if (tvDiff == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemWeightTrackerBinding((FrameLayout) rootView, deleteTask, imgDelete,
          linearLayout, rowBG, rowFG, tvDate, tvDiff, tvValue, tvWeek);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
