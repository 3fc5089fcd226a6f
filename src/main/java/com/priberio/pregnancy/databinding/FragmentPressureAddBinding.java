/*
 * Holds typed, non-null references to the views of the fragment_pressure_add layout: a
 * LinearLayout root, three WheelPicker widgets and several text and image views. inflate builds
 * the view tree and passes its root to bind. bind looks up the eight children by view ID in a
 * fixed order and either returns a holder with all of them or throws, naming the first one not
 * found. Callers go through inflate or bind, since the constructor is private.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.priberio.pregnancy.R;

public final class FragmentPressureAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives and stores
   * that same object here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker diaWheel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WheelPicker pulWheel;

  @NonNull
  public final WheelPicker sysWheel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentPressureAddBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker diaWheel, @NonNull ImageView ivBack, @NonNull WheelPicker pulWheel,
      @NonNull WheelPicker sysWheel, @NonNull TextView tvDate, @NonNull TextView tvSave,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.diaWheel = diaWheel;
    this.ivBack = ivBack;
    this.pulWheel = pulWheel;
    this.sysWheel = sysWheel;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached and without
   * layout params from any container.
   */
  @NonNull
  public static FragmentPressureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value the layout root, which is what bind
    // needs, while a non-null parent still shapes its layout params. The root is then added by
    // hand, so passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pressure_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its view ID in id before searching, so when a break leaves the block, id
    // holds the ID that failed. For example, with ivBack absent the checks stop after diaWheel
    // succeeds and ivBack fails, so the message names ivBack and the later views are never
    // searched.
    missingId: {
      id = com.pregnancy.baytracker.R.id.diaWheel;
      WheelPicker diaWheel = rootView.findViewById(id);
      if (diaWheel == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.pulWheel;
      WheelPicker pulWheel = rootView.findViewById(id);
      if (pulWheel == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.sysWheel;
      WheelPicker sysWheel = rootView.findViewById(id);
      if (sysWheel == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPressureAddBinding((LinearLayout) rootView, diaWheel, ivBack, pulWheel,
          sysWheel, tvDate, tvSave, tvTime, tvTitle);
    }
    // getResourceName yields the name in package:type/entry form, such as one ending in id/ivBack,
    // and throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
