/*
 * Binds the item_pressure_tracker layout to ten child views under a FrameLayout root. Either
 * inflate overload builds the tree and passes it to bind, and bind can also be called directly on
 * a tree inflated elsewhere. bind looks up each ID in a fixed order, stops at the first missing
 * one and reports it. Otherwise it casts the root and hands all ten views to the private
 * constructor. Here rowFG is typed as a LinearLayout, so the view under that ID must be of that
 * class.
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

public final class ItemPressureTrackerBinding implements ViewBinding {
  /**
   * Root view. getRoot returns it typed as FrameLayout, matching the cast in bind.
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

  /**
   * Typed LinearLayout. The generic result of findViewById is cast to this type on assignment in
   * bind, so a view of another class under this ID throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rowFG;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDia;

  @NonNull
  public final TextView tvPul;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvTime;

  /**
   * Private. bind is the only caller, and it passes views it has already checked.
   */
  private ItemPressureTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout deleteTask, @NonNull ImageView imgDelete,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout rowBG,
      @NonNull LinearLayout rowFG, @NonNull TextView tvDate, @NonNull TextView tvDia,
      @NonNull TextView tvPul, @NonNull TextView tvSys, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.deleteTask = deleteTask;
    this.imgDelete = imgDelete;
    this.linearLayout = linearLayout;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
    this.tvDate = tvDate;
    this.tvDia = tvDia;
    this.tvPul = tvPul;
    this.tvSys = tvSys;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressureTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no parent layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressureTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false. The parent, when given, supplies layout parameters, and addView attaches
    // the root only if that is requested.
    View root = inflater.inflate(R.layout.item_pressure_tracker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressureTrackerBinding bind(@NonNull View rootView) {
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
      LinearLayout rowFG = rootView.findViewById(id);
      if (rowFG == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDia;
      TextView tvDia = rootView.findViewById(id);
      if (tvDia == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvPul;
      TextView tvPul = rootView.findViewById(id);
      if (tvPul == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvSys;
      TextView tvSys = rootView.findViewById(id);
      if (tvSys == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All ten views exist at this point, and the FrameLayout cast is the last check.
      return new ItemPressureTrackerBinding((FrameLayout) rootView, deleteTask, imgDelete,
          linearLayout, rowBG, rowFG, tvDate, tvDia, tvPul, tvSys, tvTime);
    }
    // Example: if the first four lookups succeed and rowFG returns null, id is rowFG's ID and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
