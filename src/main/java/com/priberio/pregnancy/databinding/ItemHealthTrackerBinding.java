/*
 * Binds the item_health_tracker layout to typed fields: inflate builds the view tree and hands it
 * to bind, which finds nine child views by ID and passes them, with the root cast to FrameLayout,
 * to the private constructor. Callers either inflate a fresh tree or call bind on one that already
 * exists. Both paths end in bind, so a binding either has all nine fields set or is never made.
 * The instance holds only references into the view tree and keeps no state of its own.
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

public final class ItemHealthTrackerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to FrameLayout, so a layout whose root is another
   * class fails at that cast.
   */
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
  public final FrameLayout rowFG;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ItemHealthTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout deleteTask, @NonNull ImageView imgDelete,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout rowBG,
      @NonNull FrameLayout rowFG, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.deleteTask = deleteTask;
    this.imgDelete = imgDelete;
    this.linearLayout = linearLayout;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then use it for the root's
    // layout parameters, while adding the root is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_health_tracker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTrackerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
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

      id = com.pregnancy.baytracker.R.id.rowFG;
      FrameLayout rowFG = rootView.findViewById(id);
      if (rowFG == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast happens after all nine lookups. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemHealthTrackerBinding((FrameLayout) rootView, deleteTask, imgDelete,
          linearLayout, rowBG, rowFG, tvCount, tvDate, tvDuration, tvTime);
    }
    // Reached only through a break, with id still holding the ID of the view that was not found.
    // getResourceName turns it into a package:type/entry name, for example one ending in
    // id/tvCount when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
